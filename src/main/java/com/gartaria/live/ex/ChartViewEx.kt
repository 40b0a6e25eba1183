/*
 * Data-binding adapter that plots blood pressure records on a line chart, with one x position for
 * each minute of the day. Each record goes to the column whose "H:m" label matches its recordTime,
 * giving systolic, diastolic and heart-rate series. An invisible fourth series adds a zero point
 * at every column, so the x range always covers the whole day. The chart is restyled through init
 * before each data set is applied, and every axis label comes from a fixed formatter.
 */
package com.gartaria.live.ex

import android.graphics.Color
import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity
import com.gartaria.live.utils.DateUtil

object ChartViewEx {

    /**
     * Applies the fixed look: white background, no description, touch, drag and scale turned off,
     * x axis at the bottom and right y axis hidden.
     */
    fun init(mLineChar: LineChart) {
        mLineChar.apply {
            setDrawGridBackground(false)
            setBackgroundColor(Color.parseColor("#FFFFFF"))
            description.isEnabled = false
            setTouchEnabled(false)  //设置触摸
            setDragEnabled(false) //设置拖动
            setScaleEnabled(false) //设置缩放
            setPinchZoom(true)  //设置捏入缩放
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            axisRight.isEnabled = false //设置右边Y轴不可用
            xAxis.enableGridDashedLine(0f, 0f, 0f)
        }
    }

    @BindingAdapter(requireAll = false, value = ["chartData"])
    @JvmStatic
    fun setChartData(lineChart: LineChart, data: List<BloodPressureEntity>?) {
        // A null list leaves the chart untouched. An empty list still draws the invisible full-day
        // series.
        if (data == null) {
            return
        }

        init(lineChart)
        // Read once into a local, because the getter rebuilds the 1441-item list on every access.
        val dayColumns = dayColumns

        //初始化容器
        val mData1: MutableList<Entry> = ArrayList()
        val mData2: MutableList<Entry> = ArrayList()
        val mData3: MutableList<Entry> = ArrayList()
        val mData4: MutableList<Entry> = ArrayList()

        // For column i, only the first record whose time formats to that label is used. For
        // example, a record at 08:05:30 formats to "8:5" and lands at x = 8*60+5 = 485.
        dayColumns.forEachIndexed { i, t ->
            val entity = data.find {
                // A record with a null recordTime never matches a column and is skipped.
                it.recordTime?: return@find false
                DateUtil.format(it.recordTime, "H:m", "yyyy-MM-dd HH:mm:ss") == t
            }
            entity?.run {
                // A null systolic or diastolic value leaves a gap at that column. Each entry also
                // carries the raw value as its data object.
                sbp?.run {
                    mData1.add(Entry(i.toFloat(), toFloat(), sbp))
                }
                dbp?.run {
                    mData2.add(Entry(i.toFloat(), toFloat(), dbp))
                }
                mData3.add(Entry(i.toFloat(), heartRate.toFloat(), heartRate))
            }
            // A zero point at every column keeps the x axis spanning all 1441 columns, and the y
            // axis reaching 0, even when records are sparse.
            mData4.add(Entry(i.toFloat(), 0f, null, null))
        }

        // 创建LineDataSet对象
        val set1 = LineDataSet(mData1, "收缩压")
        set1.run {
            color = Color.parseColor("#1769E4")
            lineWidth = 2f
            setCircleColor(Color.parseColor("#1769E4"))
        }

        val set2 = LineDataSet(mData2, "舒张压")
        set2.run {
            color = Color.parseColor("#73C831")
            lineWidth = 2f
            setCircleColor(Color.parseColor("#73C831"))
        }

        val set3 = LineDataSet(mData3, "心率")
        set3.run {
            color = Color.parseColor("#FFD480")
            lineWidth = 2f
            setCircleColor(Color.parseColor("#FFD480"))
        }

        val set4 = LineDataSet(mData4, "")
        // Zero width and transparent colours, so this series shapes only the axis range and is
        // never seen.
        set4.lineWidth = 0f
        set4.color = Color.TRANSPARENT
        set4.setCircleColor(Color.TRANSPARENT)

        val dataSets = ArrayList<LineDataSet>()
        dataSets.run {
            add(set1)
            add(set2)
            add(set3)
            add(set4)
        }

        lineChart.data = LineData(dataSets)
        lineChart.xAxis.valueFormatter = DefaultValueFormatter()
        lineChart.animateX(300)
        lineChart.invalidate() // 刷新LineChart展示动画
    }

    /**
     * Returns the same label for every x value, whatever the column.
     */
    class DefaultValueFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // 固定占位标签
            return "test"
        }
    }

    private const val LINE_WIDTH = 2f
    /**
     * Builds the labels "0:0" through "23:59" plus a final "24:0", 1441 in all. They have no zero
     * padding, so they match the "H:m" output used when matching records.
     */
    val dayColumns: List<String>
        get() {
            var i = 0
            var j = 0
            val dayColumns: MutableList<String> = ArrayList()
            while (true) {
                dayColumns.add("$i:$j")
                // At minute 59 the hour rolls over and the break check is skipped. The loop
                // therefore stops only after adding "24:0", when j has become 1.
                if (j >= 59) {
                    i++
                    j = 0
                    continue
                }
                j++
                if (i >= 24 && j >= 0) {
                    break
                }
            }
            return dayColumns
        }
}
