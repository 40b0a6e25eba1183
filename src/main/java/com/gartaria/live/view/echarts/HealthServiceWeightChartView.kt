/*
 * Renders a weight target as a one-series chart with up to three points, one for each non-null
 * initial, current and target value, using renderHealthChart and renderChart. The x-axis labels
 * are collected first and the points afterwards. Both passes test the same values in the same
 * order, so each label lines up with its point.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.gartaria.live.bean.entity.homepage.HomePageHealthTarget
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil.ChartObj
import com.gartaria.live.view.echarts.base.EchartOptionUtil.renderHealthChart
import com.whoyx.health.app.device.R

class HealthServiceWeightChartView : BaseEChartView<Any?> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun bindData(data: List<String>) {

    }

    /**
     * Forwards to the list overload. The cast needs a List and doesn't check its element type.
     */
    override fun bindData(data: Any?) {
        val data1 = data as List<String>
        bindData(data1)
    }

    fun setData(target: HomePageHealthTarget?) {

        val days = mutableListOf<String>()
        val chartList = mutableListOf<ChartObj>()
        // The series takes its name from a string resource, while the axis labels below are fixed
        // strings.
        val percentage = ChartObj(getString(R.string.weight), mutableListOf())
        target?.initialValue?.let {
            days.add("初始")
        }
        target?.currentValue?.let {
            days.add("当前")
        }
        target?.targetValue?.let {
            days.add("目标")
        }
        // The series gets a point for each value present, in initial, current, target order, so
        // each point falls under its label.
        target?.initialValue?.let { percentage.data.add(it) }
        percentage.borderColor = "#FF8C4A"
        percentage.lastBorderColor = "#0D8AFF"
        target?.currentValue?.let { percentage.data.add(it) }
        target?.targetValue?.let { percentage.data.add(it) }
        chartList.add(percentage)
        this.renderChart(renderHealthChart(days, chartList))
    }

}
