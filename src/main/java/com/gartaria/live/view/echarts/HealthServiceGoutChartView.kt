/*
 * Builds a one-series health chart from a HomePageHealthTarget and renders it through
 * renderHealthChart and renderChart. Each non-null value among initial, current and target adds
 * one x-axis label and one data point, in that order, so labels and points stay aligned. For
 * example, if currentValue is null, the chart has two labels and two points.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.gartaria.live.bean.entity.homepage.HomePageHealthTarget
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil.ChartObj
import com.gartaria.live.view.echarts.base.EchartOptionUtil.renderHealthChart

class HealthServiceGoutChartView : BaseEChartView<Any?> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun bindData(data: List<String>) {

    }

    /**
     * Hands the generic data to the list overload. The argument must be a List, and the cast
     * doesn't check its element type.
     */
    override fun bindData(data: Any?) {
        val data1 = data as List<String>
        bindData(data1)
    }

    fun setData(target: HomePageHealthTarget?) {

        val days = mutableListOf<String>()
        val chartList = mutableListOf<ChartObj>()
        val percentage = ChartObj("血尿酸(μmol/L )", mutableListOf())
        percentage.borderColor = "#FFB74A"
        percentage.lastBorderColor = "#0D8AFF"
        target?.initialValue?.let {
            days.add("初始")
            percentage.data.add(target.initialValue)
        }
        target?.currentValue?.let {
            days.add("当前")
            percentage.data.add(target.currentValue)
        }
        target?.targetValue?.let {
            days.add("目标")
            percentage.data.add(target.targetValue)
        }
        chartList.add(percentage)
        this.renderChart(renderHealthChart(days, chartList))
    }

}
