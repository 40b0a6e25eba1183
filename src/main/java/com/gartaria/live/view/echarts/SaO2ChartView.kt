/*
 * Draws blood-oxygen saturation as a single series named from the blood_oxygen_saturation string,
 * with values shown as percentages. bindData picks one of two layouts from the inherited type.
 * When type is 0, each record becomes one point labelled with its HH:mm time, in list order. For
 * any other type, the inherited allColumn list gives the x-axis, and each column is filled from
 * the matching record or left empty.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.github.abel533.echarts.axis.Axis
import com.gartaria.live.bean.entity.sao2.SaO2Entity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil
import com.whoyx.health.app.device.R

class SaO2ChartView : BaseEChartView<List<SaO2Entity>> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bindData(data: List<SaO2Entity>) {
        val charts = ArrayList<EchartOptionUtil.ChartObj>()
        val heart = EchartOptionUtil.ChartObj(getString(R.string.blood_oxygen_saturation), ArrayList())
        heart.unit = "%"
        when {
            // Each column takes the bloodOxygen of the first record whose recordDate, reformatted
            // with the inherited format, equals it; later duplicates are ignored, and a missing
            // day adds null so values stay index-aligned with columns, e.g. columns [a,b,c] with
            // records for a and c give [x, null, z].
            type != 0 -> {
                val columns = allColumn
                columns.forEach { date ->
                    data.firstOrNull {
                        DateUtils.reformatDate(it.recordDate,format) == date
                    }.also {
                        if (it!=null) {
                            heart.data.add(it.bloodOxygen)
                        }else{
                            heart.data.add(null)
                        }
                    }
                }
                charts.add(heart)
                val option = EchartOptionUtil.renderCharts1(context,columns,charts, ArrayList<String>())
                // Tooltip shows the series name, then the value with a percent sign.
                option.tooltip().formatter("{a} {c}%")
                (option.yAxis().get(0) as Axis<*>).name("%      " )
                // For type 1 the x-axis labels are blanked by an empty formatter; the columns
                // still position the points.
                if (type==1) {
                    (option.xAxis().get(0) as Axis<*>).axisLabel().formatter("")
                }
                renderChart(option)
            }else -> {
            // Labels and values come from two passes over the same list, so entry i of time always
            // pairs with entry i of the series; this path never inserts null gaps.
            val time = ArrayList<String>(data.size)
            data.forEach {
                time.add(DateUtils.convertDateFormat(it.recordTime,"HH:mm","yyyy-MM-dd HH:mm:ss"))
            }
            data.forEach {
                heart.data.add(it.bloodOxygen)
            }
            charts.add(heart)
            renderChart(EchartOptionUtil.renderCharts1(context,time,charts, ArrayList<String>()))
        }
        }
    }
}
