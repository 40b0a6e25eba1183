/*
 * Holds fixed lookup tables that turn integer codes into screens, card descriptions, icon and
 * string resource IDs, and display labels for the home page, messages, motion types and weekdays.
 * Every table is a HashMap built once, the first time the object is accessed, and entries are
 * looked up by key. A key that is absent makes get return null. Card titles are read from the
 * application instance during that first access, so they stay in the language active at that
 * moment. toSafeString is the one function; it turns null-like values into display text.
 */
package app.diet

import android.text.TextUtils

import androidx.databinding.ViewDataBinding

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
import com.gartaria.live.viewmodel.BaseViewModel
import com.gartaria.live.viewmodel.HomePageViewModel.ToolCard
import com.whoyx.health.app.device.R

object HomeConfig {

    /**
     * Maps codes 1 to 4 and 9 to 11 to the screen class to open. Codes 5 to 8 have no entry, so
     * get(6) returns null, and that case must be handled before anything is launched.
     */
    val activityClasses: HashMap<Int, Class<out BaseActivity<out ViewDataBinding, out BaseViewModel>>> =
        hashMapOf<Int, Class<out BaseActivity<out ViewDataBinding, out BaseViewModel>>>(
            Pair(1, MedicationRecordActivity::class.java),
            Pair(2, BloodPressureActivity::class.java),
            Pair(3, BloodGlucoseActivity::class.java),
            Pair(4, WeightActivity::class.java),
            Pair(9, WeekSummaryActivity::class.java),
            Pair(10, HealthReportActivity::class.java),
            Pair(11, HealthWarningActivity::class.java)
        )

    /**
     * Private card set keyed 1 to 3 and 5 to 7, with no key 4. Each ToolCard gets a background, a
     * title read at initialization, a target screen and an icon. The same cards appear in
     * taskCardsWithSettings under different keys: blood pressure is 1 here but 2 there, so a code
     * valid for one map cannot be reused for the other.
     */
    private val taskCards: HashMap<Int, ToolCard> = hashMapOf<Int, ToolCard>(
        Pair(
            1,
            ToolCard(
                R.mipmap.bg_homepage_bloodpressure,
                BaseApplication.instance.getString(R.string.blood_pressure),
                BloodPressureActivity::class.java,
                R.mipmap.ic_hoempage_task_blood_pressure
            )
        ),
        Pair(
            2,
            ToolCard(
                R.mipmap.bg_homepage_bloodglucose,
                BaseApplication.instance.getString(R.string.blood_glucose),
                BloodGlucoseActivity::class.java,
                R.mipmap.ic_homepage_task_blood_glucose
            )
        ),
        Pair(
            3,
            ToolCard(
                R.mipmap.bg_homepage_weight,
                BaseApplication.instance.getString(R.string.heart_rate),
                HeartRateActivity::class.java,
                R.mipmap.ic_homepage_task_heart_rate
            )
        ),
        Pair(
            5,
            ToolCard(
                R.mipmap.bg_homepage_sleep,
                BaseApplication.instance.getString(R.string.sleep),
                SleepActivity::class.java,
                R.mipmap.ic_homepage_task_sleep
            )
        ),
        Pair(
            6,
            ToolCard(
                R.mipmap.bg_homepage_sao2,
                BaseApplication.instance.getString(R.string.blood_oxygen),
                SaO2Activity::class.java,
                R.mipmap.ic_homepage_task_sao2
            )
        ),
        Pair(
            7,
            ToolCard(
                R.mipmap.bg_homepage_medicatiion,
                BaseApplication.instance.getString(R.string.medication_records),
                MedicationManagerActivity::class.java,
                R.mipmap.ic_homepage_task_medication
            )
        )
    )

    /**
     * Public card set keyed 1 to 7, plus key 99, which sits apart from that range and points at
     * the task-setting screen. The getString calls run while the object is initialized, so
     * BaseApplication.instance must already be available the first time HomeConfig is touched.
     */
    val taskCardsWithSettings: HashMap<Int, ToolCard> = hashMapOf<Int, ToolCard>(
        Pair(
            1,
            ToolCard(
                R.mipmap.bg_homepage_weight,
                BaseApplication.instance.getString(R.string.weight),
                WeightActivity::class.java,
                R.mipmap.ic_homepage_task_weight
            )
        ),
        Pair(
            2,
            ToolCard(
                R.mipmap.bg_homepage_bloodpressure,
                BaseApplication.instance.getString(R.string.blood_pressure),
                BloodPressureActivity::class.java,
                R.mipmap.ic_hoempage_task_blood_pressure
            )
        ),
        Pair(
            3,
            ToolCard(
                R.mipmap.bg_homepage_bloodglucose,
                BaseApplication.instance.getString(R.string.blood_glucose),
                BloodGlucoseActivity::class.java,
                R.mipmap.ic_homepage_task_blood_glucose
            )
        ),
        Pair(
            4,
            ToolCard(
                R.mipmap.bg_homepage_weight,
                BaseApplication.instance.getString(R.string.heart_rate),
                HeartRateActivity::class.java,
                R.mipmap.ic_homepage_task_heart_rate
            )
        ),
        Pair(
            5,
            ToolCard(
                R.mipmap.bg_homepage_sao2,
                BaseApplication.instance.getString(R.string.blood_oxygen),
                SaO2Activity::class.java,
                R.mipmap.ic_homepage_task_sao2
            )
        ),
        Pair(
            6,
            ToolCard(
                R.mipmap.bg_homepage_sleep,
                BaseApplication.instance.getString(R.string.sleep),
                SleepActivity::class.java,
                R.mipmap.ic_homepage_task_sleep
            )
        ),
        Pair(
            7,
            ToolCard(
                R.mipmap.bg_homepage_medicatiion,
                BaseApplication.instance.getString(R.string.medication_records),
                MedicationManagerActivity::class.java,
                R.mipmap.ic_homepage_task_medication
            )
        ),
        Pair(
            99,
            ToolCard(0, "", HomePageTaskSettingActivity::class.java, 0)
        )
    )

    /**
     * Background images exist only for codes 6 to 9; any other code gives null.
     */
    val modifyIconRes: HashMap<Int, Int> = hashMapOf<Int, Int>(
        Pair(6, R.mipmap.bg_modify_target),
        Pair(7, R.mipmap.bg_modify_diet),
        Pair(8, R.mipmap.bg_modify_motion),
        Pair(9, R.mipmap.bg_modify_week_summary)
    )

    /**
     * Message icons exist for keys 1 and 6 to 11, so codes 2 to 5 have no icon and get null.
     */
    val messageIconRes: HashMap<Int, Int> = hashMapOf<Int, Int>(
        Pair(1, R.mipmap.ic_message_medication),
        Pair(6, R.mipmap.ic_message_notify_target),
        Pair(7, R.mipmap.ic_message_notify_diet),
        Pair(8, R.mipmap.ic_message_head_motion),
        Pair(9, R.mipmap.ic_message_head_week_summary),
        Pair(10, R.mipmap.ic_message_notify_health_report),
        Pair(11, R.mipmap.ic_message_notify_health_warning)
    )

    /**
     * Weekday labels run from 1 as Monday to 7 as Sunday, and 0 or 8 return null. A
     * Calendar.DAY_OF_WEEK value, where Sunday is 1, would be labelled Monday unless it is shifted
     * first.
     */
    val weekdayNames: HashMap<Int, String> = hashMapOf<Int, String>(
        Pair(1, "周一"),
        Pair(2, "周二"),
        Pair(3, "周三"),
        Pair(4, "周四"),
        Pair(5, "周五"),
        Pair(6, "周六"),
        Pair(7, "周日")
    )

    /**
     * Holds the same labels keyed by the digit as text, for codes that arrive as strings. Only
     * exact keys match, so "01" or " 1" find nothing.
     */
    private val weekdayNamesByKey: HashMap<String, String> = hashMapOf<String, String>(
        Pair("1", "周一"),
        Pair("2", "周二"),
        Pair("3", "周三"),
        Pair("4", "周四"),
        Pair("5", "周五"),
        Pair("6", "周六"),
        Pair("7", "周日")
    )

    /**
     * Gives an icon for each motion code 0 to 6, matched by key with motionNames and
     * stepRateLabels. The resource suffix is not the key: key 1 uses ic_motion_2.
     */
    val motionIconRes: HashMap<Int, Int> = hashMapOf<Int, Int>(
        Pair(0, R.mipmap.ic_motion_0),
        Pair(1, R.mipmap.ic_motion_2),
        Pair(2, R.mipmap.ic_motion_3),
        Pair(3, R.mipmap.ic_motion_3),
        Pair(4, R.mipmap.ic_motion_5),
        Pair(5, R.mipmap.ic_motion_4),
        Pair(6, R.mipmap.ic_motion_6)
    )

    /**
     * Motion names use the same 0 to 6 codes. 0 is the custom entry, and 1 to 6 run from strolling
     * up to fast running.
     */
    val motionNames: HashMap<Int, String> = hashMapOf<Int, String>(
        Pair(0, "自定义"),
        Pair(1, "散步"),
        Pair(2, "慢速走"),
        Pair(3, "中速走"),
        Pair(4, "快速走"),
        Pair(5, "慢跑"),
        Pair(6, "快跑")
    )

    /**
     * Gives the step-rate text for each motion code; key 0, the custom motion, has no fixed rate.
     */
    val stepRateLabels: HashMap<Int, String> = hashMapOf<Int, String>(
        Pair(0, ""),
        Pair(1, "<80步/分"),
        Pair(2, "约90步/分"),
        Pair(3, "约100步/分"),
        Pair(4, "约130步/分"),
        Pair(5, "约140步/分"),
        Pair(6, "≥130步/分")
    )

    /**
     * Holds string resource IDs, not text, for measurement times 0 to 8, so each value must still
     * go through getString. Key 0 is the random-time entry.
     */
    private val timePeriodRes: HashMap<Int, Int> = hashMapOf<Int, Int>(
        Pair(0, R.string.time_random),
        Pair(1, R.string.time_early_morning),
        Pair(2, R.string.time_fasting),
        Pair(3, R.string.time_after_breakfast),
        Pair(4, R.string.time_before_lunch),
        Pair(5, R.string.time_after_lunch),
        Pair(6, R.string.time_before_dinner),
        Pair(7, R.string.time_after_dinner),
        Pair(8, R.string.time_before_bed)
    )

    // null 或 "null" 归一为空串
    fun toSafeString(value: Any?): String {
        // The check compares the string form, so any object whose toString yields "null" is also
        // blanked.
        if (value == null || TextUtils.equals(value.toString(), "null")) {
            return ""
        }
        // Any other value keeps its string form unchanged: 42 becomes "42", and a string of spaces
        // stays as spaces.
        return value.toString() ?: ""
    }
}
