/*
 * Turns raw integer and string codes and loosely typed values into display text, visibility flags,
 * drawable and string resources, and activity classes, mostly for data-bound views. The helper
 * methods work only on their arguments, and callers read the maps directly by code. Because this
 * is a Kotlin object, every map is built once, together, on first access to any member. The two
 * homepage maps fetch their titles through BaseApplication.instance, so that instance must be
 * ready before anything here is first touched, even a plain helper call.
 */
package com.gartaria.live.constants

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.gartaria.live.R
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.health.HealthReportActivity
import com.gartaria.live.ui.view.health.HealthWarningActivity
import com.gartaria.live.ui.view.health.WeekSummaryActivity
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseActivity
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureActivity
import com.gartaria.live.ui.view.home.heartrate.HeartRateActivity
import com.gartaria.live.ui.view.home.medication.MedicationManagerActivity
import com.gartaria.live.ui.view.home.medication.MedicationRecordActivity
import com.gartaria.live.ui.view.home.saO2.SaO2Activity
import com.gartaria.live.ui.view.home.sleep.SleepActivity
import com.gartaria.live.ui.view.home.weight.WeightActivity
import com.gartaria.live.ui.view.setting.HomePageTaskSettingActivity
import com.gartaria.live.utils.DateUtil
import com.gartaria.live.viewmodel.BaseViewModel
import com.gartaria.live.viewmodel.HomePageViewModel.ToolCard as HomePageToolObj

object TypeMapper {
    /**
     * Looks the time-point code up in timeMapper. A code with no entry, such as 12, falls back to
     * the same random-time string as code 0 instead of failing.
     */
    fun getTimePoint(context: Context, type: Int): String {
        return context.getString(timeMapper[type] ?: R.string.time_random)
    }

    /**
     * Catches both a real null and any value whose toString gives the literal text null. Both
     * become an empty string, and every other value goes through toString unchanged.
     */
    fun getValueOrEmpty(value: Any?): String {
        return if (value == null || TextUtils.equals(value.toString(), "null")) {
            ""
        } else
            value.toString()
    }

    fun getValueOrDefault(value: Any?, default: String): String {
        // The check compares toString output, so an Int 0 gets the default but a Double 0.0, whose
        // text is 0.0, does not. The combined text null/null also counts as missing, and so do
        // null and the plain text null.
        return if (value == null || TextUtils.equals(value.toString(), "null") || TextUtils.equals(value.toString(), "null/null")  || TextUtils.equals(value.toString(), "0"))
            default
        else value.toString()
    }

    /**
     * 时间字符 value  yyyy-MM-dd HH:mm:ss
     *         return  HH:mm
     */
    fun getValueOrDefaultTime(value: String?, default: String): String {
        // These are the same missing-value checks as getValueOrDefault, minus null/null. Any other
        // string, even an empty one, goes to DateUtil.format, which turns the full date-time
        // pattern into hours and minutes only. How that call treats text in another format is left
        // to DateUtil.
        return if (value == null || TextUtils.equals(value, "null") || TextUtils.equals(value, "0"))
            default
        else DateUtil.format(value, "HH:mm","yyyy-MM-dd HH:mm:ss")
    }

    fun getStartValueOrDefault(value: String?, default: String): String {
        // TextUtils.isEmpty covers both null and empty text, and both return default. The code 1
        // becomes the fixed label, and any other text is returned as it is. The Kotlin compiler
        // cannot tell that isEmpty has already ruled out null, so the final elvis is needed only
        // to satisfy the nullable type.
        return if (TextUtils.isEmpty(value)) {
            default
        } else if (TextUtils.equals("1", value)) {
            "异常"
        } else value ?: default
    }

    fun valueMapper(value: String): Int {
        // A view is hidden only when the value equals the marker string exactly. Any other text,
        // including an empty string, leaves the view visible.
        return if (TextUtils.equals(value, "无意义的")) {
            View.GONE
        } else View.VISIBLE
    }

    fun getValue(value: Boolean): Int {
        // False maps to GONE rather than INVISIBLE, so the hidden view also gives up its space in
        // the layout.
        return if (value)
            View.VISIBLE
        else View.GONE
    }

    fun getValueOrNull(any: Any?): Any? {
        // Only a real null is replaced by a dash here. Unlike getValueOrEmpty, the text null
        // passes through as it is, and non-null values keep their own type.
        return any ?: "-"
    }

    //Notify Head Image
    val messageIcon: HashMap<Int, Int> = hashMapOf(
        1 to R.mipmap.ic_message_medication,
        6 to R.mipmap.ic_message_notify_target,
        7 to R.mipmap.ic_message_notify_diet,
        8 to R.mipmap.ic_message_head_motion,
        9 to R.mipmap.ic_message_head_week_summary,
        10 to R.mipmap.ic_message_notify_health_report,
        11 to R.mipmap.ic_message_notify_health_warning
    )

    // Health Mapper
    val healthMapper: HashMap<Int, Class<out BaseActivity<out ViewDataBinding, out BaseViewModel>>> = hashMapOf(
        1 to MedicationRecordActivity::class.java,
        2 to BloodPressureActivity::class.java,
        3 to BloodGlucoseActivity::class.java,
        4 to WeightActivity::class.java,
        9 to WeekSummaryActivity::class.java, // 周评
        10 to HealthReportActivity::class.java, // 健康日报
        11 to HealthWarningActivity::class.java
    )

    // Homepage
    val homepageMapper: HashMap<Int, HomePageToolObj> = hashMapOf(
        1 to HomePageToolObj(
            R.mipmap.bg_homepage_weight, BaseApplication.instance.getString(R.string.weight),
            WeightActivity::class.java,R.mipmap.ic_homepage_task_weight
        ),
        2 to HomePageToolObj(
            R.mipmap.bg_homepage_bloodpressure, BaseApplication.instance.getString(R.string.blood_pressure),
            BloodPressureActivity::class.java,R.mipmap.ic_hoempage_task_blood_pressure
        ),
        3 to HomePageToolObj(
            R.mipmap.bg_homepage_bloodglucose, BaseApplication.instance.getString(R.string.blood_glucose),
            BloodGlucoseActivity::class.java,R.mipmap.ic_homepage_task_blood_glucose
        ),
        4 to HomePageToolObj(
            R.mipmap.bg_homepage_weight, BaseApplication.instance.getString(R.string.heart_rate),
            HeartRateActivity::class.java,R.mipmap.ic_homepage_task_heart_rate
        ),
        5 to HomePageToolObj(
            R.mipmap.bg_homepage_sao2, BaseApplication.instance.getString(R.string.blood_oxygen),
            SaO2Activity::class.java,R.mipmap.ic_homepage_task_sao2
        ),
        6 to HomePageToolObj(
            R.mipmap.bg_homepage_sleep, BaseApplication.instance.getString(R.string.sleep),
            SleepActivity::class.java,R.mipmap.ic_homepage_task_sleep
        ),
        7 to HomePageToolObj(
            R.mipmap.bg_homepage_medicatiion, BaseApplication.instance.getString(R.string.medication_records),
            MedicationManagerActivity::class.java,R.mipmap.ic_homepage_task_medication
        ),
        99 to HomePageToolObj(
            0, "", HomePageTaskSettingActivity::class.java,0
        )
    )
    // Homepage Today
    val healthTodayMapper: HashMap<Int, HomePageToolObj> = hashMapOf(
        1 to HomePageToolObj(
            R.mipmap.bg_homepage_bloodpressure, BaseApplication.instance.getString(R.string.blood_pressure),
            BloodPressureActivity::class.java,R.mipmap.ic_hoempage_task_blood_pressure
        ),
        2 to HomePageToolObj(
            R.mipmap.bg_homepage_bloodglucose, BaseApplication.instance.getString(R.string.blood_glucose),
            BloodGlucoseActivity::class.java,R.mipmap.ic_homepage_task_blood_glucose
        ),
        3 to HomePageToolObj(
            R.mipmap.bg_homepage_weight, BaseApplication.instance.getString(R.string.heart_rate),
            HeartRateActivity::class.java,R.mipmap.ic_homepage_task_heart_rate
        ),
        5 to HomePageToolObj(
            R.mipmap.bg_homepage_sleep, BaseApplication.instance.getString(R.string.sleep),
            SleepActivity::class.java,R.mipmap.ic_homepage_task_sleep
        ),
        6 to HomePageToolObj(
            R.mipmap.bg_homepage_sao2, BaseApplication.instance.getString(R.string.blood_oxygen),
            SaO2Activity::class.java,R.mipmap.ic_homepage_task_sao2
        ),
        7 to HomePageToolObj(
            R.mipmap.bg_homepage_medicatiion, BaseApplication.instance.getString(R.string.medication_records),
            MedicationManagerActivity::class.java,R.mipmap.ic_homepage_task_medication
        )
    )

    // Local
    val modifyMapper: HashMap<Int, Int> = hashMapOf(
        6 to R.mipmap.bg_modify_target,
        7 to R.mipmap.bg_modify_diet,
        8 to R.mipmap.bg_modify_motion,
        9 to R.mipmap.bg_modify_week_summary
    )

    // Measurement time points
    val timeMapper: HashMap<Int, Int> = hashMapOf(
        0 to R.string.time_random,
        1 to R.string.time_early_morning,
        2 to R.string.time_fasting,
        3 to R.string.time_after_breakfast,
        4 to R.string.time_before_lunch,
        5 to R.string.time_after_lunch,
        6 to R.string.time_before_dinner,
        7 to R.string.time_after_dinner,
        8 to R.string.time_before_bed
    )
    /**
     * This holds the same labels as weekMapper, but keyed by the digit text 1 to 7 for codes that
     * arrive as strings. A key of 0, or one with padding, returns null.
     */
    val weekStringMapper: HashMap<String, String> = hashMapOf(
        "1" to "周一", "2" to "周二", "3" to "周三", "4" to "周四", "5" to "周五", "6" to "周六", "7" to "周日"
    )

    // WeekMapper
    val weekMapper: HashMap<Int, String> = hashMapOf(
        1 to "周一", 2 to "周二", 3 to "周三", 4 to "周四", 5 to "周五", 6 to "周六", 7 to "周日"
    )

    // Motion
    val motionMapper: HashMap<Int, Int> = hashMapOf(
        0 to R.mipmap.ic_motion_0,
        1 to R.mipmap.ic_motion_2,
        2 to R.mipmap.ic_motion_3,
        3 to R.mipmap.ic_motion_3,
        4 to R.mipmap.ic_motion_5,
        5 to R.mipmap.ic_motion_4,
        6 to R.mipmap.ic_motion_6
    )
    /**
     * The keys 0 to 6 match motionMapper and motionDescMapper, so one motion code can index all
     * three maps to get an icon, a name and a pace text. A code of 7 or more finds nothing in any
     * of them.
     */
    val motionActionMapper: HashMap<Int, String> = hashMapOf(
        0 to "自定义", 1 to "散步", 2 to "慢速走", 3 to "中速走", 4 to "快速走", 5 to "慢跑", 6 to "快跑"
    )
    /**
     * The values are display text only and are never parsed as numbers. Key 0 maps to an empty
     * string, so a caller gets blank pace text for it instead of null.
     */
    val motionDescMapper: HashMap<Int, String> = hashMapOf(
        0 to "", 1 to "<80步/分", 2 to "约90步/分", 3 to "约100步/分", 4 to "约130步/分",
        5 to "约140步/分", 6 to "≥130步/分"
    )
}
