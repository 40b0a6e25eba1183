/*
 * Draws weight as one series named from the weight string resource. For type 0, each record is
 * plotted in list order against its recordTime shown as HH:mm. Any other type aligns values to the
 * inherited allColumn dates, adding null where no record matches, and type 1 also hides the x-axis
 * labels. The option from EchartOptionUtil.renderCharts1 is passed to renderChart in both cases.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.github.abel533.echarts.axis.Axis
import com.gartaria.live.bean.entity.weight.WeightEntity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil
import com.whoyx.health.app.device.R

class WeightChartView : BaseEChartView<List<WeightEntity>> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun bindData(data: List<WeightEntity>) {
        val charts = ArrayList<EchartOptionUtil.ChartObj>()
        val weight = EchartOptionUtil.ChartObj(getString(R.string.weight), ArrayList())
        when(type){
            0 -> {
                // Times and weights are filled by separate loops over data, so their indices match
                // one to one.
                val time = ArrayList<String>(data.size)
                data.forEach {
                    time.add(DateUtils.convertDateFormat(it.recordTime,"HH:mm","yyyy-MM-dd HH:mm:ss"))
                }
                data.forEach {
                    weight.data.add(it.weight)
                }
                charts.add(weight)
                renderChart(EchartOptionUtil.renderCharts1(context,time,charts, ArrayList<String>()))
            }
            else -> {
                val columns = allColumn
                // Each column uses the weight of the first record that matches it and null
                // otherwise, keeping the series the same length as columns.
                columns.forEach { date ->
                    data.firstOrNull {

                        when(type){
                            0 -> {
                                DateUtils.convertDateFormat(it.recordTime,format,"yyyy-MM-dd HH:mm:ss") == date
                            }
                            else->{
                                // The date match reformats recordDate with the inherited format
                                // and compares it with the column string.
                                DateUtils.reformatDate(it.recordDate,format) == date
                            }

                        }

                    }.also {
                        if (it!=null) {
                            weight.data.add(it.weight)
                        }else{
                            weight.data.add(null)
                        }
                    }
                }
                charts.add(weight)
                val option = EchartOptionUtil.renderCharts1(context,columns,charts, ArrayList<String>())
                // Type 1 keeps the aligned points but sets an empty x-axis label formatter.
                if (type==1) {
                    (option.xAxis().get(0) as Axis<*>).axisLabel().formatter("")
                }
                renderChart(option)
            }
        }

    }
}
