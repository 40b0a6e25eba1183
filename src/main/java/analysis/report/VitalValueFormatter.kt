/*
 * Writes vital-sign readings into a value TextView and a unit TextView. Each show function parses
 * or checks its input, then passes the text and unit to setValueAndUnit. When the input is
 * unusable, setValueAndUnit shows "--" and hides the unit.
 */
package analysis.report

import android.content.Context
import android.view.View
import android.widget.TextView
import com.whoyx.health.app.device.R

/**
 * 生命体征数值格式化。
 *
 * 所有「数值 + 单位」的呈现（占位与单位可见性）由 [setValueAndUnit] 一处完成；
 * 各指标差异仅在解析。
 */
internal object VitalValueFormatter {

    /**
     * 从心率文本中解出单个正数心率；无效返回 null。依次尝试整数、小数取整、只取其中的数字字符。
     */
    private fun parseHeartRate(raw: String): Int? {
        val v = raw.trim()
        if (v.isEmpty() || v == "--") return null
        // The attempts run in order: "72" gives 72, "72.9" truncates to 72, "72 bpm" reaches the
        // digit filter and gives 72, and "0" gives null.
        v.toIntOrNull()?.takeIf { it > 0 }?.let { return it }
        v.toDoubleOrNull()?.toInt()?.takeIf { it > 0 }?.let { return it }
        v.filter { it.isDigit() }.toIntOrNull()?.takeIf { it > 0 }?.let { return it }
        return null
    }

    /** 设置数值与单位区；非正数时显示占位。 */
    fun showIntValue(context: Context, valueView: TextView, unitView: TextView, value: Int) {
        if (value > 0) {
            setValueAndUnit(valueView, unitView, value.toString(), context.getString(R.string.algorithm_unit_kind))
        } else {
            setValueAndUnit(valueView, unitView, "--", null)
        }
    }

    /** 心率：解析出正数后设数值区，单位在单独的 unit view 里显示。 */
    fun showRateText(context: Context, valueView: TextView, unitView: TextView, bmp: String) {
        val v = parseHeartRate(bmp)
        if (v != null) setValueAndUnit(valueView, unitView, v.toString(), context.getString(R.string.monthly_report_rate_unit))
        else setValueAndUnit(valueView, unitView, "--", null)
    }

    /** 心率除以 4 后显示，单位来自字符串资源；无效时显示占位。 */
    fun showHeartRate(context: Context, valueView: TextView, unitView: TextView, heartRate: Int?) {
        // Integer division truncates, so a heart rate of 75 displays as "18".
        val rate = if (heartRate != null && heartRate > 0) (heartRate / 4).toString() else null
        if (rate != null) setValueAndUnit(valueView, unitView, rate, context.getString(R.string.num))
        else setValueAndUnit(valueView, unitView, "--", null)
    }

    /** 取文本中的数字显示，单位来自字符串资源；没有数字时去掉单位后显示。 */
    fun showNumberText(context: Context, valueView: TextView, unitView: TextView, raw: String?) {
        val trimmed = raw?.trim().orEmpty()
        if (trimmed.isEmpty() || trimmed == "--") {
            setValueAndUnit(valueView, unitView, "--", null)
            return
        }
        val unit = context.getString(R.string.num)
        // Keeps every digit, so "12 times" gives "12". If there are no digits, the unit suffix is
        // stripped instead, and if nothing is left, the trimmed text is shown.
        var value = trimmed.filter { it.isDigit() }
        if (value.isEmpty()) {
            value = trimmed.removeSuffix(unit).trim().ifEmpty { trimmed }
        }
        setValueAndUnit(valueView, unitView, value, unit)
    }

    /**
     * 设定数值与单位的唯一入口。占位 `--` 或单位为空（[unit] 为 null/空串）时隐藏单位区。
     */
    fun setValueAndUnit(
        valueView: TextView,
        unitView: TextView,
        valueText: String,
        unit: String?,
    ) {
        valueView.text = valueText
        // The unit is hidden for "--" even when a unit is passed; otherwise the unit is made
        // visible and its text is set.
        if (unit.isNullOrEmpty() || valueText == "--") {
            unitView.visibility = View.GONE
        } else {
            unitView.visibility = View.VISIBLE
            unitView.text = unit
        }
    }
}
