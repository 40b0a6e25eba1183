/*
 * Turns integer type codes into display strings and colours for BMI results, data sources and a
 * statistics-period label, and each lookup is a stateless when-switch whose else branch takes any
 * unknown code.
 */
package com.gartaria.live.constants

import android.content.Context
import com.gartaria.live.R
import com.gartaria.live.ui.BaseApplication

object WeightStatus {
    /**
     * 1 is normal, 2 below normal and 3 above normal; anything else, such as 0, gives the useless
     * string.
     */
    fun getBMIAnalysisByType(context: Context, type: Int): String {
        return when (type) {
            1 -> context.getString(R.string.normal)
            2 -> context.getString(R.string.below_normal)
            3 -> context.getString(R.string.above_normal)
            else -> context.getString(R.string.useless)
        }
    }

    /**
     * Needs no Context: 1 and 3 give abnormal, 2 gives normal, and other codes return a fixed
     * literal rather than a resource.
     */
    fun getBMIAnalysisByTypeString(type: Int) :String {
        return when (type) {
            1 -> BaseApplication.getInstance().getString(R.string.abnormal)
            2 -> BaseApplication.getInstance().getString(R.string.normal)
            3 -> BaseApplication.getInstance().getString(R.string.abnormal)
            else -> "无意义的"
        }
    }

    /**
     * Uses the same grouping as the string lookup above: 1 and 3 resolve color_f66c6c, while 2 and
     * every other code resolve color_1989eb.
     */
    fun getBMIAnalysisByTypeColor(type:Int) :Int {
        return when (type) {
            1 -> BaseApplication.getInstance().getColor(R.color.color_f66c6c)
            2 -> BaseApplication.getInstance().getColor(R.color.color_1989eb)
            3 -> BaseApplication.getInstance().getColor(R.color.color_f66c6c)
            else -> BaseApplication.getInstance().getColor(R.color.color_1989eb)
        }
    }

    /**
     * Codes 1 to 7 name a device or health service, and any other code, including 0 or a negative,
     * means manual input.
     */
    fun getSourceByType(context: Context, type: Int): String {
        return when (type) {
            1 -> context.getString(R.string.device_smart_watch)
            2 -> context.getString(R.string.device_smart_band)
            3 -> context.getString(R.string.device_home_monitor)
            4 -> context.getString(R.string.device_hospital_report)
            5 -> context.getString(R.string.service_huawei_health)
            6 -> context.getString(R.string.service_xiaomi_health)
            7 -> context.getString(R.string.service_apple_health)
            else -> context.getString(R.string.manual_input)
        }
    }

    /**
     * Returns a label rather than a Boolean: only 0 selects the sleep-period text.
     */
    fun isSleepView(type: Int): String {
        return if(type == 0) {
            "睡眠期间统计"
        } else {
            "24小时统计"
        }
    }
}
