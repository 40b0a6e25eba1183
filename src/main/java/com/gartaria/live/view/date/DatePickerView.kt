/*
 * Shows one day, week or month with previous and next arrows, and reports each shown period to a
 * DateChangeListener. A single Calendar holds the position. The arrows move it by the date type's
 * field and amount. Arrow moves, type changes, setDate calls and attaching to a window all end in
 * updateView, which formats the label and fires the listener. A forward step that lands after the
 * current moment is refused with a toast.
 */
package com.gartaria.live.view.date

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.gartaria.live.databinding.ViewDatePickerViewBinding
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.ToastUtils
import com.whoyx.health.app.device.R
import calendar.CalendarDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 年月日 支持设置起始时间点
 */
class DatePickerView : LinearLayout {
    /**
     * A non-null value is applied as tvTime's background resource. Null leaves the current
     * background in place.
     */
    var dateBackground: Int? = null
        set(value) {
            value?.let {
                dataBinding.tvTime.setBackgroundResource(it)
            }
            field = value
        }

    /**
     * WEEK has no field of its own: it steps 7 units of DAY_OF_MONTH.
     */
    val amount: Int
        get() = if (dateType == WEEK) 7 else 1

    companion object {
        const val DAY: Int = 0 //按天
        const val WEEK: Int = 1 //按周
        const val MONTH: Int = 2 //按月
    }

    private var dateType: Int = DAY
    /**
     * The calendar starts at the current time. setDate and setDateType change only the year, month
     * and day, so its time of day is kept and counts in the future check on tvNext.
     */
    private val calendar = Calendar.getInstance()
    private var dateChangeListener: DateChangeListener? = null
    private lateinit var dataBinding: ViewDatePickerViewBinding

    /**
     * 要显示的日期文字
     */
    var todayText: String? = null

    /**
     * 日期文字颜色
     */
    var dateTextColor: String? = null

    /**
     * 日期文字粗体
     */
    var textBold = false

    /**
     * 指定日期格式
     */
    var dateFormat: String? = null

    /**
     * Only updated for types other than WEEK and MONTH; it always holds a yyyy-MM-dd string.
     */
    var selectDate:String? = null

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    fun initBinding() {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_date_picker_view, this, true
        )
        dataBinding.tvPre.setOnClickListener {
            calendar.add(getFieldByDateType(), -amount)
            updateView()
        }
        dataBinding.tvNext.setOnClickListener {
            val checkCalendar = calendar.clone() as Calendar
            checkCalendar.add(getFieldByDateType(), amount)
            // The step is tried on a copy, so a refused step leaves calendar unchanged. For
            // example, in DAY mode on today, next lands about 24 hours past now and is refused.
            // Going back has no limit.
            if (checkCalendar.timeInMillis > System.currentTimeMillis()) {
                ToastUtils.showMessage("不能选择未来的日期")
            } else {
                calendar.add(getFieldByDateType(), amount)
                updateView()
            }
        }
    }

    fun getFieldByDateType(): Int {
        return when (dateType) {
            DAY -> Calendar.DAY_OF_MONTH
            WEEK -> Calendar.DAY_OF_MONTH
            MONTH -> Calendar.MONTH
            else -> Calendar.DAY_OF_MONTH
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is the first render, so a listener set before attaching receives the initial
        // period.
        updateView()
    }

    private fun updateView() {
        dateTextColor?.let {
            dataBinding.tvTime.setTextColor(Color.parseColor(it))
        }

        if (textBold) {
            dataBinding.tvTime.typeface = Typeface.DEFAULT_BOLD
        }

        val simpleDateFormat = when (dateType) {
            DAY -> SimpleDateFormat("yyyy-MM-dd")
            WEEK -> SimpleDateFormat("yyyy-MM-dd")
            MONTH -> SimpleDateFormat("yyyy-MM")
            else -> SimpleDateFormat("yyyy-MM-dd")
        }

        val time = simpleDateFormat.format(calendar.time)

        if (dateType == WEEK) {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // This local Calendar shadows the field. The Monday and Sunday adjustments happen on
            // it, so the shown position does not move.
            val calendar = Calendar.getInstance(Locale.CHINA)
            calendar.setFirstDayOfWeek(Calendar.MONDAY)
            calendar.setTimeInMillis(this.calendar.timeInMillis)
            // With Monday as the first day of the week, setting DAY_OF_WEEK stays inside the same
            // Monday to Sunday week. From a Wednesday, Monday is two days back and Sunday is four
            // days ahead.
            calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY //设置成周一
            val startTime = sdf.format(calendar.time)
            calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY //设置成周日
            val endTime = sdf.format(calendar.time)
            dataBinding.tvTime.text = "$startTime ~ $endTime"
            dateChangeListener?.onDateChanged(dateType, startTime, endTime)

        } else {
            // dateFormat and todayText only change the label. Listeners still receive the
            // yyyy-MM-dd or yyyy-MM string.
            dateFormat?.let {
                dataBinding.tvTime.text = DateUtils.reformatDate(time, it)
            } ?: let {
                dataBinding.tvTime.text = time
            }
            if (dateType == MONTH) {
                // time is yyyy-MM in this branch, so "$time-01" is the first day of the month shown.
                dateChangeListener?.onDateChanged(
                    dateType,
                    DateUtils.firstDayOfMonthOf("$time-01", "yyyy-MM-dd"),
                    DateUtils.lastDayOfMonthOf("$time-01", "yyyy-MM-dd")
                )
            } else {
                // 选中的是今天时显示 todayText
                if (CalendarDate.today().toDayKey() == CalendarDate.from(calendar).toDayKey() && todayText != null) {
                    dataBinding.tvTime.text = todayText
                }
                selectDate = time
                dateChangeListener?.onDateChanged(dateType, time, null)
            }
        }
    }

    /**
     * 设置初始时间
     */
    fun setDate(date: String) {
        // Expects a yyyy-MM-dd string. Fewer than three parts, or parts that are not numbers,
        // throw. The month is stored zero-based, so "03" becomes index 2. No future check is
        // applied here.
        val strDate = date.split("-")
        calendar[strDate[0].toInt(), strDate[1].toInt() - 1] = strDate[2].toInt()
        updateView()
    }

    fun interface DateChangeListener {
        fun onDateChanged(dateType: Int, startDate: String, endDate: String?)
    }

    fun setDateChangeListener(l: DateChangeListener) {
        dateChangeListener = l
    }

    fun setDateType(type: Int) {
        dateType = type
        // Changing the type resets the position to today's date before rendering.
        calendar[CalendarDate.today().year, CalendarDate.today().month - 1] = CalendarDate.today().day
        updateView()
    }

    fun setTimeOnClickListener(listener: View.OnClickListener) {
        dataBinding.tvTime.setOnClickListener(listener)
    }
}
