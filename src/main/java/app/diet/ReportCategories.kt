/*
 * Maps report category codes 0 to 11 to display names, some written inline and some read from
 * string resources.
 */
package app.diet

import com.gartaria.live.ui.BaseApplication
import com.whoyx.health.app.device.R

object ReportCategories {
    /**
     * Built on first access, so the resource-based names keep the locale of that moment; codes
     * outside 0..11 give null.
     */
    private val CATEGORIES = hashMapOf(
        Pair(0, "咨询"),
        Pair(1, "用药"),
        Pair(2, BaseApplication.instance.getString(R.string.blood_pressure)),
        Pair(3, BaseApplication.instance.getString(R.string.blood_glucose)),
        Pair(4, BaseApplication.instance.getString(R.string.weight)),
        Pair(5, "用餐"),
        Pair(6, "管理目标调整"),
        Pair(7, "膳食方案调整"),
        Pair(8, "运动方案调整"),
        Pair(9, "周小结"),
        Pair(10, BaseApplication.instance.getString(R.string.health_report)),
        Pair(11, BaseApplication.instance.getString(R.string.health_warning))
    )

    /**
     * Hands out the shared mutable map itself, not a copy.
     */
    fun getCategories() = CATEGORIES
}
