/*
 * Holds systolic and diastolic reference labels and their low and high bounds, and implements
 * Parcelable so it can travel in an Android Parcel. writeToParcel and createFromParcel must use
 * the same order: the two strings, then the four bounds.
 */
package com.gartaria.live.bean.entity.bloodpressure

import android.os.Parcel
import android.os.Parcelable

/**
 * @desc :对应UI层对应过来的数据
 */
class BloodPressureReference(
    var sbpReference: String? = null,
    var dbpReference: String? = null,
    val sbpLowValue: Int? = null,
    val sbpHighValue: Int? = null,
    val dbpLowValue: Int? = null,
    val dbpHighValue: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sbpReference)
        parcel.writeString(dbpReference)
        // Each nullable bound is written as a flag, 1 followed by the value or a lone 0 for null.
        // For example, sbpLowValue 120 is written as 1, 120.
        if (sbpLowValue == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sbpLowValue!!)
        }
        if (sbpHighValue == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sbpHighValue!!)
        }
        if (dbpLowValue == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(dbpLowValue!!)
        }
        if (dbpHighValue == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(dbpHighValue!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the object from a Parcel, which is
     * why the companion has this name.
     */
    companion object CREATOR : Parcelable.Creator<BloodPressureReference> {
        override fun createFromParcel(parcel: Parcel): BloodPressureReference {
            // each nullable Int is preceded by a presence flag (0 = null)
            return BloodPressureReference(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BloodPressureReference?> {
            return arrayOfNulls(size)
        }
    }


}
