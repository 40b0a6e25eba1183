/*
 * Sleep-aid music track made Parcelable by hand. writeToParcel writes the seven fields in
 * constructor order, and the companion's createFromParcel reads them back in that same order.
 * Adding, removing or reordering a field therefore means changing both methods together.
 */
package com.gartaria.live.bean.entity.sleep

import android.os.Parcel
import android.os.Parcelable

/**
 * description 助眠音乐的实体类
 */
class MusicEntity(
    val uuid: String,
    val name: String,
    val duration: Int,
    val coverUrl: String,
    val iconUrl: String,
    val backgroundImageUrl: String,
    val url: String) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(uuid)
            writeString(name)
            writeInt(duration)
            writeString(coverUrl)
            writeString(iconUrl)
            writeString(backgroundImageUrl)
            writeString(url)
        }
    }

    companion object CREATOR : Parcelable.Creator<MusicEntity> {
        override fun createFromParcel(parcel: Parcel): MusicEntity {
            // Each !! throws a NullPointerException if a string slot reads as null.
            return MusicEntity(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MusicEntity?> {
            return arrayOfNulls(size)
        }
    }
}
