/*
 * Builds ECharts option objects (GsonOption from the abel533 ECharts Java library) for line, bar,
 * scatter and pie charts, so that a caller can serialize them and hand them to an ECharts view.
 * Each public method starts from an empty GsonOption, adds tooltip, legend and axes, then adds one
 * series per ChartObj and returns the finished option. The only per-series inputs are ChartObj
 * instances, whose name, data and optional colors drive naming and styling. Abnormal readings
 * arrive as a separate pointData list, which renderRedPoint turns into red mark points on a given
 * series. The methods share no state, so they can be called in any order.
 */
package com.gartaria.live.view.echarts.base

import android.content.Context
import com.github.abel533.echarts.axis.CategoryAxis
import com.github.abel533.echarts.axis.TimeAxis
import com.github.abel533.echarts.axis.ValueAxis
import com.github.abel533.echarts.code.Position
import com.github.abel533.echarts.code.Trigger
import com.github.abel533.echarts.json.GsonOption
import com.github.abel533.echarts.series.Bar
import com.github.abel533.echarts.series.Line
import com.github.abel533.echarts.series.Pie
import com.github.abel533.echarts.series.Scatter
import com.github.abel533.echarts.series.Series
import com.github.abel533.echarts.style.ItemStyle
import com.gartaria.live.utils.DateUtils
import com.whoyx.health.app.device.R

object EchartOptionUtil {
    /**
     * Unwraps chart entries to plain values. A SpecialPoint becomes its value. An ArrayList whose
     * element at index 1 is a SpecialPoint is replaced by that point's value alone, so [t,
     * SpecialPoint(v)] becomes v. Anything else is copied as is. Lists reaching the ArrayList
     * branch must hold at least two elements, because index 1 is read.
     */
    private fun getTrueData(data: List<Any>): MutableList<Any> {
        val list = mutableListOf<Any>()
        for (item in data) {

            when (item) {
                is BaseEChartView.SpecialPoint -> {

                    list.add(item.value)
                }
                is ArrayList<*> -> {
                    if (item[1] is BaseEChartView.SpecialPoint) {

                        val point = item[1] as BaseEChartView.SpecialPoint
                        list.add(point.value)
                    } else {
                        list.add(item)
                    }
                }
                else -> {
                    list.add(item)
                }
            }
        }
        return list
    }

    /**
     * Adds one red circular mark point, size 7, to the series' markPoint for every entry of list
     * that is an Array. Entries that are not arrays are skipped. Only elements 0 and 1 are used,
     * so each array needs at least two elements.
     */
    private fun renderRedPoint(
        line: Series<*>,
        list: List<Any?>,
    ) {
        if (list.isNotEmpty()) {
            for (pos in list.filterIsInstance<Array<*>>()) {
                // only the x/y coordinate of each point is used
                val data = RedPointData(listOf(pos[0], pos[1]))
                val itemStyle = ItemStyle()
                itemStyle.normal().color("#D72121")
                // The style, symbol and size are set again on every iteration, always with the
                // same values, so the data list is the only thing that grows.
                line.markPoint().itemStyle(itemStyle).symbol("circle")
                    .symbolSize(7).data().add(data)
            }
        }
    }

    /**
     * Maps a range code to a date pattern: 0 gives hour:minute, 1 gives the abbreviated weekday, 2
     * gives day-of-month with a 日 suffix. Null or any other code returns an empty string.
     */
    fun getDateTypeFormatter(type: Int?): String {
        return when (type) {
            0 -> "HH:mm"
            1 -> "EEE"
            2 -> "dd日"
            else -> ""
        }
    }

    /**
     * Builds a grouped bar chart with seven fixed, named series over a category axis taken from
     * xAxis. Each series takes only the first element of its own array, so an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getLineChartOptions(
        xAxis: Array<Any>,
        yAxis: Array<Any>,
        yAxis2: Array<Any>,
        yAxis3: Array<Any>,
        yAxis4: Array<Any>,
        yAxis5: Array<Any>,
        yAxis6: Array<Any>,
        yAxis7: Array<Any>,
    ): GsonOption {
        val option = GsonOption()
        option.tooltip().trigger(Trigger.axis)
        val line0 = ValueAxis()
        option.yAxis(line0)
        val dataAxismeiName = CategoryAxis()
        dataAxismeiName.axisLine().onZero(false)
        dataAxismeiName.boundaryGap(true)
        dataAxismeiName.data(*xAxis)
        option.xAxis(dataAxismeiName)
        val line = Bar()
        val line2 = Bar()
        val line3 = Bar()
        val line4 = Bar()
        val line5 = Bar()
        val line6 = Bar()
        val line7 = Bar()
        line.name("学院路").data(yAxis[0]).itemStyle().normal()
        line2.name("联想路").data(yAxis2[0]).itemStyle().normal()
        line3.name("医院路").data(yAxis3[0]).itemStyle().normal()
        line4.name("幸福路").data(yAxis4[0]).itemStyle().normal()
        line5.name("环城快速路").data(yAxis5[0]).itemStyle().normal()
        line6.name("环城高速").data(yAxis6[0]).itemStyle().normal()
        line7.name("停车场").data(yAxis7[0]).itemStyle().normal()
        option.series(line, line2, line3, line4, line5, line6, line7)
        return option
    }

    /**
     * Builds a single line series over a category axis. The columns give the category labels, and
     * data supplies one value per column in the same order.
     */
    fun renderCharts(columns: List<String>, data: List<Any>): GsonOption {
        val option = GsonOption()
        option.tooltip().trigger(Trigger.axis)
        option.legend("1")
        option.legend("2")
        option.legend("3")
        option.legend("幸福路")
        option.legend("环城快速路")
        option.legend("环城高速")
        option.legend("停车场")
        option.yAxis(ValueAxis())
        val dataAxis = CategoryAxis()
        dataAxis.axisLine().onZero(false)
        dataAxis.boundaryGap(true)
        dataAxis.data(*columns.toTypedArray())
        option.xAxis(dataAxis)
        val line = Line()
        line.name("test")
        line.data(*data.toTypedArray())
            .itemStyle().normal()
        option.series(line)
        return option
    }

    fun renderCharts1(
        context: Context,
        columns: List<String>,
        data: List<ChartObj>,
        pointData: List<Any?>,
    ): GsonOption {
        // Delegates with a null columnsFormatter, so the category labels keep their default
        // formatting.
        return renderCharts1(context, columns, data, null, pointData)
    }

    /**
     * Draws smooth lines on a hidden y axis. All series share stack "a", so each series is drawn
     * on top of the sum of the series before it. Every point shows its value inside a rounded
     * label box colored by borderColor.
     */
    fun renderHealthChart(columns: List<String>, data: List<ChartObj>): GsonOption {
        val option = GsonOption()
        option.tooltip().trigger(Trigger.axis)
        val yAxis = ValueAxis()
        yAxis.show(false)
        option.yAxis(yAxis)
        val xAxis = CategoryAxis()
        xAxis.axisLine().onZero(false).lineStyle().color("#B2B9BF")
        // With boundaryGap false, the first and last points sit on the axis edges rather than in
        // the middle of a band.
        xAxis.boundaryGap(false)
        xAxis.data(*columns.toTypedArray())
        option.xAxis(xAxis)
        for (obj in data) {
            val line = Line()
            line.smooth(true)
            line.stack("a")
            line.label().normal().borderColor(obj.borderColor)
                .borderRadius(10)
                .formatter("  {c}  ")
                .borderWidth(12)
                .position(Position.inside)
                .show(true).textStyle().color("#FFFFFF")
            line.name(obj.name)
            // Every point except the last is added raw. For data [3, 5, 8], the values 3 and 5 go
            // in unchanged, while 8 is wrapped with an item style carrying lastBorderColor. A null
            // last value adds null, and empty data adds no points.
            obj.data.forEachIndexed { index, any ->
                if (index != obj.data.size - 1) {
                    line.data().add(any)
                } else {
                    // 最后一个
                    val itemStyle = ItemStyle()
                    itemStyle.normal().borderColor(obj.lastBorderColor)
                    val labelObj = any?.let {
                        HomePageLineObj(it, itemStyle)
                    }

                    line.data().add(labelObj)
                }
            }
            obj.color?.let {
                line.itemStyle().normal().color(obj.color)
            }
            option.series(line)
        }
        return option
    }


   /**
    * Draws lines on a time axis fixed to one calendar day. date must parse with the pattern
    * yyyy-MM-dd. If either parse result is null, the !! operators throw NullPointerException. Each
    * data point must carry its own time value, because the axis has no category list.
    */
   fun renderHeartRate(
        context: Context,
        date: String?,
        data: List<ChartObj>,
        columnsFormatter: String?,
        pointData: List<Any?>,
    ): GsonOption {
        val option = GsonOption()
        option.tooltip().trigger(Trigger.axis)
        // The same legend item size is set again for every series, so the number of series does
        // not change the result.
        for (o in data) {
            option.legend(o.name).legend().align
            option.legend().itemHeight(10).itemWidth(15)
        }
        val yAxis0 = ValueAxis()
        yAxis0.axisLine().lineStyle().color("#EEEEEE")
        yAxis0.axisLine().show(true)
        yAxis0.axisLabel().textStyle().color("#999999")
        option.yAxis(yAxis0)

        val xAxis = TimeAxis()
        // This is the ECharts time template, so ticks read like 08:30.
        xAxis.axisLabel().formatter("{HH}:{mm}")
        xAxis.boundaryGap(true)
        xAxis.axisLine().onZero(false)
        xAxis.axisLine().lineStyle().color("#EEEEEE")
        xAxis.axisTick().inside(true)
        xAxis.axisLabel().textStyle().color("#999999")
        val startDate = DateUtils.parseDateWithFormat("$date 00:00:00", "yyyy-MM-dd HH:mm:ss")
        val endDate = DateUtils.parseDateWithFormat("$date 23:59:59", "yyyy-MM-dd HH:mm:ss")
        xAxis.min(startDate!!.time)
        xAxis.max(endDate!!.time)
        option.xAxis(xAxis)

        for (obj in data) {
            val line = Line()
            line.name(obj.name).data(*obj.data.toTypedArray())
            obj.color?.let {
                line.itemStyle().normal().color(obj.color).lineStyle().width(1)
            }
            line.smooth(true)
            line.areaStyle().color("#EA392C4D")
            // A line with several points gets 1-pixel circles, which leaves the curve nearly
            // unmarked. A single point keeps the default circle size, so it stays visible.
            if (obj.data.size > 1) {
                line.symbol("circle").symbolSize(1)
            } else {
                line.symbol("circle")
            }
            // 添加心率异常的点
            val scatter = Scatter()
            scatter.name(context.getString(R.string.abnormal_data))
            scatter.itemStyle().normal().color("#D72121")
            renderRedPoint(scatter, pointData)
            option.series(line, scatter,)
        }
        // The abnormal-data legend entry is added only when there are abnormal points. Without it,
        // the scatter series has no legend entry.
        if (pointData.isNotEmpty()) {
            option.legend().getData().add(context.getString(R.string.abnormal_data))
        }
        return option
    }



    /**
     * Works like renderHeartRate, but puts the abnormal mark points directly on each line instead
     * of on a separate scatter series, and styles neither axis. Lines with more than one point
     * draw no symbols at all.
     */
    fun renderHeartRateChart(
        date: String?,
        data: List<ChartObj>,
        pointData: List<Any?>,
        area: Boolean,
    ): GsonOption {
        val option = GsonOption()
        option.tooltip().trigger(Trigger.axis)
        for (o in data) {
            option.legend(o.name).legend().align
        }
        val yAxis0 = ValueAxis()
        option.yAxis(yAxis0)

        val xAxis = TimeAxis()
        xAxis.axisLine().onZero(false)
        xAxis.boundaryGap(true)
        xAxis.axisLabel().formatter("{HH}:{mm}")
        option.xAxis(xAxis)
        val startDate = DateUtils.parseDateWithFormat("$date 00:00:00", "yyyy-MM-dd HH:mm:ss")
        val endDate = DateUtils.parseDateWithFormat("$date 23:59:59", "yyyy-MM-dd HH:mm:ss")
        xAxis.min(startDate!!.time)
        xAxis.max(endDate!!.time)

        for (obj in data) {
            val line = Line()
            line.name(obj.name).data(*obj.data.toTypedArray())
            obj.color?.let {
                line.itemStyle().normal().color(obj.color).lineStyle().width(1)
            }
            line.smooth(true)
            line.areaStyle().color("#EA392C4D")
            if (obj.data.size > 1) {
                line.symbol("none")
            } else {
                line.symbol("circle")
            }
            renderRedPoint(line, pointData)
            option.series(line)
        }

        return option
    }

    /**
     * Draws stacked bars on a hidden y axis. All bars share stack "1", so each category shows one
     * column split into one segment per ChartObj, in list order. No tooltip is configured.
     */
    fun renderSleepChart(columns: List<String>, data: List<ChartObj>): GsonOption {
        val option = GsonOption()
        for (obj in data) {
            option.legend(obj.name)
        }
        val yAxis0 = ValueAxis()
        yAxis0.show(false)
        option.yAxis(yAxis0)

        val xAxis = CategoryAxis()
        xAxis.axisLine().onZero(false)
        xAxis.boundaryGap(true)
        xAxis.data(*columns.toTypedArray())
        xAxis.axisLine().lineStyle().color("#EEEEEE")
        xAxis.axisTick().inside(true)
        xAxis.axisLabel().textStyle().color("#999999")

        option.xAxis(xAxis)
        for (obj in data) {
            val bar = Bar()
            bar.name(obj.name)
            bar.data(*obj.data.toTypedArray())
            bar.stack("1")
            obj.color?.let {
                bar.itemStyle().normal().color(obj.color)
            }
            option.series(bar)
        }
        return option
    }

    /**
     * Builds a single donut pie whose ring spans from 60% to 75% of the radius, with one slice per
     * ChartObj.
     */
    fun renderSleepCircular(
        context: Context,
        columns: List<String>,
        data: List<ChartObj>,
    ): GsonOption {
        val option = GsonOption()
        for (obj in data) {
        }
        option.yAxis(ValueAxis())
        val xAxis = CategoryAxis()
        xAxis.axisLine().show(false)
        xAxis.boundaryGap(false)
        xAxis.data(*columns.toTypedArray())

        option.xAxis(xAxis)
        val masterTypes = arrayOf("a")
        // masterTypes holds one entry, so exactly one pie series is produced.
        for (masterType in masterTypes) {
            val pie = Pie()
            pie.name("name")
                .radius("60%", "75%")
            // This local class serializes as {name, value, itemStyle}, the object shape ECharts
            // expects for a pie data item.
            class Value(val name: String, val value: Any, var itemStyle: ItemStyle? = null)
            for (obj in data) {
                // Only the first element of each ChartObj's data becomes the slice value, so an
                // empty list throws. A null first element adds a null slice.
                val value = obj.data[0]?.let { Value(obj.name, it) }
                value?.itemStyle = ItemStyle()
                value?.itemStyle?.normal()?.color(obj.color)
                pie.data().add(value)
            }
            // The label text comes from a string resource and is placed at the ring's center, with
            // the leader line hidden.
            pie.label().normal().formatter(context.getString(R.string.sleep_proportion)).position(Position.center).show(true)
            pie.label().normal().labelLine().show(false)
            option.series(pie)
        }
        return option
    }

    /**
     * Draws stacked bars in the same way as renderSleepChart, but adds an axis tooltip and a
     * visible y axis. It reserves 15% of the chart width on the left for the y-axis labels.
     */
    fun renderStepChart(columns: List<String>, data: List<ChartObj>): GsonOption {
        val option = GsonOption()
        option.tooltip().trigger(Trigger.axis)
        option.grid().left("15%")
        for (obj in data) {
            option.legend(obj.name)
        }
        val yAxis0 = ValueAxis()
        option.yAxis(yAxis0)

        val xAxis = CategoryAxis()
        xAxis.axisLine().onZero(false)
        xAxis.boundaryGap(true)
        xAxis.data(*columns.toTypedArray())

        option.xAxis(xAxis)
        for (obj in data) {
            val bar = Bar()
            bar.name(obj.name)
            bar.data(*obj.data.toTypedArray())
            bar.stack("1")
            obj.color?.let {
                bar.itemStyle().normal().color(obj.color)
            }
            option.series(bar)
        }
        return option
    }

    /**
     * Draws one line and one abnormal-point scatter series per ChartObj. The kind of x axis
     * depends on how many columns there are.
     */
    fun renderCharts1(
        context: Context,
        columns: List<String>,
        data: List<ChartObj>,
        columnsFormatter: String?,
        pointData: List<Any?>,
    ): GsonOption {
        val option = GsonOption()
        option.tooltip().trigger(Trigger.axis)
        for (o in data) {
            // Legend markers are 5 by 5, smaller than the 15 by 10 used in renderHeartRate.
            option.legend(o.name).legend().itemHeight(5).itemWidth(5)
        }
        val yAxis0 = ValueAxis()
        yAxis0.axisLine().lineStyle().color("#EEEEEE")
        yAxis0.axisLine().show(true)
        yAxis0.axisLabel().textStyle().color("#999999")
        option.yAxis(yAxis0)
        for (obj in data) {
            val line = Line()
            line.name(obj.name).data(*obj.data.toTypedArray())
            obj.color?.let {
                line.itemStyle().normal().color(obj.color)
            }
            // 添加心率异常的点
            val scatter = Scatter()
            scatter.name(context.getString(R.string.abnormal_data))
            scatter.itemStyle().normal().color("#D72121")
            renderRedPoint(scatter, pointData)
            option.series(line, scatter,)
        }
        // With 101 or more columns, a time axis is used and the column labels are ignored, so the
        // data must carry time values. With 100 or fewer, a category axis uses the columns
        // directly.
        if (columns.size > 100) {
            val xAxis = TimeAxis()
            xAxis.axisLabel().formatter("")
            xAxis.boundaryGap(true)
            xAxis.axisLine().onZero(false)
            xAxis.axisLine().lineStyle().color("#EEEEEE")
            xAxis.axisTick().inside(true)
            xAxis.axisLabel().textStyle().color("#999999")
            xAxis.splitLine().show(true)
            option.xAxis(xAxis)
        } else {
            val xAxis = CategoryAxis()
            xAxis.data(*columns.toTypedArray())
            // The optional formatter applies only to the category axis branch.
            columnsFormatter?.let { xAxis.axisLabel().formatter(it) }
            xAxis.boundaryGap(true)
            xAxis.axisLine().onZero(false)
            xAxis.axisLine().lineStyle().color("#EEEEEE")
            xAxis.axisTick().inside(true)
            xAxis.axisLabel().textStyle().color("#999999")
            xAxis.splitLine().show(true)
            option.xAxis(xAxis)
        }
        if (pointData.isNotEmpty()) {
            option.legend().getData().add(context.getString(R.string.abnormal_data))
        }

        return option
    }

    /**
     * Draws plain smooth lines over a category axis. A value label box is added only for series
     * that have a borderColor, and area fill is added only when areaStyle is true.
     */
    fun renderCharts1(
        columns: List<String>,
        data: List<ChartObj>,
        areaStyle: Boolean,
    ): GsonOption {
        val option = GsonOption()
        option.tooltip().trigger(Trigger.axis)
        for (o in data) {
            option.legend(o.name)
        }
        val yAxis0 = ValueAxis()
        option.yAxis(yAxis0)

        val xAxis = CategoryAxis()
        xAxis.axisLine().onZero(false)
        xAxis.boundaryGap(false)
        xAxis.data(*columns.toTypedArray())

        option.xAxis(xAxis)
        for (obj in data) {
            val line = Line()
            line.smooth(true)
            if (obj.borderColor != null) {
                line.label().normal().borderColor(obj.borderColor)
                    .borderRadius(10)
                    .formatter("  {c}  ")
                    .borderWidth(12)
                    .position(Position.inside)
                    .show(true).textStyle().color("#FFFFFF")
            }
            line.name(obj.name).data(*obj.data.toTypedArray())
            if (areaStyle) {
                // Calling areaStyle() creates an area style with no settings, which ECharts
                // renders as a default fill under the line.
                line.areaStyle()
            }
            option.series(line)
        }

        return option
    }

    private fun sleepChartFormatter(): String {
        // This is a JavaScript tooltip formatter. ECharts passes the hovered entries as an array,
        // and the function formats the first entry's axis value as hour:minute.
        return """function(value){return echarts.time.format(value[0].axisValue,'HH:mm');}"""
    }

    private fun stepChartFormatter(): String {
        return """function(value){return echarts.time.format(value[0].axisValue,'HH:mm');}"""
    }

    /**
     * Describes one series: its display name, its ordered values and optional styling. Because
     * name and data are the constructor properties, they are the only fields that equals, hashCode
     * and copy take into account.
     */
    data class ChartObj(var name: String, var data: MutableList<Any?>) {
        var value: Any? = null
        var unit: String? = null
        var borderColor: String? = null
        var lastBorderColor: String? = null
        var color: String? = null
    }

    /**
     * Wraps a chart value together with an item style. Gson serializes the style under the field
     * name label.
     */
    class HomePageLineObj(val value: Any, val label: ItemStyle)
    /**
     * Holds the mark point position that renderRedPoint builds from the first two elements of each
     * abnormal-point array.
     */
    class RedPointData(val coord: List<Any?>)
}
