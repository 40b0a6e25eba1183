/*
 * Draws blood pressure records as an ECharts chart in one of two layouts, chosen by the view's
 * type. Type 0 gives one x position per record, with systolic, diastolic and heart rate series.
 * Any other type plots daytime and night systolic and diastolic values against the view's
 * allColumn labels. Both paths fill the series and a shared pointData list side by side, then pass
 * them to EchartOptionUtil.renderCharts1 and on to renderChart.
 */
package com.gartaria.live.view.echarts

import android.content.Context
import android.util.AttributeSet
import com.github.abel533.echarts.style.ItemStyle
import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.echarts.base.BaseEChartView
import com.gartaria.live.view.echarts.base.EchartOptionUtil
import com.whoyx.health.app.device.R

class BloodPressureChartView : BaseEChartView<Any?> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Entry point from the base view. The unchecked cast throws ClassCastException when the
     * argument is not a List, while wrong element types only fail once a record is read.
     */
    override fun bindData(it: Any?) {
        bindData(it as List<BloodPressureEntity>)
    }

    fun bindData(data: List<BloodPressureEntity>) {
        val series = arrayListOf<EchartOptionUtil.ChartObj>()
        val pointData = arrayListOf<Any>()
        ItemStyle().normal().color("#aa0000")
        when (type) {
            0 -> {
                // Builds one x-axis label per record, in list order, by passing recordTime and the
                // two patterns to DateUtils; these labels line up by index with the three series
                // below.
                val ppgRateDataList = data.map {
                    DateUtils.convertDateFormat(it.recordTime, "HH:mm", "yyyy-MM-dd HH:mm:ss")
                }
                val sbpSeries = EchartOptionUtil.ChartObj(getString(R.string.systolic_blood_pressure), arrayListOf())
                val dbpSeries = EchartOptionUtil.ChartObj(getString(R.string.diastolic_blood_pressure), arrayListOf())
                val heartRateSeries = EchartOptionUtil.ChartObj(getString(R.string.heart_rate), arrayListOf())
                // status 1 marks the point as highlighted
                data.forEachIndexed { index, bloodPressureEntity ->
                    sbpSeries.data.add(bloodPressureEntity.sbp)
                    dbpSeries.data.add(bloodPressureEntity.dbp)
                    heartRateSeries.data.add(bloodPressureEntity.heartRate)
                    // Each record adds three pointData entries of [index, value, flag], so n
                    // records give 3n entries; for example, index 2 with sbp 140 and sbpStatus 1
                    // adds [2, 140, true].
                    addPointData(
                        pointData,
                        listOf(index, bloodPressureEntity.sbp, bloodPressureEntity!!.sbpStatus == 1)
                    )
                    addPointData(
                        pointData,
                        listOf(index, bloodPressureEntity.dbp, bloodPressureEntity!!.dbpStatus == 1)
                    )
                    addPointData(
                        pointData,
                        listOf(
                            index,
                            bloodPressureEntity.heartRate,
                            bloodPressureEntity!!.heartRateStatus == 1
                        )
                    )
                }
                // This order (systolic, diastolic, heart rate) fixes the order of the series
                // handed to renderCharts1.
                series.add(sbpSeries)
                series.add(dbpSeries)
                series.add(heartRateSeries)
                val chartOption = EchartOptionUtil.renderCharts1(
                    context,
                    ppgRateDataList,
                    series,
                    pointData
                )
                renderChart(chartOption)
            }
            else -> {
                val allColumn = allColumn
                // The daytime series share one color and the night series share another.
                val sbpDaytimeSeries =
                    EchartOptionUtil.ChartObj(context.getString(R.string.systolic_morning), arrayListOf()).apply {
                        color = "#73C831"
                    }
                val sbpNightSeries =
                    EchartOptionUtil.ChartObj(context.getString(R.string.systolic_evening), arrayListOf()).apply {
                        color = "#1769E4"
                    }
                val dbpDaytimeSeries =
                    EchartOptionUtil.ChartObj(context.getString(R.string.diastolic_morning), arrayListOf()).apply {
                        color = "#73C831"
                    }
                val dbpNightSeries =
                    EchartOptionUtil.ChartObj(context.getString(R.string.diastolic_evening), arrayListOf()).apply {
                        color = "#1769E4"
                    }
                // Each column uses the first record whose recordData, reformatted with the view's
                // format, equals the column label; later records that map to the same column are
                // ignored.
                allColumn.forEachIndexed { index, time ->
                    val findLast =
                        data.firstOrNull { DateUtils.reformatDate(it.recordData, format) == time }
                    if (findLast != null) {

                        // A matched column adds one value to each of the four series and one
                        // pointData entry per value, all tagged with this column's index.
                        sbpDaytimeSeries.data.add(findLast.sbpDaytime)
                        findLast?.let {
                            addPointData(pointData, listOf(index, it!!.sbpDaytime, it!!.sbpDaytimeStatus==1))
                        }
                        sbpNightSeries.data.add(findLast.sbpNight)
                        findLast?.let {
                            addPointData(pointData, listOf(index, it!!.sbpNight, it!!.sbpNightStatus==1))
                        }
                        dbpDaytimeSeries.data.add(findLast.dbpDaytime)
                        findLast?.let {
                            addPointData(pointData, listOf(index, it!!.dbpDaytime, it!!.dbpDaytimeStatus==1))
                        }
                        dbpNightSeries.data.add(findLast.dbpNight)
                        findLast?.let {
                            addPointData(pointData, listOf(index, it!!.dbpNight, it!!.dbpNightStatus==1))
                        }
                    } else {
                        // A column with no record still adds null to every series, so each series
                        // keeps exactly one entry per column and stays aligned with allColumn.
                        sbpDaytimeSeries.data.add(null)
                        sbpNightSeries.data.add(null)
                        dbpDaytimeSeries.data.add(null)
                        dbpNightSeries.data.add(null)
                    }



                }
                // Every column adds one entry to each series, so these checks drop a series only
                // when allColumn is empty.
                if (sbpDaytimeSeries.data.size > 0) {
                    series.add(sbpDaytimeSeries)
                }
                if (sbpNightSeries.data.size > 0) {
                    series.add(sbpNightSeries)
                }
                if (dbpDaytimeSeries.data.size > 0) {
                    series.add(dbpDaytimeSeries)
                }
                if (dbpNightSeries.data.size > 0) {
                    series.add(dbpNightSeries)
                }
                val chartOption = EchartOptionUtil.renderCharts1(
                    context,
                    allColumn,
                    series,
                    pointData
                )
                // Only type 1 sets the x-axis label formatter to an empty string; other non-zero
                // types keep what renderCharts1 produced.
                if (type == 1) {
                    chartOption.xAxis()[0].axisLabel().formatter("")
                }
                renderChart(chartOption)
            }
        }
    }
}
