/*
 * Plots one day's sleep detail records on a 5-minute grid, and only when type is 0. The day comes
 * from timeRange[0] in yyyy-MM-dd form. Each slot from 00:00:00 up to 23:59:59 gets either a pair
 * of timestamp in millis and sleepStatus, or null. The series, labelled with the heart-rate
 * string, is drawn through renderHeartRate.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.gartaria.live.R
import com.gartaria.live.bean.entity.sleep.SleepDataDetail
import com.gartaria.live.utils.DateUtil
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil

class SleepDayCharView: BaseEChartView<List<SleepDataDetail>> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bindData(data: List<SleepDataDetail>){
        val objArr = java.util.ArrayList<EchartOptionUtil.ChartObj>()
        val heartRates = EchartOptionUtil.ChartObj(getString(R.string.heart_rate), ArrayList())
        heartRates.color = "#C6170BFF"
        // Any other type leaves the chart untouched.
        if (type == 0) {
            var startTime = DateUtil.getDateByString(timeRange[0] + " 00:00:00", "yyyy-MM-dd HH:mm:ss").time
            val endTime = DateUtil.getDateByString(timeRange[0] + " 23:59:59", "yyyy-MM-dd HH:mm:ss").time
            // 以5分钟为间隔遍历当天
            while (startTime < endTime) {
                // A record matches only when its startTime falls exactly on a slot boundary, and
                // the first exact match wins.
                var findData: SleepDataDetail? = data.firstOrNull() { DateUtil.getDateByString(it.startTime, "yyyy-MM-dd HH:mm:ss").time == startTime }
                findData?.let {
                    val d = arrayListOf<Any?>(DateUtil.getDateByString(it.startTime, "yyyy-MM-dd HH:mm:ss").time, it.sleepStatus)
                    heartRates.data!!.add(d)
                } ?: kotlin.run {
                    heartRates.data!!.add(null)
                }
                startTime += 300000
            }
            objArr.add(heartRates)
            renderChart(EchartOptionUtil.renderHeartRate(context, timeRange[0], objArr, null, ArrayList()))
        }
    }
}
