/*
 * Fills a navigation Intent's extras from an agent action's params. applyToIntent works in four
 * stages. First it adds a pre-date and device type when the action id or target activity class
 * calls for a date. Next it adds extras specific to each action id, then the shared openAddData
 * flag. Last it copies any remaining mapping paramKeys as strings. buildBundle runs the same path
 * on a blank Intent and returns the extras. The order matters because the final copy skips any key
 * already set, so values from the earlier stages win over raw params.
 */
package com.gartaria.live.agent.executor

import android.content.Intent
import android.os.Bundle

import com.gartaria.live.agent.registry.AgentActionMapping
import com.gartaria.live.utils.DateUtils

object AgentNavExtrasBuilder {

    const val EXTRA_DEVICE_NO = "deviceNo"
    const val EXTRA_ECG_ID = "ECG_ID"
    const val EXTRA_ECG_IS_HISTORY = "ECG_ISHISTORY"
    const val EXTRA_FAMILY_USER_ID = "FAMILY_USER_ID"
    const val EXTRA_UNION_ID = "unionId"
    const val EXTRA_PAGE = "page"
    const val EXTRA_NICK_NAME = "nickName"
    const val EXTRA_IS_OPEN_ADD = "ISOPENADDDATA"
    const val EXTRA_DEVICE_PRE_DATE = "DEVICE_PRE_DATE"
    const val EXTRA_DEVICE_TYPE = "DEVICE_TYPE"
    const val EXTRA_RECORD_ID = "INTENT_RECORD_ID"

    fun applyToIntent(
        actionId: String,
        mapping: AgentActionMapping,
        params: AgentActionParams,
        intent: Intent
    ) {
        // The fallback order is date, then recordDate, then today's date string, so this is never
        // null. It is only written when a date extra is needed.
        val preDate = params.getString("date")
            ?: params.getString("recordDate")
            ?: DateUtils.todayString()
        // The default of 0 means no DEVICE_TYPE extra is added below.
        val deviceType = params.getInt("deviceType")
            ?: params.getInt("type")
            ?: 0

        // The let only runs the class check when activityClass is non-null. For example, a class
        // named BloodPressureActivity needs a date even if its action id is not listed.
        val needDate = actionId in dateNavIds
            || (mapping.navTarget?.activityClass?.let { needsDateByActivity(mapping) } == true)
        if (needDate) {
            intent.putExtra(EXTRA_DEVICE_PRE_DATE, preDate)
            if (deviceType > 0) {
                intent.putExtra(EXTRA_DEVICE_TYPE, deviceType)
            }
        }

        // Only one branch applies per action id. Ids with no branch get only the date, flag and
        // paramKeys extras.
        when (actionId) {
            "nav_open_messages" -> {
                intent.putExtra(EXTRA_PAGE, params.getInt(EXTRA_PAGE) ?: 0)
            }
            "nav_open_course_detail" -> {
                // If the params yield both forms, the int put next replaces this string under the
                // same key.
                params.getString("recordId")?.let { intent.putExtra(EXTRA_RECORD_ID, it) }
                params.getInt("recordId")?.let { intent.putExtra(EXTRA_RECORD_ID, it) }
                params.getString("courseUid")?.let { intent.putExtra("courseUid", it) }
            }
            "nav_open_vip_record" -> {
                // deviceNo is always set, as an empty string when missing.
                intent.putExtra("deviceNo", params.getString("deviceNo") ?: "")
            }
            "nav_open_device_add" -> {
                params.getBoolean("autoScan")?.let { intent.putExtra("DEVICE_AUTO_SCAN", it) }
                params.getString("deviceName")?.let { intent.putExtra("DEVICE_PRE_NAME", it) }
            }
            "nav_open_ecg_record", "nav_open_ecg_analysis" -> {
                // ECG_ID and FAMILY_USER_ID are always set, falling back to an empty string. Each
                // tries two param names in turn.
                intent.putExtra(
                    "ECG_ID",
                    params.getString("ecgId") ?: params.getString("ecgDataId") ?: ""
                )
                intent.putExtra(
                    "FAMILY_USER_ID",
                    params.getString("unionId") ?: params.getString("familyUserId") ?: ""
                )
                params.getBoolean("isHistory")?.let { intent.putExtra("ECG_ISHISTORY", it) }
            }
            "nav_open_personal_nickname" -> {
                params.getString(EXTRA_NICK_NAME)?.let { intent.putExtra("INTENT_NICK_NAME", it) }
            }
            "home_health_page_by_type" -> {
                // With no type, no type-based date extra is put here.
                val type = params.getInt("type")
                // For types 1 through 7 the pre-date is written here, with the same value. A type
                // such as 9 adds nothing in this branch.
                if (type != null && type in dateHealthTypes) {
                    intent.putExtra(EXTRA_DEVICE_PRE_DATE, preDate)
                }
            }
        }

        // This applies to every action id, after the per-action extras.
        params.getBoolean("openAddData")?.let { intent.putExtra(EXTRA_IS_OPEN_ADD, it) }

        // extras is null on an Intent with nothing put yet, hence the empty set.
        val existingKeys = intent.extras?.keySet() ?: emptySet()
        // Only string values are copied, and keys set in the earlier stages are left as they are.
        // For example, a deviceNo paramKey on nav_open_vip_record keeps the value set above.
        mapping.paramKeys.forEach { key ->
            if (key !in existingKeys) {
                params.getString(key)?.let { intent.putExtra(key, it) }
            }
        }
    }

    fun buildBundle(
        actionId: String,
        mapping: AgentActionMapping,
        params: AgentActionParams
    ): Bundle {
        // The Intent has no component and serves only to collect extras.
        val intent = Intent()
        applyToIntent(actionId, mapping, params, intent)
        // An empty Bundle is returned when nothing was added.
        return intent.extras ?: Bundle()
    }

    /**
     * The name must end with Activity and contain one of the listed substrings. For example,
     * SleepReportActivity matches and SleepFragment does not.
     */
    private fun needsDateByActivity(mapping: AgentActionMapping): Boolean {
        val cls = mapping.navTarget?.activityClass ?: return false
        return cls.endsWith("Activity") && (
            cls.contains("Blood") || cls.contains("Weight") || cls.contains("Heart") ||
                cls.contains("SaO2") || cls.contains("Sleep") || cls.contains("HearRate")
            )
    }

    /**
     * Action ids that always get the pre-date extra, whatever their target class.
     */
    private val dateNavIds = setOf(
        "nav_open_weight",
        "nav_open_blood_pressure",
        "nav_open_blood_glucose",
        "nav_open_heart_rate",
        "nav_open_sao2",
        "nav_open_sleep",
        "nav_open_blood_pressure_add",
        "nav_open_blood_glucose_add",
        "nav_open_heart_rate_add",
        "home_health_page_by_type"
    )

    /**
     * Types that get the pre-date in the home_health_page_by_type branch.
     */
    private val dateHealthTypes = setOf(1, 2, 3, 4, 5, 6, 7)
}
