/*
 * Turns a BloodGlucoseResponse into an ECharts option and passes it to the inherited renderChart;
 * setChartResp is the only entry point that does anything, since bindData is empty. When the
 * inherited type is 0, it draws one glucose series labelled by each reading's time, plus a point
 * list flagging glucoseStatus 1. For any other type, it lines up fasting (fbg) and post-meal (pbg)
 * values with the inherited allColumn slots. It then appends two series that hold no data points
 * and carry only mark lines for the alert and standard thresholds. The results depend on the
 * inherited type, format and allColumn being set before the call.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.github.abel533.echarts.data.PointData
import com.github.abel533.echarts.series.Line
import com.github.abel533.echarts.series.Series
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity
import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseResponse
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil
import com.gartaria.live.view.echarts.base.EchartOptionUtil.ChartObj
import com.whoyx.health.app.device.R

class BloodGlucoseChartView : BaseEChartView<List<BloodGlucoseEntity>> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    /**
     * A null response returns before renderChart, so nothing is redrawn.
     */
    fun setChartResp(resp: BloodGlucoseResponse?) {
        resp ?: return
        val data: List<BloodGlucoseEntity> = resp.dataList
        val dataList: MutableList<ChartObj> = ArrayList()
        val pointDatas: MutableList<Any> = ArrayList()
        when (type) {
            0 -> {
                dataList.also {
                    // One label per reading, in data order, made by reformatting recordTime with
                    // the HH:mm and yyyy-MM-dd HH:mm:ss patterns, so labels and values stay
                    // index-aligned.
                    val contents =
                        data.map { DateUtils.convertDateFormat(it.recordTime, "HH:mm", "yyyy-MM-dd HH:mm:ss") }
                    val bloodGlucoseObj =
                        ChartObj(getString(R.string.blood_glucose), ArrayList())
                    // Each reading adds a list of index, glucose and a status flag; for example, a
                    // third reading of 8.2 with glucoseStatus 1 adds [2, 8.2, true].
                    data.forEachIndexed { index, item ->
                        addPointData(
                            pointDatas,
                            listOf(
                                index, item.glucose, item.glucoseStatus == 1
                            )
                        )

                        bloodGlucoseObj.data.add(item.glucose)
                    }
                    dataList.add(bloodGlucoseObj)
                    renderChart(EchartOptionUtil.renderCharts1(context, contents, dataList, pointDatas))
                }
            }

            else -> {
                //时间列
                val allColumn: List<String> = allColumn
                //展示餐前餐后
                val beforeObj = ChartObj(context.getString(R.string.time_before_meal), ArrayList())
                beforeObj.color = "#E99D42"
                val afterObj = ChartObj(context.getString(R.string.time_after_meal), ArrayList())
                afterObj.color = "#68B829"
                // Each column gets exactly one entry in both series, so values stay aligned with
                // the axis; columns [Mon, Tue, Wed] with data only for Tue give [null, x, null].
                allColumn.forEach { columnTime ->
                    //时间相等则取出相同值的数据
                    val glucoseEntity = when (type) {
                        0 -> data.find { d ->
                            DateUtils.convertDateFormat(d.recordTime, format, "yyyy-MM-dd HH:mm:ss") == columnTime
                        }

                        else -> data.find { d ->
                            DateUtils.reformatDate(d.recordDate, format) == columnTime
                        }
                    }
                    // find returns the first matching entity, so a later record that reformats to
                    // the same column is ignored.
                    if (glucoseEntity != null) {
                        beforeObj.data.add(glucoseEntity.fbg)
                        afterObj.data.add(glucoseEntity.pbg)
                    } else {
                        beforeObj.data.add(null)
                        afterObj.data.add(null)
                    }
                }
                // Both sizes equal allColumn's size, so these series are left out only when
                // allColumn is empty.
                if (beforeObj.data.size > 0) {
                    dataList.add(beforeObj)
                }
                if (afterObj.data.size > 0) {
                    dataList.add(afterObj)
                }
                val option =
                    EchartOptionUtil.renderCharts1(context, allColumn, dataList, ArrayList())


                // Holds no data and exists only to carry the alert mark lines, which alertLine
                // builds as maps.
                val warningLineSeries: Series<Line> = Line()
                val warnDatas = ArrayList<Any>()
                // PointData.yAxis takes only an Integer, so an alert line goes in as a map that
                // keeps its fraction: 11.9 draws at 11.9.
                fun alertLine(line: PointData, y: Float) =
                    mapOf("name" to line.name, "itemStyle" to line.itemStyle(), "yAxis" to y)
                //告警线
                resp.warningLine?.let {
                    // This line gets no name, unlike the high and low lines, so the {b} label has
                    // no name to show.
                    val limitLine = PointData()
                    limitLine.itemStyle().normal().color("#D35254")
                    warnDatas.add(alertLine(limitLine, it))
                }
                //高告警线
                resp.maxWarningLine?.let {
                    val limitLine = PointData()
                    limitLine.name = context.getString(R.string.high_alert_line)
                    limitLine.itemStyle().normal().color("#D35254")
                    warnDatas.add(alertLine(limitLine, it))
                    // The y-axis top is set to 1.5 times the high alert value, so a high line of
                    // 10 gives an axis max of 15 and leaves space above the line.
                    val yAxis = option.yAxis()[0]
                    //设置最高点距离顶部距离
                    yAxis.max(it.toFloat() * 1.5f)
                }
                //低告警线
                resp.minWarningLine?.let {
                    val limitLine = PointData()
                    limitLine.name = context.getString(R.string.low_alert_line)
                    limitLine.itemStyle().normal().color("#D35254")
                    warnDatas.add(alertLine(limitLine, it))
                }

                // Like warningLineSeries, this series has no data points. It exists only to draw its
                // mark lines and give them a legend entry.
                val normalLineSeries: Series<Line> = Line()
                val normalLineData = ArrayList<Any>()
                //标准餐前点位
                resp.fbgStandardLine?.let {
                    val standStepLine = PointData()
                    standStepLine.name = context.getString(R.string.preprandial_standard)
                    standStepLine.itemStyle().normal().color("#59B44C")
                    // The standard lines pass their value straight to PointData.yAxis instead of
                    // going through alertLine.
                    standStepLine.yAxis(it)
                    normalLineData.add(standStepLine)
                }
                //标准餐后点位
                resp.pbgStandardLine?.let {
                    val standStepLine = PointData()
                    standStepLine.name = context.getString(R.string.postprandial_standard)
                    standStepLine.itemStyle().normal().color("#59B44C")
                    standStepLine.yAxis(it)
                    normalLineData.add(standStepLine)
                }
                // Both threshold series get the same mark-line styling, with 6-size labels that
                // show the item name and no end symbols.
                warningLineSeries.markLine().itemStyle().normal().label().textStyle().fontSize(6)
                warningLineSeries.markLine().itemStyle().normal().label()
                    .formatter("{b}") // 显示标签的文本，'{b}'在这里是一个数据项的名称占位符，它会被替换为数据项的名字
                warningLineSeries.markLine().symbol("none") // 不显示标记，仅显示标线
                val warningMarkLine = warningLineSeries.markLine()
                // The list is spread into the vararg data call, so an empty list adds no mark
                // lines.
                warningMarkLine.data(*warnDatas.toTypedArray())
                warningLineSeries.name(getString(R.string.warning_line))
                normalLineSeries.markLine().itemStyle().normal().label().textStyle().fontSize(6)
                normalLineSeries.markLine().itemStyle().normal().label().formatter("{b}")
                normalLineSeries.markLine().symbol("none")
                val normalMarkLine = normalLineSeries.markLine()
                normalMarkLine.data(*normalLineData.toTypedArray())
                normalLineSeries.name(getString(R.string.normal_line))
                // These legend names match the names of warningLineSeries and normalLineSeries, so the
                // legend entries are tied to those two series.
                option.legend().data().add(getString(R.string.warning_line))
                option.legend().data().add(getString(R.string.normal_line))
                // These are added after renderCharts1 has built the option, so they come after the
                // fasting and post-meal series.
                option.series().add(warningLineSeries)
                option.series().add(normalLineSeries)
                //type 为 1 时不展示x轴文字
                if (type == 1) {
                    // An empty formatter hides the x-axis label text, but the axis and its columns
                    // still control how values line up.
                    val xAxis = option.xAxis()[0]
                    val axisLabel = xAxis.axisLabel()
                    axisLabel.formatter("")
                }
                renderChart(option)
            }
        }
    }

    /**
     * Left empty, so data only reaches the chart through setChartResp.
     */
    override fun bindData(data: List<BloodGlucoseEntity>) {

    }
}
