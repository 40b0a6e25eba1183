/*
 * Builds a stacked sleep chart with one column per label in allColumn, matching each entity to a
 * column by formatting its recordDate with format. Four stage series (deep, light, REM, awake) and
 * a grey filler series are filled in lockstep, so each series holds exactly one entry per label. A
 * day whose four stages sum to zero shows its totalSleepTime in the filler series instead. The
 * series go to EchartOptionUtil.renderSleepChart, and when type is 1 the x-axis labels are blanked
 * before renderChart draws the option.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.github.abel533.echarts.axis.Axis
import com.gartaria.live.R
import com.gartaria.live.bean.entity.sleep.SleepEntity
import com.gartaria.live.utils.DateUtil
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil

class SleepChartView: BaseEChartView<List<SleepEntity>> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bindData(data: List<SleepEntity>){
        val labelArr: List<String> = allColumn

        val objArr = java.util.ArrayList<EchartOptionUtil.ChartObj>()
        val chartDeep = EchartOptionUtil.ChartObj(getString(R.string.deep_sleep), ArrayList())
        chartDeep.color = "#7098FF"
        val chartShallow = EchartOptionUtil.ChartObj(getString(R.string.sleep_light), ArrayList())
        chartShallow.color = "#A4D3FF"
        val chartMove = EchartOptionUtil.ChartObj(getString(R.string.rapid_eye_movement), ArrayList())
        chartMove.color = "#FFC6B4"
        val chartWake = EchartOptionUtil.ChartObj(getString(R.string.awake_time), ArrayList())
        chartWake.color = "#58D0C9"
        //补充空白时间
        val chartEmpty = EchartOptionUtil.ChartObj("", ArrayList())
        chartEmpty.color = "#DDE5EA"

        for (t in labelArr){
           // The first match wins; if several entities format to the same label, the later ones
           // are ignored.
           var matchItem: SleepEntity? = data.firstOrNull { DateUtil.format(it.recordDate, format) == t  }
            matchItem?.let {
                chartDeep.data!!.add(it.deepSleepTime)
                chartShallow.data!!.add(it.lightSleepTime)
                chartMove.data!!.add(it.remSleepTime)
                chartWake.data!!.add(it.awakeTime)

                //如果深睡浅睡眼动觉醒时间都为0，图表上添加一条总时长线条
                if (((it.deepSleepTime?:0) + (it.lightSleepTime?:0) + (it.remSleepTime?:0) + (it.awakeTime?:0)) == 0){
                    chartEmpty.data!!.add(it.totalSleepTime)
                }else{
                    chartEmpty.data!!.add(null)
                }

            }?: kotlin.run {
                chartDeep.data!!.add(null)
                chartShallow.data!!.add(null)
                chartMove.data!!.add(null)
                chartWake.data!!.add(null)
                chartEmpty.data!!.add(null)
            }

        }

        objArr.add(chartDeep)
        objArr.add(chartShallow)
        objArr.add(chartMove)
        objArr.add(chartWake)
        // The filler series gets one entry per label, so it is dropped only when labelArr is
        // empty.
        if (chartEmpty.data!!.isNotEmpty()){
            objArr.add(chartEmpty)
        }

        val option = EchartOptionUtil.renderSleepChart(labelArr, objArr)

        //type为1时隐藏x轴标签
        if (type==1){
            // xAxis() is cast to a list and its first element to Axis; any other shape throws
            // ClassCastException.
            val xAxis = option.xAxis() as List<*>
            val axis = xAxis[0] as Axis<*>
            axis.axisLabel().formatter("")
        }
        renderChart(option)
    }
}
