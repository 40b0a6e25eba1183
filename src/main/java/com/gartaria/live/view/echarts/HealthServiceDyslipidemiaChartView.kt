package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.gartaria.live.bean.entity.homepage.DyslipidemiaTarget
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil

class HealthServiceDyslipidemiaChartView : BaseEChartView<Any?> {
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
     * A null target still renders one column, with a single null entry in each series.
     */
    fun setData(it: DyslipidemiaTarget?) {
        val dayColumn = ArrayList<String>()
        val series = ArrayList<EchartOptionUtil.ChartObj>()

        val plotSeries = EchartOptionUtil.ChartObj("甘油三脂", ArrayList())
        val plotSeries1 = EchartOptionUtil.ChartObj("总胆固醇", ArrayList())
        val plotSeries2 = EchartOptionUtil.ChartObj("高密度脂蛋白",ArrayList())
        val plotSeries3 = EchartOptionUtil.ChartObj("低密度脂蛋白",ArrayList())
        // All four series share the same pair of border colours.
        plotSeries.borderColor = "#FFB74A"
        plotSeries.lastBorderColor = "#0D8AFF"
        plotSeries1.borderColor = "#FFB74A"
        plotSeries1.lastBorderColor = "#0D8AFF"
        plotSeries2.borderColor = "#FFB74A"
        plotSeries2.lastBorderColor = "#0D8AFF"
        plotSeries3.borderColor = "#FFB74A"
        plotSeries3.lastBorderColor = "#0D8AFF"
        // tgTarget alone decides each column. The tc, hdl and ldl values are added under the same
        // check even when null, so the four series keep equal lengths.
        if (it?.tgTarget?.initialValue != null) {

            plotSeries.data.add(it?.tgTarget?.initialValue)
            plotSeries1.data.add(it?.tcTarget?.initialValue)
            plotSeries2.data.add(it?.hdlTarget?.initialValue)
            plotSeries3.data.add(it?.ldlTarget?.initialValue)
        }else{
            plotSeries.data.add(null)
            plotSeries1.data.add(null)
            plotSeries2.data.add(null)
            plotSeries3.data.add(null)
        }

        // The first label is always added because every series got one entry above, either a value
        // or null.
        dayColumn.add("初始")

        // Each label added here pairs with exactly one entry per series. For example, a null tg
        // initial with current 1.8 and no target gives two labels, and the tg series is [null,
        // 1.8].
        if (it?.tgTarget?.currentValue != null) {
            plotSeries.data.add(it?.tgTarget?.currentValue)
            plotSeries1.data.add(it?.tcTarget?.currentValue)
            plotSeries2.data.add(it?.hdlTarget?.currentValue)
            plotSeries3.data.add(it?.ldlTarget?.currentValue)
            dayColumn.add("当前")
        }


        if (it?.tgTarget?.targetValue != null) {
            plotSeries.data.add(it?.tgTarget?.targetValue)
            plotSeries1.data.add(it?.tcTarget?.targetValue)
            plotSeries2.data.add(it?.hdlTarget?.targetValue)
            plotSeries3.data.add(it?.ldlTarget?.targetValue)
            dayColumn.add("目标")
        }





        series.add(plotSeries)
        series.add(plotSeries1)
        series.add(plotSeries2)
        series.add(plotSeries3)

        val chartOption = EchartOptionUtil.renderHealthChart(
            dayColumn,
            series
        )
        renderChart(chartOption)
    }

    fun bindData(it: List<String>) {

    }
}
