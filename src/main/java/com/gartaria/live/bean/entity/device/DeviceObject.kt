/*
 * Writes a nullable list of nullable DeviceEntity items to a Parcel and rebuilds it, keeping a
 * null list distinct from an empty one and keeping null entries in place. writeToParcel and
 * createFromParcel share one layout: a presence flag, the count, then a flag before each item's
 * data.
 */
package com.gartaria.live.bean.entity.device

import android.os.Parcel
import android.os.Parcelable

class DeviceObject(var devices: ArrayList<DeviceEntity?>? = arrayListOf()) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DeviceObject> {
        override fun createFromParcel(source: Parcel): DeviceObject {
            // Any nonzero flag means a list follows, and zero restores devices as null rather than
            // empty.
            val num = source.readInt()
            return DeviceObject(
                devices = if (num != 0) {
                    val count = source.readInt()
                    ArrayList<DeviceEntity?>(count).apply {
                        for (i in 0 until count) {
                            // Reads must follow writeToParcel's order exactly, or every later
                            // value in the Parcel is misread.
                            add(
                                if (source.readInt() == 0)
                                    null
                                else
                                    DeviceEntity.CREATOR.createFromParcel(source)
                            )
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<DeviceObject?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (devices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(devices!!.size)
            for (device in devices!!) {
                // For example, [A, null] is written as 1, 2, 1, A's data, 0.
                if (device == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    device.writeToParcel(dest, flags)
                }

            }
        }
    }
}
