/*
 * Draws heart-rate charts from a list of HeartRateEntity in one of three layouts, chosen by the
 * inherited type field. Type 0 splits a single day into 5-minute slots, type 1 gives one max/min
 * pair per column, and type 2 places max/min points by day of month. A LifecycleOwner must be
 * supplied through setLifecycleOwner before data is bound. The series are built on a background
 * dispatcher inside that owner's lifecycleScope, and the finished option is rendered on the main
 * thread.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.github.abel533.echarts.axis.Axis
import com.gartaria.live.bean.entity.heartrate.HeartRateEntity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil
import com.gartaria.live.view.echarts.base.EchartOptionUtil.ChartObj
import com.whoyx.health.app.device.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeartRateChartView : BaseEChartView<Any?> {

    private var mlifecycleOwner: LifecycleOwner? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun bindData(data: List<HeartRateEntity>) {
        // Without an owner there is no scope to run in, so the data is dropped and nothing is
        // drawn.
        mlifecycleOwner?: return
        // The coroutine belongs to the owner's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed.
        mlifecycleOwner!!.lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                val result = java.util.ArrayList<ChartObj>()
                val chartRate = ChartObj(getString(R.string.heart_rate), mutableListOf())
                chartRate.color = "#C6170BFF"
                val chartMax = ChartObj(getString(R.string.high_heart_rate), mutableListOf())
                chartMax.color = "#c6170b"
                val chartMin = ChartObj(getString(R.string.low_heart_rate), mutableListOf())
                chartMin.color = "#68b829"
                // Type 0 fills only chartRate; the other types fill only chartMax and chartMin.
                if (type == 0) {
                    val timeStr = this@HeartRateChartView.timeRange.getOrNull(0)?.trim() ?: ""
                    // The first timeRange entry names the day. If it is missing or blank, the
                    // coroutine ends without rendering.
                    if (timeStr.isEmpty()) return@withContext
                    var longStart =
                        DateUtils.parseDateWithFormat("$timeStr 00:00:00", "yyyy-MM-dd HH:mm:ss").time
                    val longEnd =
                        DateUtils.parseDateWithFormat("$timeStr 23:59:59", "yyyy-MM-dd HH:mm:ss").time
                    // Group the day's readings into 5-minute buckets
                    val dateMap = HashMap<Long, HeartRateEntity>()
                    data.forEach {
                        val date = it.recordTime?.trim() ?: ""
                        if (date.isEmpty()) return@forEach
                        val datetime =
                            DateUtils.parseDateWithFormat(date, "yyyy-MM-dd HH:mm:ss").time
                        if (datetime < longStart || datetime > longEnd) {
                            return@forEach
                        }
                        // Each reading maps to the start of its 5-minute slot: 10:07:30 is 607.5
                        // minutes into the day, which gives index 121 and slot 10:05. A later
                        // reading in the same slot replaces the earlier one.
                        val index = ((datetime - longStart) / (5 * 60 * 1000)).coerceAtLeast(0L)
                        dateMap[longStart + index * (5 * 60 * 1000)] = it
                    }
                    // The loop walks 288 slots, from 00:00 to 23:55. It adds a [time, heartRate]
                    // pair where a reading exists and null otherwise, so the series keeps one
                    // entry per slot.
                    while (longStart <= longEnd) {
                        val entity = dateMap[longStart]
                        if (entity == null || entity.heartRate == null) {
                            chartRate.data.add(null)
                        } else {
                            chartRate.data.add(listOf(longStart, entity.heartRate))
                        }
                        longStart += 5 * 60 * 1000
                    }
                    result.add(chartRate)
                    val option =
                        EchartOptionUtil.renderHeartRate(context, timeStr, result, null, ArrayList())
                    withContext(Dispatchers.Main) {
                        this@HeartRateChartView.renderChart(option)
                    }
                } else {
                    // Columns are visited in the order of the inherited allColumn list, so for
                    // type 1 each series value sits at its column's position.
                    val allColumn = this@HeartRateChartView.allColumn
                    allColumn.forEach { day ->
                        if (type == 1) {
                            // The first entity whose recordDate, reformatted with the inherited
                            // format, equals the column label supplies that column. Unmatched
                            // columns get null in both series to keep the positions aligned.
                            val info = data.firstOrNull {
                                DateUtils.reformatDate(
                                    it.recordDate, this@HeartRateChartView.format
                                ) == day
                            }
                            if (info != null) {
                                chartMax.data.add(info.maxHeartRate)
                                chartMin.data.add(info.minHeartRate)
                            } else {
                                chartMax.data.add(null)
                                chartMin.data.add(null)
                            }
                        } else if (type == 2) {
                            // The column label must be a whole number once that character is
                            // removed, or toInt throws. It is compared with the day of month of
                            // each entity's start and end date.
                            val time = day.replace("日", "").toInt()
                            data.forEach {
                                val startTime = DateUtils.reformatDate(it.startDate, "dd").toInt()
                                val endTime = DateUtils.reformatDate(it.endDate, "dd").toInt()
                                // An entity adds a [day, value] pair to each series for every
                                // column matching its start or end day, so one spanning two
                                // columns is drawn at both.
                                if (time == startTime || time == endTime) {
                                    chartMax.data.add(listOf(time, it.maxHeartRate))
                                    chartMin.data.add(listOf(time, it.minHeartRate))
                                }
                            }
                        }
                    }
                    result.add(chartMax)
                    result.add(chartMin)
                    val option =
                        EchartOptionUtil.renderCharts1(context, allColumn, result, ArrayList())
                    if (type == 1) {
                        (option.xAxis()[0] as Axis<*>).axisLabel().formatter("")
                    }
                    // Rendering touches the view, so it runs on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        this@HeartRateChartView.renderChart(option)
                    }
                }
            }
        }
    }

    override fun bindData(data: Any?) {
        val data1 = data as List<HeartRateEntity>
        bindData(data1)
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.mlifecycleOwner = lifecycleOwner
    }

}
