/*
 * One dose time, quantity and unit that can travel through a Parcel; the nullable Float is written
 * behind a presence flag so that null survives the round trip.
 */
package com.gartaria.live.bean.entity.medication

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class MedicationTakeEntity (var takeTime: String?, var takeQuantity: Float?, var unit: String?):Parcelable {
    override fun toString(): String {
        return "MedicationTakeEntity(takeTime=$takeTime, takeQuantity=$takeQuantity, unit=$unit)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(takeTime)
        // Null writes only 0, while 2.5 writes 1 and then 2.5, so the reader knows whether a float
        // follows.
        if (takeQuantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(takeQuantity!!)
        }
        out.writeString(unit)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<MedicationTakeEntity> = object : Creator<MedicationTakeEntity> {
            override fun createFromParcel(parcel: Parcel): MedicationTakeEntity {
                // Fields are read in write order: string, flag with an optional float, then
                // string.
                return MedicationTakeEntity(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MedicationTakeEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
