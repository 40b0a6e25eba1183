/*
 * Shows a dialog with a date and a time that start at today and the current minute, and lets the
 * user change each through a wheel picker. createContentView fills two LiveData holders and copies
 * their current values into the binding as plain strings. showDatePicker and showTimePicker open
 * pickers whose callbacks set the LiveData and then copy the value into the binding again, so
 * every change has to be pushed to the binding by hand.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.View

import androidx.lifecycle.MutableLiveData

import app.datepicker.DateWheelConfigurer

import com.gartaria.live.databinding.ViewBloodFatPickerBinding

import java.text.SimpleDateFormat
import java.util.Date

import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.TimePicker

import com.github.gzuliyujiang.dialog.BaseDialog

class BloodFatDateTimePicker(activity: Activity) : BaseDialog(activity) {
    lateinit var dataBinding: ViewBloodFatPickerBinding
    /**
     * Set only in createContentView, so the picker callbacks depend on the content view having
     * been created first.
     */
    lateinit var currentDate: MutableLiveData<String>
    lateinit var currentTime: MutableLiveData<String>
    override fun createContentView(): View {
        currentDate = MutableLiveData(com.github.gzuliyujiang.wheelpicker.entity.DateEntity.today().toString())

        val timeFormat = SimpleDateFormat("HH:mm")
        currentTime = MutableLiveData(timeFormat.format(System.currentTimeMillis()))

        dataBinding = ViewBloodFatPickerBinding.inflate(layoutInflater, null, false)
        dataBinding.handler = this
        // The binding gets a snapshot string, not the LiveData, so it does not follow later
        // setValue calls on its own.
        dataBinding.date = currentDate.value
        dataBinding.time = currentTime.value
        return dataBinding.root
    }

    fun showDatePicker() {
        val datePicker = DatePicker(activity)
        val wheelLayout = datePicker.getWheelLayout()
        DateWheelConfigurer.configure(wheelLayout, null)
        datePicker.setOnDatePickedListener { year, month, day ->
            onDateSelected(year, month, day)
        }
        datePicker.show()
    }

    fun showTimePicker() {
        val timePicker = TimePicker(activity)
        timePicker.setOnTimePickedListener { hour, minute, second ->
            onTimeSelected(hour, minute, second)
        }
        timePicker.show()
    }

    private fun onDateSelected(year: Int, month: Int, day: Int) {
        // Parts are not zero-padded: year 2024, month 3, day 5 gives "2024-3-5".
        currentDate.setValue("$year-$month-$day")
        dataBinding.date = currentDate.value
    }

    private fun onTimeSelected(hour: Int, minute: Int, second: Int) {
        // Only hour, minute and second are overwritten on a Date for now, and the pattern drops
        // seconds: 9, 5, 30 gives "09:05".
        val date = Date()
        date.hours = hour
        date.minutes = minute
        date.seconds = second

        val format = SimpleDateFormat("HH:mm")
        val formattedTime = format.format(date)
        currentTime.setValue(formattedTime)
        dataBinding.time = currentTime.value
    }

    override fun initData() {

    }

    override fun initView() {

    }
}
