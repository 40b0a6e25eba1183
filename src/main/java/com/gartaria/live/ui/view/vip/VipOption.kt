/*
 * Holds one membership plan choice (prices, period, feature strings, recommended and selected
 * flags) and makes it Parcelable by hand so it can travel in a Bundle or Intent; writeToParcel and
 * the CREATOR handle the fields in exactly the same order.
 */
package com.gartaria.live.ui.view.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * 会员选项数据模型
 */
data class VipOption(
    val id: Int,                      // 选项唯一标识符
    val title: String,                // 选项标题
    val originalPrice: String,        // 原价
    val currentPrice: String,         // 现价
    val discount: String,             // 折扣描述
    val period: String,               // 周期描述
    val features: List<String>,       // 特性列表
    val isRecommended: Boolean = false,  // 是否推荐
    var isSelected: Boolean = false      // 是否选中
) : Parcelable {

    /**
     * Field order here is the wire format: createFromParcel reads positionally, so adding or
     * reordering a field means changing both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(originalPrice)
        parcel.writeString(currentPrice)
        parcel.writeString(discount)
        parcel.writeString(period)
        parcel.writeStringList(features)
        // Booleans go out as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (isRecommended) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VipOption> {
        override fun createFromParcel(parcel: Parcel): VipOption {
            return VipOption(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VipOption?> {
            return arrayOfNulls(size)
        }
    }
}
