/*
 * Shows the highlighted entry in a popup above the touched point. The popup has two text views:
 * the label of the entry's data set and the entry's y value.
 */
package com.gartaria.live.view.chart.monthly

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.whoyx.health.app.device.R

/**
 * 月报图表点值标签。
 */
class MonthlyChartMarkerView(context: Context) : MarkerView(context, R.layout.view_monthly_chart_marker) {

    private val tvLabel = findViewById<TextView>(R.id.tv_marker_label)
    private val tvValue = findViewById<TextView>(R.id.tv_marker_value)

    /**
     * Whole values lose their decimals and others keep one place. For example, 72.0 prints as "72"
     * and 72.46 as "72.5". String.format uses the default locale here, so the decimal separator
     * follows it.
     */
    private fun formatValue(value: Float): String {
        val asInt = value.toInt()
        return if (value == asInt.toFloat()) asInt.toString() else String.format("%.1f", value)
    }

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        if (entry == null || highlight == null) return
        val data = chartView.data
        // Combined data holds several child data objects, so it is looked up through the whole
        // highlight. Other data uses the highlight's data set index directly.
        val dataset = when (data) {
            is CombinedData -> data.getDataSetByHighlight(highlight)
            null -> null
            else -> data.getDataSetByIndex(highlight.dataSetIndex)
        }
        tvLabel.text = dataset?.label.orEmpty()
        tvValue.text = formatValue(entry.y)
        super.refreshContent(entry, highlight)
    }

    /**
     * Centres the popup horizontally on the point and lifts it its full height plus 8 px above it.
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat() - 8f)
}
