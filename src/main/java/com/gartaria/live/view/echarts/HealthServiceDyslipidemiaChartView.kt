/*
 * Draws a dyslipidemia target chart through setData, with tg, tc, hdl and ldl series that each
 * hold an initial slot and then, when present, current and target values. Only the tg values
 * decide which slots and labels exist, so all four series grow together and stay aligned with
 * dayColumn. The result goes through EchartOptionUtil.renderHealthChart to renderChart, and the
 * bindData path draws nothing.
 */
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
    fun setData(it: DyslipidemiaTarget?) {
        val dayColumn = ArrayList<String>()
        val series = ArrayList<EchartOptionUtil.ChartObj>()

        val tgSeries = EchartOptionUtil.ChartObj("甘油三脂", ArrayList())
        val tcSeries = EchartOptionUtil.ChartObj("总胆固醇", ArrayList())
        val hdlSeries = EchartOptionUtil.ChartObj("高密度脂蛋白",ArrayList())
        val ldlSeries = EchartOptionUtil.ChartObj("低密度脂蛋白",ArrayList())
        // All four series use the same pair of border colors.
        tgSeries.borderColor = "#FFB74A"
        tgSeries.lastBorderColor = "#0D8AFF"
        tcSeries.borderColor = "#FFB74A"
        tcSeries.lastBorderColor = "#0D8AFF"
        hdlSeries.borderColor = "#FFB74A"
        hdlSeries.lastBorderColor = "#0D8AFF"
        ldlSeries.borderColor = "#FFB74A"
        ldlSeries.lastBorderColor = "#0D8AFF"
        // The tg initial value decides for all four series. When it is set, each series takes its
        // own initial value, which may be null; otherwise each gets null, so the first slot always
        // exists.
        if (it?.tgTarget?.initialValue != null) {

            tgSeries.data.add(it?.tgTarget?.initialValue)
            tcSeries.data.add(it?.tcTarget?.initialValue)
            hdlSeries.data.add(it?.hdlTarget?.initialValue)
            ldlSeries.data.add(it?.ldlTarget?.initialValue)
        }else{
            tgSeries.data.add(null)
            tcSeries.data.add(null)
            hdlSeries.data.add(null)
            ldlSeries.data.add(null)
        }

        // The first label is always added, matching the initial slot that every series received
        // above, even when the target itself is null.
        dayColumn.add("初始")

        // Current and target depend only on tg; when present, every series and dayColumn grow by
        // one together. Example: no tg initial value, a current value of 1.8 and no target give
        // two labels and tg data [null, 1.8].
        if (it?.tgTarget?.currentValue != null) {
            tgSeries.data.add(it?.tgTarget?.currentValue)
            tcSeries.data.add(it?.tcTarget?.currentValue)
            hdlSeries.data.add(it?.hdlTarget?.currentValue)
            ldlSeries.data.add(it?.ldlTarget?.currentValue)
            dayColumn.add("当前")
        }


        if (it?.tgTarget?.targetValue != null) {
            tgSeries.data.add(it?.tgTarget?.targetValue)
            tcSeries.data.add(it?.tcTarget?.targetValue)
            hdlSeries.data.add(it?.hdlTarget?.targetValue)
            ldlSeries.data.add(it?.ldlTarget?.targetValue)
            dayColumn.add("目标")
        }





        // This order fixes the order of the four series in the chart option.
        series.add(tgSeries)
        series.add(tcSeries)
        series.add(hdlSeries)
        series.add(ldlSeries)

        val chartOption = EchartOptionUtil.renderHealthChart(
            dayColumn,
            series
        )
        renderChart(chartOption)
    }

    /**
     * Empty body, so data routed through the base view's bindData has no effect on the chart.
     */
    fun bindData(it: List<String>) {

    }
}
