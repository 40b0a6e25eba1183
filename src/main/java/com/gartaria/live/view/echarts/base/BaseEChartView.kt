/*
 * Abstract chart view built on the ECharts web view. Subclasses implement bindData, which
 * setChartData calls only with non-null data. type and timeRange together decide the x-axis
 * labels: allColumn builds the full label list, and getColumn turns one record date into a single
 * label. Page clicks reach onChartClick through the androidObject JavaScript bridge and are
 * forwarded to the registered ChartListener.
 */
package com.gartaria.live.view.echarts.base

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface

import com.github.abel533.echarts.style.ItemStyle
import com.gartaria.live.utils.DateUtils

abstract class BaseEChartView<T> : EChartsView {

    /**
     * type 0 gives hour labels and type 1 gives weekday names. Any other value, including null,
     * gives day-of-month labels.
     */
    var type: Int? = null

    @JvmField protected var timeRange: Array<out String?> = arrayOf()

    fun setTimeRange(range: Array<out String?>) {
        timeRange = range
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr
    )

    abstract fun bindData(chartData: T)

    open fun setDateType(type: Int?) {
        this.type = type
    }

    /**
     * A null range leaves the current timeRange unchanged, whereas setTimeRange always replaces
     * it.
     */
    fun setDateRange(range: Array<out String?>?) {
        if (range == null) {
            return
        }
        this.timeRange = range
    }

    /**
     * For example, type 0 yields "0" to "23". Any other type needs exactly two timeRange entries,
     * start then end, which DateUtils.listDatesBetween expands. Any other size yields an empty
     * list.
     */
    val allColumn: List<String> get() {
        var columns: List<String>
        when (type) {
            0 -> {
                val hours = ArrayList<String>()
                for (i in 0..23) {
                    hours.add(i.toString())
                }
                columns = hours
            }

            else -> {
                when (timeRange.size) {
                    2 -> {
                        val format: String = when (type) {
                            1 -> "EEE"
                            else -> "dd日"
                        }
                        columns =
                            DateUtils.listDatesBetween(timeRange[0], timeRange[1], format)
                    }

                    else -> columns = ArrayList()
                }
            }
        }
        return columns
    }

    val format: String get() {
        return when (type) {
            (0) -> "H:m"
            (1) -> "EEE"
            else -> "dd日"
        }
    }

    /**
     * If DateUtils.convertDateFormat throws, this falls back to recordTime, or to an empty string
     * when recordTime is null.
     */
    fun getTimeColumn(recordTime: String?): String? {
        var dateResult = recordTime
        try {
            dateResult = DateUtils.convertDateFormat(recordTime, "H:m", "yyyy-MM-dd HH:mm:ss")
        } catch (e: Exception) {
            dateResult = recordTime ?: ""
        }
        return dateResult
    }

    fun getColumn(recordDate: String?): String {
        var dateResult: String
        when (type) {
            1 -> {
                val date = DateUtils.reformatDate(recordDate, "MM-dd")
                dateResult = DateUtils.reformatDate(recordDate, "EEE")
            }

            else -> {
                dateResult = DateUtils.reformatDate(recordDate, "dd日")
            }
        }
        return dateResult
    }

    /**
     * The list needs at least three entries, or indexing throws. Entries 0 and 1 become a pair,
     * which is added only when entry 2 is exactly Boolean false. For example, listOf("3", 12,
     * false) adds ["3", 12], while a true or null third entry adds nothing.
     */
    fun addPointData(pointData: MutableList<in Array<Any?>>, arrayListOf: List<Any?>) {
        if (arrayListOf[2] == false) {
            pointData.add(arrayOf(arrayListOf[0], arrayListOf[1]))
        }
    }

    fun getString(stringId: Int): String {
        return context.getString(stringId)
    }

    private var chartListener: ChartListener? = null

    fun setChartListener(listener: ChartListener?) {
        chartListener = listener
    }

    interface ChartListener {
        fun onChartColumnsClick(params: String)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach and exposes this view to page script as androidObject, so the
        // page can call onChartClick.
        addJavascriptInterface(this, "androidObject")
    }

    /**
     * WebView calls bridge methods like this one on a background thread, not the main thread, so
     * the listener runs off the UI thread.
     */
    @JavascriptInterface
    fun onChartClick(params :String) {
        if (chartListener != null) {
            chartListener?.onChartColumnsClick(params)
        }
    }

    fun setChartData(list: T?) {
        // Null input is ignored, so whatever chart was drawn last stays on screen.
        if (list == null) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        bindData(list as T)
    }

    class SpecialPoint(val value:Any, val itemStyle: ItemStyle)

    /**
     * Null stays null, and normal points pass through unchanged. Any other point is wrapped in a
     * SpecialPoint whose item colour is set to "#aa0000", so it draws differently from normal
     * points.
     */
    fun getSpecialItem(value :Any?, isNormal:Boolean) : Any? {
        if (value == null) {
            return null
        }
        if (isNormal) {
            return value
        }

        val normalItemStyle = ItemStyle()
        normalItemStyle.normal().color("#aa0000")

        return SpecialPoint(value, normalItemStyle)
    }
}
