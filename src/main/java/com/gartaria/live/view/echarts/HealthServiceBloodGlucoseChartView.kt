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
    /**
     * A null target returns before renderChart, so whatever was drawn before stays on screen.
     */
    fun setData(it: DiabetesTarget?) {
        if (it == null) {
            return
        }
        val dayColumn = ArrayList<String>()
        val series = ArrayList<EchartOptionUtil.ChartObj>()

        val plotSeries = EchartOptionUtil.ChartObj("餐后", ArrayList())
        val plotSeries1 = EchartOptionUtil.ChartObj("空腹", ArrayList())
        // Column labels follow only the non-null pbgTarget values, and fbgTarget plays no part in
        // them.
        if (it.pbgTarget?.initialValue != null) {
            dayColumn.add("初始")
        }
        if (it.pbgTarget?.currentValue != null) {
            dayColumn.add("当前")
        }
        if (it.pbgTarget?.targetValue != null) {
            dayColumn.add("目标")
        }
        // Both series always get exactly three entries, nulls included, so they can hold more
        // entries than dayColumn has labels.
        plotSeries.data.add(it.pbgTarget?.initialValue)
        plotSeries.borderColor = "#FF8C4A"
        plotSeries.lastBorderColor = "#0D8AFF"
        plotSeries.data.add(it.pbgTarget?.currentValue)
        plotSeries.data.add(it.pbgTarget?.targetValue)


        plotSeries1.data.add(it.fbgTarget?.initialValue)
        plotSeries1.borderColor = "#FFB74A"
        plotSeries1.lastBorderColor = "#4BBEFF"
        plotSeries1.data.add(it.fbgTarget?.currentValue)
        plotSeries1.data.add(it.fbgTarget?.targetValue)

        series.add(plotSeries)
        series.add(plotSeries1)

        val chartOption = EchartOptionUtil.renderHealthChart(
            dayColumn,
            series
        )
        renderChart(chartOption)
    }

    fun bindData(it: List<String>) {

    }
}
