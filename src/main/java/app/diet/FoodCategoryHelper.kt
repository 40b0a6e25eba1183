/*
 * Turns food category codes 1 to 9 into names and image links, and day codes 1 to 4 into labels.
 * Category names are fixed Chinese strings. Day labels are copied out of the day_of_launch string
 * array once, on first use of the object, so that array must hold at least four entries or
 * initialisation throws, and later language changes do not reach them. Image links are built on
 * each call from the upload base in AppUrls.
 */
package app.diet

import com.gartaria.live.ui.BaseApplication
import com.whoyx.health.app.device.R

/**
 * @ Function desc : 食物种类转文字
 */
object FoodCategoryHelper {
    /**
     * 食物种类名称映射（1-9）
     */
    private val foodCategoryNames: HashMap<Int,String> = hashMapOf(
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
     * day_of_launch 资源文字映射（1-4）
     */
    private val dayOfLaunchNames:HashMap<Int, String> = hashMapOf(
        1 to BaseApplication.getInstance().getResources().getStringArray(R.array.day_of_launch)[0],
        2 to BaseApplication.getInstance().getResources().getStringArray(R.array.day_of_launch)[1],
        3 to BaseApplication.getInstance().getResources().getStringArray(R.array.day_of_launch)[2],
        4 to BaseApplication.getInstance().getResources().getStringArray(R.array.day_of_launch)[3]
    )
    /**
     * 获取食物种类名称
     */
    fun getFoodCategoryName(type: Int): String? {
        // Codes outside 1 to 9 return null.
        return foodCategoryNames[type]
    }

    /**
     * 获取食物种类图片URL
     */
    fun getFoodCategoryImageUrl(type: Int): String {
        // %2F is an encoded "/", so each link names an object such as plan/cereals_1.png under the
        // upload base. Any code outside 1 to 9 returns "" rather than null.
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
     * 根据传递的Int值返回对应的字符串
     *
     * @param day 传递的值
     * @return 返回表示天数的字符串
     */
    fun getDayName(day: Int): String {
        // Codes outside 1 to 4 give the fixed text "未知" instead of null.
        return dayOfLaunchNames[day] ?: "未知"  // 如果没有找到对应的值，返回"未知"
    }
}
