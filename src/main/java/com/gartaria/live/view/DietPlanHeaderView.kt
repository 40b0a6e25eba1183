/*
 * A header that shows one configured DatePickerView. Tapping its date opens a CalendarPickerPopup
 * with a "today" footer, seeded with the current selection. A date picked in the popup, or the
 * today button, is first written back into pickerView with setDate and then passed to
 * dateChangeCallback, so the shown date and the callback stay in step.
 */
package com.gartaria.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import calendar.CalendarDate
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.view.date.DatePickerView
import com.gartaria.live.view.pickerview.CalendarPickerPopup
import com.whoyx.health.app.device.R

class DietPlanHeaderView : BaseCustomView {
    /**
     * Assigned in init. Any member that reads it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickerView: DatePickerView
    /**
     * Receives the new date string after the popup or the today button changes it. It runs after
     * pickerView.setDate, so a listener that reads pickerView sees the new date.
     */
    var dateChangeCallback: ((String) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun showDatePickerDialog(view: View) {
        val footer = LayoutInflater.from(context).inflate(R.layout.view_diet_datepick_footer, this, false)
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException here.
        val picker = CalendarPickerPopup(context as Activity, footer)
        picker.setSelectedDate(pickerView.selectDate)
        footer.findViewById<Button>(R.id.btn_today).setOnClickListener { onTodayClicked(picker, it) }
        // The date is force-unwrapped, so a null from the popup throws before pickerView or the
        // callback is updated.
        picker.dateSelectListener = { date: String? ->
            pickerView.setDate(date!!)
            dateChangeCallback?.invoke(date)
        }
        picker.show()
    }

    private fun onTodayClicked(picker: CalendarPickerPopup, view: View) {
        // The popup is closed first. Today's date is then built from the current time in millis in
        // yyyy-MM-dd form, without reading the popup's selection.
        picker.dismiss()
        picker.scrollToCurrent()
        val date = DateUtils.formatTime(CalendarDate.now().timeMillis, "yyyy-MM-dd")
        pickerView.setDate(date)
        dateChangeCallback?.invoke(date)
    }

    override fun init(set: AttributeSet?) {
        orientation = VERTICAL
        pickerView = DatePickerView(context)
        pickerView.todayText = BaseApplication.instance.getString(R.string.today)
        pickerView.dateTextColor = "#333333"
        pickerView.dateFormat = "MM-dd"
        pickerView.textBold = true
        pickerView.dateBackground = R.drawable.bg_diet_calendar
        // Tapping the date area is the only path shown that opens the popup.
        pickerView.setTimeOnClickListener { view: View -> showDatePickerDialog(view) }
        addView(pickerView)
    }

    /**
     * Forwards to pickerView's own listener, which is separate from dateChangeCallback and set
     * independently of it.
     */
    fun setDateChangeListener(listener: DatePickerView.DateChangeListener) {
        pickerView.setDateChangeListener(listener)
    }
}
