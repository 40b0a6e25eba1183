/*
 * Draws a ring chart of one period's deep, light and REM totals, with each series holding a single
 * value taken from the response. bindData is empty, so setCircularData is the only way data
 * reaches this view.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.gartaria.live.R
import com.gartaria.live.bean.entity.sleep.SleepWeekOrMonthResponse
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil

class SleepCircularView: BaseEChartView<List<Int>> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setCircularData(data: SleepWeekOrMonthResponse?){
        val objArr = java.util.ArrayList<EchartOptionUtil.ChartObj>()

        // A null response gives each series a single null value rather than an empty list.
        val chartDeep = EchartOptionUtil.ChartObj("深睡眠", arrayListOf<Any?>(data?.deepSleepTime))
        chartDeep.color = "#7098FF"

        val chartShallow = EchartOptionUtil.ChartObj(getString(R.string.sleep_light), arrayListOf<Any?>(data?.lightSleepTime))
        chartShallow.color = "#A4D3FF"

        val chartMove = EchartOptionUtil.ChartObj(getString(R.string.rapid_eye_movement), arrayListOf<Any?>(data?.remSleepTime))
        chartMove.color = "#FFC6B4"
        objArr.add(chartDeep)
        objArr.add(chartShallow)
        objArr.add(chartMove)

        // No labels are passed; only the three series, in deep, light, REM order, go to
        // renderSleepCircular.
        renderChart(EchartOptionUtil.renderSleepCircular(context, ArrayList(), objArr))
    }

    override fun bindData(data: List<Int>){}
}
