/*
 * Sub-category food item passed between Android components as a Parcelable. writeToParcel writes
 * the eight constructor fields in constructor order, and the nested Creator reads them back in
 * that same order. The platform reaches the Creator through the static CREATOR field.
 */
package com.gartaria.live.bean.entity.diet

import android.os.Parcel
import android.os.Parcelable

/**
 * 饮食分类下几种子分类的数据模型
 */
class DietSubCategoryEntity(var category: Int, //分类编号
                            val categoryName: String, //分类名称
                            val defaultValue: Float,
                            val unit: String,
                            val unitType: Int, //单位类型
                            var kcal: Float,
                            var quantity: Float,
                            var subCategory: Int//子分类编号
) : Parcelable {

    var remark: String? = null

    override fun toString(): String {
        return "DietSubCategoryEntity(category=$category, categoryName='$categoryName', defaultValue=$defaultValue, unit='$unit', unitType=$unitType, kcal=$kcal, quantity=$quantity)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in Creator.createFromParcel, so a new field has
     * to be added at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(category)
        dest.writeString(categoryName)
        dest.writeFloat(defaultValue)
        dest.writeString(unit)
        dest.writeInt(unitType)
        dest.writeFloat(kcal)
        dest.writeFloat(quantity)
        dest.writeInt(subCategory)
    }

    class Creator : Parcelable.Creator<DietSubCategoryEntity> {
        /**
         * Arguments are read in the exact order writeToParcel wrote them: int, string, float,
         * string, int, float, float, int.
         */
        override fun createFromParcel(parcel: Parcel): DietSubCategoryEntity {
            return DietSubCategoryEntity(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<DietSubCategoryEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DietSubCategoryEntity> = Creator()
    }
}
