/*
 * Opens picker dialogs for parameters that can be chosen on a calendar and passes the formatted
 * choice to a callback. Callers use supportsPicker to tell which specs qualify. show then sends
 * the "time" key to a two-step flow, a date dialog followed by a time dialog, and every other spec
 * to a single date dialog; both start at today. Dates are passed back as yyyy-MM-dd and the time
 * case as EcgHistoryTarget.toParamValue(), while cancelling either dialog calls onCancel.
 */
package com.gartaria.live.agent.executor

import android.app.Activity
import com.gartaria.live.agent.registry.AgentParamType
import com.gartaria.live.agent.registry.ParamSpec
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R
import java.util.Locale

/** Agent 参数选择：通用日期选择；心电时间先选日期再选时间 */
object AgentParamPickerHelper {

    /**
     * Either the DATE type or one of the three keys is enough, so a STRING spec keyed "time" also
     * qualifies.
     */
    fun supportsPicker(spec: ParamSpec): Boolean =
        spec.type == AgentParamType.DATE ||
            spec.key == "time" ||
            spec.key == "date" ||
            spec.key == "recordDate"

    fun show(
        activity: Activity,
        spec: ParamSpec,
        onResult: (String) -> Unit,
        onCancel: () -> Unit = {},
    ) {
        // The key is checked before the type, so any spec keyed "time" gets the two-step flow.
        if (spec.key == "time") {
            showDateThenTimePicker(activity, onResult, onCancel)
            return
        }
        showDatePicker(activity, onResult, onCancel)
    }

    private fun showDatePicker(
        activity: Activity,
        onResult: (String) -> Unit,
        onCancel: () -> Unit,
    ) {
        // The dialog starts at today, parsed back from today's yyyy-MM-dd string.
        DialogUtil.showBirthDatePicker(
            DateUtils.parseDateWithFormat(DateUtils.todayString(), "yyyy-MM-dd"),
            R.layout.view_weight_date_dialog,
            { year: Int, month: Int, day: Int ->
                onResult(formatDate(year, month, day))
            },
            onCancel,
        )
    }

    private fun showDateThenTimePicker(
        activity: Activity,
        onResult: (String) -> Unit,
        onCancel: () -> Unit,
    ) {
        DialogUtil.showBirthDatePicker(
            DateUtils.parseDateWithFormat(DateUtils.todayString(), "yyyy-MM-dd"),
            R.layout.view_weight_date_dialog,
            { year: Int, month: Int, day: Int ->
                val dateStr = formatDate(year, month, day)
                // The time dialog opens only after a date is chosen and is seeded with that date
                // string, so both choices end up in one result.
                DialogUtil.showDatePickerWithDate(
                    dateStr,
                    R.layout.view_weight_time_dialog,
                    { hour: Int, minute: Int, second: Int ->
                        val target = EcgHistoryTarget(
                            dateStr,
                            hour.coerceIn(0, 23),
                            minute.coerceIn(0, 59),
                            second.coerceIn(0, 59),
                        )
                        onResult(target.toParamValue())
                    },
                    onCancel,
                )
            },
            onCancel,
        )
    }

    /**
     * Each field is zero-padded and the month is written as received, so year 7, month 3, day 5
     * gives "0007-03-05".
     */
    private fun formatDate(year: Int, month: Int, day: Int): String =
        String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day)
}
