/*
 * A device entry that can be passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same field order, because the parcel stores values by
 * position only. Each nullable Int is stored as a flag followed by an optional value.
 */
package com.gartaria.live.bean.entity.device

import android.os.Parcel
import android.os.Parcelable

class DeviceEntity(
    val name: String,
    val address: String?,
    val autoConnect: Int?,
    var battery: Int?,
    var content: String,
    var isAdd: Boolean,
    var leave: Int = 0,
    var deviceEditionType: Int = 1,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * status is always 0 and is not written to the parcel, so a restored copy also gets 0.
     */
    val status = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        // A null value writes just a 0 flag. Otherwise the method writes 1 and then the value, so
        // 5 is stored as 1, 5.
        autoConnect.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        battery.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(content)
        parcel.writeInt(if (isAdd) 1 else 0)
        parcel.writeInt(leave)
        parcel.writeInt(deviceEditionType)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceEntity> {
        override fun createFromParcel(parcel: Parcel): DeviceEntity {
            return DeviceEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeviceEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceEntity> = Creator()
    }
}
