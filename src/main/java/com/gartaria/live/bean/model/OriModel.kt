/*
 * Carries an organisation id and a nullable name, and can travel through a Parcel or Java
 * serialization.
 */
package com.gartaria.live.bean.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class OriModel(
    val orgId: Int,
    val orgName: String?
) : Parcelable, Serializable {
    override fun toString(): String {
        return "OriModel(orgId=$orgId, orgName=$orgName)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(orgId)
        dest.writeString(orgName)
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<OriModel> {
        /**
         * Reads int then string, the same order writeToParcel writes them. Changing one order
         * without the other corrupts the fields.
         */
        override fun createFromParcel(parcel: Parcel): OriModel {
            return OriModel(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OriModel?> {
            return arrayOfNulls(size)
        }
    }

}
