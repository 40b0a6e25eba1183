/*
 * Draws a hypertension target chart through setData, with a systolic and a diastolic series
 * holding initial, current and target values. Which columns appear is decided by the systolic
 * values alone, and both series plus the labels go through EchartOptionUtil.renderHealthChart to
 * renderChart. The bindData path only casts its argument and draws nothing.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.gartaria.live.bean.entity.homepage.HypertensionTarget
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil
import com.whoyx.health.app.device.R

class HealthServiceBloodPressureChartView : BaseEChartView<Any?> {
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

    fun setData(it: HypertensionTarget?) {
        // There is no null check here: a null target makes every safe call yield null, so
        // dayColumn stays empty and each series gets two nulls.
        val dayColumn = ArrayList<String>()
        val series = ArrayList<EchartOptionUtil.ChartObj>()

        val sbpSeries = EchartOptionUtil.ChartObj(context.getString(R.string.systolic_pressure), ArrayList())
        val dbpSeries = EchartOptionUtil.ChartObj(context.getString(R.string.diastolic_pressure), ArrayList())
        // The initial column and both initial values depend only on the systolic initial value;
        // the diastolic initial value is added even when it is null.
        if (it?.sbpTarget?.initialValue != null) {
            dayColumn.add("初始")
            sbpSeries.data.add(it?.sbpTarget?.initialValue)
            dbpSeries.data.add(it?.dbpTarget?.initialValue)
        }

        // Example: initial 150, current 140 and target 130 give three labels and systolic data
        // [150, 140, 130].
        if (it?.sbpTarget?.currentValue != null) {
            dayColumn.add("当前")
        }
        if (it?.sbpTarget?.targetValue != null) {
            dayColumn.add("目标")
        }
        sbpSeries.borderColor = "#FF8C4A"
        sbpSeries.lastBorderColor = "#0D8AFF"
        // Current and target are always appended, so without an initial value each series starts
        // at its current value.
        sbpSeries.data.add(it?.sbpTarget?.currentValue)
        sbpSeries.data.add(it?.sbpTarget?.targetValue)

        dbpSeries.borderColor = "#FFB74A"
        dbpSeries.lastBorderColor = "#4BBEFF"
        dbpSeries.data.add(it?.dbpTarget?.currentValue)
        dbpSeries.data.add(it?.dbpTarget?.targetValue)

        // Systolic comes first, so it is the first series in the chart option.
        series.add(sbpSeries)
        series.add(dbpSeries)

        val chartOption = EchartOptionUtil.renderHealthChart(
            dayColumn,
            series
        )
        renderChart(chartOption)
    }

    /**
     * Empty body, so calls routed through the base view's bindData leave the chart unchanged.
     */
    fun bindData(it: List<String>) {

    }
}
