/*
 * Draws a target chart from a DiabetesTarget through setData, with one series for the pbg target
 * and one for the fbg target, each holding initial, current and target values in that order.
 * Column labels depend on which pbg values are set, and the result goes through
 * EchartOptionUtil.renderHealthChart to renderChart. The bindData path from the base view only
 * casts its argument and draws nothing.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.gartaria.live.bean.entity.homepage.DiabetesTarget
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil

class HealthServiceBloodGlucoseChartView : BaseEChartView<Any?> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun bindData(it: Any?) {
        bindData(it as List<String>)
    }
    fun setData(it: DiabetesTarget?) {
        // A null target returns before anything is rendered, so the chart keeps whatever it showed
        // before.
        if (it == null) {
            return
        }
        val dayColumn = ArrayList<String>()
        val series = ArrayList<EchartOptionUtil.ChartObj>()

        val pbgSeries = EchartOptionUtil.ChartObj("餐后", ArrayList())
        val fbgSeries = EchartOptionUtil.ChartObj("空腹", ArrayList())
        // Labels are added only for pbg values that are set; the fbg values play no part in
        // choosing columns.
        if (it.pbgTarget?.initialValue != null) {
            dayColumn.add("初始")
        }
        if (it.pbgTarget?.currentValue != null) {
            dayColumn.add("当前")
        }
        if (it.pbgTarget?.targetValue != null) {
            dayColumn.add("目标")
        }
        // Each series always gets three entries, and a missing target object or value becomes null
        // through the safe calls.
        pbgSeries.data.add(it.pbgTarget?.initialValue)
        pbgSeries.borderColor = "#FF8C4A"
        pbgSeries.lastBorderColor = "#0D8AFF"
        pbgSeries.data.add(it.pbgTarget?.currentValue)
        pbgSeries.data.add(it.pbgTarget?.targetValue)


        fbgSeries.data.add(it.fbgTarget?.initialValue)
        fbgSeries.borderColor = "#FFB74A"
        fbgSeries.lastBorderColor = "#4BBEFF"
        fbgSeries.data.add(it.fbgTarget?.currentValue)
        fbgSeries.data.add(it.fbgTarget?.targetValue)

        // pbg is added first, so it is the first series in the chart option.
        series.add(pbgSeries)
        series.add(fbgSeries)

        val chartOption = EchartOptionUtil.renderHealthChart(
            dayColumn,
            series
        )
        renderChart(chartOption)
    }

    /**
     * Empty body, so data passed through the base view's bindData has no effect on the chart.
     */
    fun bindData(it: List<String>) {

    }
}
