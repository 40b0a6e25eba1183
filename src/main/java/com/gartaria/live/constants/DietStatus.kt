/*
 * Turns integer food-category and meal codes, and portion unit names, into display text, image
 * URLs and drawable ids for diet views. Category codes 1 to 9 index both foodTypeMap and
 * getDietUnitImageByType. The meal map is built from a string array when the object is first used,
 * so BaseApplication.instance must exist by then.
 */
package com.gartaria.live.constants

import app.diet.AppUrls
import androidx.annotation.DrawableRes
import com.gartaria.live.R
import com.gartaria.live.ui.BaseApplication

object DietStatus {
    private val foodTypeMap = hashMapOf(
        1 to "谷薯类",
        2 to "蔬菜类",
        3 to "肉类",
        4 to "大豆类",
        5 to "乳类",
        6 to "坚果类",
        7 to "油脂类",
        8 to "水果类",
        9 to "蛋类"
    )

    /**
     * Keys 1 to 4 take the first four entries of R.array.day_of_launch, fetching the array again
     * for each entry. The array needs at least four items, or creating the object throws.
     */
    private val launchMap = hashMapOf(
        1 to BaseApplication.instance.resources.getStringArray(R.array.day_of_launch)[0],
        2 to BaseApplication.instance.resources.getStringArray(R.array.day_of_launch)[1],
        3 to BaseApplication.instance.resources.getStringArray(R.array.day_of_launch)[2],
        4 to BaseApplication.instance.resources.getStringArray(R.array.day_of_launch)[3],
    )

    /**
     * Codes outside 1 to 4 fall back to the fixed "未知" label rather than null.
     */
    fun getTypeByString(type: Int): String {
        return launchMap[type] ?: "未知"
    }

    /**
     * Returns null for any code outside 1 to 9.
     */
    fun getCategoryByType(type: Int): String? {
        return foodTypeMap[type]
    }


    /**
     * Each result is the upload base URL plus a path with an encoded slash, for example type 8
     * gives base + "plan%2Ffruits_1.png". Types 4 and 6 share the soybean image, and any other
     * code gives "".
     */
    fun getDietUnitImageByType(type: Int): String {
        return when (type) {
            1 -> AppUrls.getUploadUrl() + "plan%2Fcereals_1.png"
            2 -> AppUrls.getUploadUrl() + "plan%2Fvegetables_1.png"
            3 -> AppUrls.getUploadUrl() + "plan%2Fmeats_1.png"
            4 -> AppUrls.getUploadUrl() + "plan%2Fsoybeans_1.png"
            5 -> AppUrls.getUploadUrl() + "plan%2Fdairy_1.png"
            6 -> AppUrls.getUploadUrl() + "plan%2Fsoybeans_1.png"
            7 -> AppUrls.getUploadUrl() + "plan%2Ffats_1.png"
            8 -> AppUrls.getUploadUrl() + "plan%2Ffruits_1.png"
            9 -> AppUrls.getUploadUrl() + "plan%2Feggs_1.png"
            else -> ""
        }
    }

    /**
     * Matching is exact on the unit string, and null or any unlisted unit falls back to
     * ic_food_size_1.
     */
    @DrawableRes
    fun getImageByUnit(unit: String?): Int {
        return when (unit) {
            "掌心" -> R.mipmap.ic_food_size_4
            "半握拳" -> R.mipmap.ic_food_size_2
            "搪瓷勺" -> R.mipmap.ic_food_size_6
            "杯" -> R.mipmap.ic_food_size_5
            "抓手" -> R.mipmap.ic_food_size_3
            else -> R.mipmap.ic_food_size_1

        }

    }

    /**
     * Ignores type and returns the same drawable for every input.
     */
    fun getImageByType(type: Int): Int {
        return R.mipmap.ic_food_size_1
    }


}
