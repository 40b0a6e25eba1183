/*
 * Plots daily step counts as one series aligned to the inherited allColumn date columns, then
 * hands the option built by EchartOptionUtil.renderStepChart to renderChart. Unlike the other
 * chart views here, it has no type branch, so every type uses the same column alignment.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.gartaria.live.bean.entity.step.StepEntity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil
import com.whoyx.health.app.device.R

class StepChartView : BaseEChartView<List<StepEntity>> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bindData(data: List<StepEntity>) {
        val columns = allColumn

        val charts = ArrayList<EchartOptionUtil.ChartObj>()
        val heart = EchartOptionUtil.ChartObj(getString(R.string.step_count), ArrayList())
        // For each column, the first record whose recordDate, reformatted with format, matches
        // supplies steps; otherwise null keeps a gap, e.g. columns [d1,d2] with only d2 recorded
        // give [null, s2].
        columns.forEach { date ->
            data.firstOrNull {
                DateUtils.reformatDate(it.recordDate,format) == date
            }.also {
                if (it!=null) {
                    heart.data.add(it.steps)
                }else{
                    heart.data.add(null)
                }
            }
        }
        charts.add(heart)
        renderChart(EchartOptionUtil.renderStepChart(columns,charts))
    }
}
