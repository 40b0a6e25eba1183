/*
 * Maps a simple activity class name, such as "SleepActivity", to the Activity class it names.
 * resolve first checks a fixed table of compiled-in class references. If the name is not there, it
 * falls back to reflection: searchByPackage joins the name to each package prefix in turn and
 * returns the first loaded class that extends Activity. Both paths feed one shared cache keyed by
 * the simple name, so a name that resolved once skips the table and reflection afterwards. Callers
 * get null when no prefix yields an Activity.
 */
package com.gartaria.live.agent.executor

import android.app.Activity
import com.gartaria.live.ui.view.AboutActivity
import com.gartaria.live.ui.view.BreatheActivity
import com.gartaria.live.ui.view.ChangeSizeActivity
import com.gartaria.live.ui.view.CourseDetailActivity
import com.gartaria.live.ui.view.DeviceManagerActivity
import com.gartaria.live.ui.view.LocalDeviceActivity
import com.gartaria.live.ui.view.LogcatActivity
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.ui.view.ModeChangeActivity
import com.gartaria.live.ui.view.RespApneaRecordActivity
import com.gartaria.live.ui.view.contacts.ContactsActivity
import com.gartaria.live.ui.view.debug.DebugActivity
import com.gartaria.live.ui.view.device.DeviceAddActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisRecordActivity
import com.gartaria.live.ui.view.family.MyFollowFamilyActivity
import com.gartaria.live.ui.view.feedback.FeedbackActivity
import com.gartaria.live.ui.view.forewarning.ForewarningSettingsActivity
import com.gartaria.live.ui.view.forewarning.ForewarningWarnActivity
import com.gartaria.live.ui.view.health.HealthInfoActivity
import com.gartaria.live.ui.view.health.HealthReportActivity
import com.gartaria.live.ui.view.health.MonthlyReportStandardsActivity
import com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseActivity
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseAddActivity
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureActivity
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureAddActivity
import com.gartaria.live.ui.view.home.heartrate.HearRateAddActivity
import com.gartaria.live.ui.view.home.heartrate.HeartRateActivity
import com.gartaria.live.ui.view.home.medication.MedicationManagerActivity
import com.gartaria.live.ui.view.home.motion.MotionRecordActivity
import com.gartaria.live.ui.view.home.saO2.SaO2Activity
import com.gartaria.live.ui.view.home.setting.NotifySettingActivity
import com.gartaria.live.ui.view.home.sleep.SleepActivity
import com.gartaria.live.ui.view.home.step.StepActivity
import com.gartaria.live.ui.view.home.weight.WeightActivity
import com.gartaria.live.ui.view.home.weight.WeightAnalysisActivity
import com.gartaria.live.ui.view.home.weight.WeightRecordActivity
import com.gartaria.live.ui.view.login.LoginActivity
import com.gartaria.live.ui.view.newmessage.NewMessageActivity
import com.gartaria.live.ui.view.personal.NickNameModifyActivity
import com.gartaria.live.ui.view.report.AllDayReportActivity
import com.gartaria.live.ui.view.report.CreateReportActivity
import com.gartaria.live.ui.view.setting.AppSettingActivity
import com.gartaria.live.ui.view.setting.HomePageTaskSettingActivity
import com.gartaria.live.ui.view.target.TargetActivity
import com.gartaria.live.ui.view.vip.VipActivity
import com.gartaria.live.ui.view.vip.VipRecordActivity
import com.gartaria.live.ui.view.zbar.ZbarActivity

object AgentActivityClassRegistry {

    /**
     * Checked before any reflection, so a name listed here always resolves to this class even if a
     * same-named class exists under one of the package prefixes. Keys must match the class's
     * simple name exactly, including case.
     */
    private val explicit: Map<String, Class<out Activity>> = mapOf(
        "AboutActivity" to AboutActivity::class.java,
        "AllDayReportActivity" to AllDayReportActivity::class.java,
        "AppSettingActivity" to AppSettingActivity::class.java,
        "BloodGlucoseActivity" to BloodGlucoseActivity::class.java,
        "BloodGlucoseAddActivity" to BloodGlucoseAddActivity::class.java,
        "BloodPressureActivity" to BloodPressureActivity::class.java,
        "BloodPressureAddActivity" to BloodPressureAddActivity::class.java,
        "BreatheActivity" to BreatheActivity::class.java,
        "RespApneaRecordActivity" to RespApneaRecordActivity::class.java,
        "ChangeSizeActivity" to ChangeSizeActivity::class.java,
        "ContactsActivity" to ContactsActivity::class.java,
        "CourseDetailActivity" to CourseDetailActivity::class.java,
        "CreateReportActivity" to CreateReportActivity::class.java,
        "DebugActivity" to DebugActivity::class.java,
        "DeviceAddActivity" to DeviceAddActivity::class.java,
        "DeviceAnalysisActivity" to DeviceAnalysisActivity::class.java,
        "DeviceAnalysisRecordActivity" to DeviceAnalysisRecordActivity::class.java,
        "DeviceManagerActivity" to DeviceManagerActivity::class.java,
        "FeedbackActivity" to FeedbackActivity::class.java,
        "ForewarningSettingsActivity" to ForewarningSettingsActivity::class.java,
        "ForewarningWarnActivity" to ForewarningWarnActivity::class.java,
        "HealthInfoActivity" to HealthInfoActivity::class.java,
        "HealthReportActivity" to HealthReportActivity::class.java,
        "HeartRateActivity" to HeartRateActivity::class.java,
        "HearRateAddActivity" to HearRateAddActivity::class.java,
        "HomePageTaskSettingActivity" to HomePageTaskSettingActivity::class.java,
        "HuaweiAuthActivity" to HuaweiAuthActivity::class.java,
        "LocalDeviceActivity" to LocalDeviceActivity::class.java,
        "LogcatActivity" to LogcatActivity::class.java,
        "LoginActivity" to LoginActivity::class.java,
        "MainActivity" to MainActivity::class.java,
        "MedicationManagerActivity" to MedicationManagerActivity::class.java,
        "ModeChangeActivity" to ModeChangeActivity::class.java,
        "MonthlyReportStandardsActivity" to MonthlyReportStandardsActivity::class.java,
        "MotionRecordActivity" to MotionRecordActivity::class.java,
        "MyFollowFamilyActivity" to MyFollowFamilyActivity::class.java,
        "NewMessageActivity" to NewMessageActivity::class.java,
        "NickNameModifyActivity" to NickNameModifyActivity::class.java,
        "NotifySettingActivity" to NotifySettingActivity::class.java,
        "SaO2Activity" to SaO2Activity::class.java,
        "SleepActivity" to SleepActivity::class.java,
        "StepActivity" to StepActivity::class.java,
        "TargetActivity" to TargetActivity::class.java,
        "VipActivity" to VipActivity::class.java,
        "VipRecordActivity" to VipRecordActivity::class.java,
        "WeightActivity" to WeightActivity::class.java,
        "WeightAnalysisActivity" to WeightAnalysisActivity::class.java,
        "WeightRecordActivity" to WeightRecordActivity::class.java,
        "ZbarActivity" to ZbarActivity::class.java,
    )

    /**
     * Tried in list order, and the first match wins, so a name present in two of these packages
     * resolves to the one listed earlier. Each prefix ends with a dot so that plain concatenation
     * with the simple name forms a fully qualified class name.
     */
    private val packagePrefixes: List<String> = listOf(
        "com.gartaria.live.ui.view.",
        "com.gartaria.live.ui.view.device.",
        "com.gartaria.live.ui.view.home.",
        "com.gartaria.live.ui.view.home.bloodpressure.",
        "com.gartaria.live.ui.view.home.bloodglucose.",
        "com.gartaria.live.ui.view.home.heartrate.",
        "com.gartaria.live.ui.view.home.weight.",
        "com.gartaria.live.ui.view.home.sleep.",
        "com.gartaria.live.ui.view.home.step.",
        "com.gartaria.live.ui.view.home.saO2.",
        "com.gartaria.live.ui.view.home.medication.",
        "com.gartaria.live.ui.view.home.motion.",
        "com.gartaria.live.ui.view.setting.",
        "com.gartaria.live.ui.view.login.",
        "com.gartaria.live.ui.view.personal.",
        "com.gartaria.live.ui.view.family.",
        "com.gartaria.live.ui.view.forewarning.",
        "com.gartaria.live.ui.view.feedback.",
        "com.gartaria.live.ui.view.health.",
        "com.gartaria.live.ui.view.report.",
        "com.gartaria.live.ui.view.vip.",
        "com.gartaria.live.ui.view.zbar.",
        "com.gartaria.live.ui.view.newmessage.",
        "com.gartaria.live.ui.view.debug.",
        "com.gartaria.live.ui.view.home.auth.",
        "com.gartaria.live.ui.view.target.",
        "com.gartaria.live.ui.view.contacts.",
    )

    /**
     * Shared by every resolve call and holds both found classes and null results. Nothing here
     * removes entries, so it gains one entry per distinct name asked for.
     */
    private val cache = mutableMapOf<String, Class<out Activity>?>()

    /**
     * Returns the Activity class for a simple name, or null. getOrPut treats a stored null the
     * same as a missing key, so a name that failed to resolve is searched again through every
     * prefix on each later call. A successful result is computed only once.
     */
    fun resolve(simpleName: String): Class<out Activity>? {
        return cache.getOrPut(simpleName) {
            // Reflection runs only when the table has no entry. For example, "StepActivity"
            // returns StepActivity directly, while an unlisted name can take up to 27
            // Class.forName attempts.
            explicit[simpleName] ?: searchByPackage(simpleName)
        }
    }

    /**
     * The compiler cannot check this cast, but at runtime it is guarded by the isAssignableFrom
     * test just before it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun searchByPackage(simpleName: String): Class<out Activity>? {
        for (prefix in packagePrefixes) {
            try {
                // For "SleepActivity" the first attempt is "com.gartaria.live.ui.view.SleepActivity".
                // The one-argument Class.forName also runs the class's static initializers when it
                // loads it.
                val cls = Class.forName("$prefix$simpleName")
                // A class that loads but is not an Activity is skipped rather than returned, and
                // the loop moves on to the next prefix. So a non-Activity class of the same name
                // in an earlier package does not hide an Activity in a later one.
                if (Activity::class.java.isAssignableFrom(cls)) {
                    return cls as Class<out Activity>
                }
            } catch (e: ClassNotFoundException) {
                // Only ClassNotFoundException counts as "not in this package". Other errors thrown
                // while loading or initializing a class are not caught here and propagate out of
                // resolve, and nothing is cached for that name.
                continue
            }
        }
        // Reached only when every prefix failed; resolve then stores this null in the cache.
        return null
    }
}
