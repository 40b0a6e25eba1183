/*
 * Draws a short weight-progress line from a WeightTargetEntity: the initial weight, the current
 * weight when known, and the target weight. Each value is paired with a date label in the same
 * order, and the result goes through EchartOptionUtil.renderHealthChart. Data enters only through
 * setWeightTargetData; the inherited bindData does nothing.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.gartaria.live.bean.entity.weight.WeightTargetEntity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil
import com.whoyx.health.app.device.R

class WeightTargetChartView : BaseEChartView<List<Any>> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * A null entity returns early, leaving whatever chart was drawn before.
     */
    fun setWeightTargetData(data: WeightTargetEntity?) {
        if (data == null)return
        val times = ArrayList<String>()
        val charts = ArrayList<EchartOptionUtil.ChartObj>()
        // The series has two or three points, e.g. initial 70, no current, target 65 gives [70,
        // 65] with labels [initialWeightDate, targetWeightDate].
        val dataList = arrayListOf<Float?>(data.initialWeight)
        if (data.currentWeight != null) dataList.add(data.currentWeight)
        dataList.add(data.targetWeight)
        // The series carries two border colours, borderColor and lastBorderColor, for
        // renderHealthChart to use.
        val weight = EchartOptionUtil.ChartObj(getString(R.string.weight), ArrayList(dataList)).apply {
            borderColor = "#FFB74A"
            lastBorderColor = "#0D8AFF"
        }
        times.add(data.initialWeightDate)
        // The current point is labelled with today's date from the system clock, matching the
        // conditional add to dataList above.
        if (data.currentWeight != null) {
            times.add(DateUtils.formatDay(System.currentTimeMillis()))
        }
        times.add(data.targetWeightDate)
        charts.add(weight)
        renderChart(EchartOptionUtil.renderHealthChart(times,charts))
    }

    /**
     * Left empty, so a list passed here draws nothing.
     */
    override fun bindData(data: List<Any>) {

    }
}
