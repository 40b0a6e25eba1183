/*
 * Sets up an MPAndroidChart line chart for one sleep record. The init block runs at construction
 * and fixes the viewport offsets, touch behaviour and a selection listener that only logs.
 * initData wraps the given entries in one filled bezier data set and attaches it. configChart lays
 * out the legend, a left y-axis whose integer levels 0 to 3 show caller-supplied text, and an
 * x-axis bounded by the record's start and end times and labelled as HH:mm. Entries therefore need
 * x values on the scale DateUtil.formatLong returns and y values from 0 to 4 to land inside the
 * axes, while NotShowNoDataText empties the chart instead.
 */
package com.gartaria.live.ui.view.home.sleep

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.util.Log

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.gartaria.live.R
import com.gartaria.live.bean.entity.sleep.SleepEntity
import com.gartaria.live.utils.DateUtil

/**
 * In the init block, mChart resolves to the SleepLineChart constructor parameter, so the
 * SleepLineChart-specific call there compiles. In the methods it resolves to this property, typed
 * only as LineChart.
 */
class LineChartUtils(val context: Context,mChart: SleepLineChart) {
    val mChart: LineChart = mChart
    /**
     * The marker gets a reference back to the chart before it is installed, so it can use the
     * chart when positioning itself on a highlighted entry.
     */
    fun setMarkerView(markerView: MarkerView) {
        markerView.chartView = mChart
        mChart.marker = markerView
    }

    /**
     * 没有数据的时候
     */
    fun NotShowNoDataText(message: String) {
        // Removes the current data, so any later redraw falls back to the no-data state.
        mChart.clear()
        mChart.notifyDataSetChanged()
        mChart.setNoDataText(message)
        // The message is stored but painted transparent, so the emptied chart shows a blank area
        // rather than visible text.
        mChart.setNoDataTextColor(Color.TRANSPARENT)
        mChart.invalidate()
    }




    /**
     * Replaces whatever data the chart held with a single data set built from values in the given
     * order. The label is what the legend shows when configChart enables it.
     */
    fun initData(label: String,values: ArrayList<Entry>) {
        // create a dataset and give it a type
        val set = LineDataSet(values,label)
        //设置线宽
        set.lineWidth = 1.5f
        // A text size of zero keeps per-point value numbers from being drawn.
        set.valueTextSize = 0f
        //绘制线条的颜色
        set.color = Color.parseColor("#26C6AC")
        //绘制圆点的颜色
        set.setCircleColor(Color.parseColor("#FF0000"))
        set.circleRadius = 2f

        //使用贝塞尔曲线
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        // Points are drawn without circles. Highlighting stays enabled but with a transparent
        // color (set below), so a tap still selects an entry and reaches the listener from init
        // and any marker, yet no highlight line is visible.
        set.setDrawCircles(false)
        //此处enable表示 拖动时 四向十字架线是否显示
        set.isHighlightEnabled = true
        //十字线颜色 transparent
        set.highLightColor = Color.TRANSPARENT
        //十字线宽
        set.highlightLineWidth = 1f

        set.setDrawFilled(true)
        // On API 18 and above the area under the line is filled with the fade_red drawable; older
        // devices get a plain white fill color.
        if (Utils.getSDKInt() >= 18) { // fill drawable only supported on api level 18 and above
            val drawable = ContextCompat.getDrawable(context, R.drawable.fade_red)
            set.fillDrawable = drawable
        } else {
            set.fillColor = Color.WHITE
        }
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set) // add the data sets
        // create a data object with the data sets
        val data = LineData(dataSets)
        mChart.data = data
        mChart.invalidate()
    }

    /**
     * Sets up the legend and axes but does not attach data, so initData has to supply the entries.
     * Axes are configured before the viewport reset and animation so the first animated draw uses
     * the new ranges and labels.
     */
    fun configChart(
        sleepingData: SleepEntity,
        mYLabels: List<String>,
        isShowLegend: Boolean
    ) { // 折线图设置
        isShowLegend(isShowLegend)


        // y轴
        initYAxis(mChart, mYLabels)
        // x轴
        initXAxis(mChart, sleepingData)
        val mViewPortHandler = mChart.viewPortHandler
        val matrix = Matrix()
        // Refreshing with an identity matrix discards any zoom or pan left over from earlier
        // touches (scaling and dragging are enabled in init), so each configuration starts
        // unzoomed.
        mViewPortHandler.refresh(matrix, mChart, false)
        // Animates the line in along the x-axis over 800 ms, which also redraws the chart.
        mChart.animateX(800) //动画
    }

    /**
     * isShowLegend 是否显示标题栏
     */
    private fun isShowLegend(isShowLegend: Boolean) {
        val legend = mChart.legend
        if (isShowLegend) {
            legend.isEnabled = true
            legend.textColor = Color.WHITE // 【标题栏字体颜色】
            legend.form = Legend.LegendForm.CIRCLE // 图标
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT // 【标题栏与图表关系】
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            legend.orientation = Legend.LegendOrientation.HORIZONTAL
            legend.yEntrySpace = 20f
            legend.formSize = 7f
            legend.textSize = 10f
            legend.xEntrySpace = 20f
        } else {
            legend.isEnabled = false
        }
    }

    /**
     * 初始x轴
     */
    private fun initXAxis(mChart: LineChart, sleepingData: SleepEntity) {


        // Both times are parsed from strings in the "yyyy-MM-dd HH:mm:ss" pattern and become the
        // fixed bounds of the x-axis below.
        val start: Long = DateUtil.formatLong(sleepingData.startTime, "yyyy-MM-dd HH:mm:ss")
        val end: Long = DateUtil.formatLong(sleepingData.endTime, "yyyy-MM-dd HH:mm:ss")

        val mXAxis = mChart.xAxis
        mXAxis.isEnabled = true
        mXAxis.position = XAxis.XAxisPosition.BOTTOM
        mXAxis.setAvoidFirstLastClipping(false) // 避免被裁剪
        mXAxis.setValueFormatter(object : ValueFormatter() { // 值格式转换器
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Each axis value is turned back into a clock time, so labels read like "23:30"
                // rather than raw numbers.
                return DateUtil.format(value.toLong(),"HH:mm")
            }
        })
        mXAxis.setDrawAxisLine(true) // 画轴线
        mXAxis.setAxisLineColor(Color.parseColor("#26C6AC")) // 轴线颜色
        mXAxis.setAxisLineWidth(1f) // 【X轴线的宽度】
        mXAxis.setDrawLabels(true) // 绘制轴label文字
        mXAxis.setTextColor(10)
        mXAxis.textColor = Color.parseColor("#26C6AC") // 轴线文字颜色
        mXAxis.setXOffset(0f) // 【X轴上的坐标字的偏移】
        mXAxis.setYOffset(10f) // 【X轴上的坐标字的偏移】
        // The visible x range is pinned to the record's span, so entries before startTime or after
        // endTime fall outside the plot.
        mXAxis.setAxisMinimum(start.toFloat())
        mXAxis.setAxisMaximum(end.toFloat())
        mXAxis.labelRotationAngle = -45F //设置x轴上的文字旋转角度
        mXAxis.setDrawGridLines(false) //不绘制x轴网格线
    }

    /**
     * 初始y轴
     */
    private fun initYAxis(mChart: LineChart, mLabels: List<String>) {
        // 右侧y轴
        val mAxisRight = mChart.axisRight
        mAxisRight.setDrawGridLines(false) // 不绘制网格
        mAxisRight.isEnabled = false // 不绘制 右侧y轴
        mAxisRight.textColor = Color.parseColor("#26C6AC") // 轴线的文字颜色
        mAxisRight.textSize = 10f
        mAxisRight.setDrawAxisLine(false) // 不画轴线
        mAxisRight.setDrawLabels(false) // 不绘制轴label文字
        //
// 左侧y轴
        //
        val mAxisLeft = mChart.axisLeft
        mAxisLeft.setDrawZeroLine(false)
        mAxisLeft.setDrawGridLines(false)
        mAxisLeft.isEnabled = true // 绘制y轴
        mAxisLeft.setDrawLabels(true) // 绘制轴label文字
        mAxisLeft.position =
            YAxis.YAxisLabelPosition.OUTSIDE_CHART // 【标签位置】绘制在图表外侧
        mAxisLeft.textColor = Color.parseColor("#26C6AC") // 轴线上的文字颜色
        mAxisLeft.setDrawAxisLine(true) // 画轴线
        mAxisLeft.setAxisLineColor(Color.parseColor("#26C6AC")) // 轴线颜色
        mAxisLeft.setAxisLineWidth(1f) // 【Y轴线的宽度】
        mAxisLeft.textSize = 10f // 【文字size】
        mAxisLeft.xOffset = 10f // 【左y轴上的坐标字的偏移】
        mAxisLeft.yOffset = 0f // 【左y轴上的坐标字的偏移】
        // With the range fixed to 0..4 and a forced label count of 5, labels fall exactly on 0, 1,
        // 2, 3 and 4.
        mAxisLeft.setAxisMaximum(4f)
        mAxisLeft.axisMinimum = 0f
        mAxisLeft.setLabelCount(5, true) //Y轴[上的lable的个数是5个]
        mAxisLeft.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Levels 0 to 3 map to mLabels by index, and a missing index or level 4 gives an
                // empty label. With three labels, 0, 1 and 2 show them while 3 and 4 stay blank.
                return when (value.toInt()) {
                    0 -> {
                        if (mLabels.size > 0) {
                            mLabels[0]
                        } else {
                            ""
                        }
                    }
                    1 -> {
                        if (mLabels.size > 1) {
                            mLabels[1]
                        } else {
                            ""
                        }
                    }
                    2 -> {
                        if (mLabels.size > 2) {
                            mLabels[2]
                        } else {
                            ""
                        }
                    }
                    3 -> {
                        if (mLabels.size > 3) {
                            mLabels[3]
                        } else {
                            ""
                        }
                    }
                    else -> ""
                }
            }
        }
    }

    init {
        mChart.setEnableDrawCross(true)
        mChart.setDrawGridBackground(false)
        // Fixed pixel offsets (left, top, right, bottom) replace the library's automatic offset
        // calculation, so the plot area does not change with label widths.
        mChart.setViewPortOffsets(150f, 70f, 70f, 100f)
        mChart.setDrawBorders(false)


        mChart.setScaleEnabled(true)
        mChart.setDragEnabled(true)
        // Keeps the no-data state blank until NotShowNoDataText changes it.
        mChart.setNoDataText("")
        mChart.description.isEnabled = false
        // Only logs the selected entry, the visible x range and the chart's min and max values;
        // selection triggers no other action here.
        mChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                Log.i("Entry selected", e.toString())
                Log.i("LOW HIGH", "low: " + mChart.lowestVisibleX + ", high: " + mChart.highestVisibleX)
                Log.i(
                    "MIN MAX", "xMin: " + mChart.xChartMin
                            + ", xMax: " + mChart.xChartMax
                            + ", yMin: " + mChart.yChartMin
                            + ", yMax: " + mChart.yChartMax
                )
            }

            override fun onNothingSelected() {
                Log.i("Nothing selected", "Nothing selected.")
            }
        })
    }

}
