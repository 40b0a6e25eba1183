package com.gartaria.live.view.pickerview

import android.view.View

import androidx.lifecycle.MutableLiveData

import app.datepicker.DateWheelConfigurer

import com.gartaria.live.databinding.ViewBloodFatPickerBinding

import java.text.SimpleDateFormat
import java.util.Date

import a6.a_2
import a6.h_2

import y5.i_2

class BloodFatDateTimePicker protected constructor() : i_2(null) {
    lateinit var dataBinding: ViewBloodFatPickerBinding
    lateinit var currentDate: MutableLiveData<String>
    lateinit var currentTime: MutableLiveData<String>
    override fun v(): View {
        currentDate = MutableLiveData(c6.a_2.m().toString())

        // HH:mm is a 24-hour format with no seconds, for example "14:05".
        val timeFormat = SimpleDateFormat("HH:mm")
        currentTime = MutableLiveData(timeFormat.format(System.currentTimeMillis()))

        dataBinding = ViewBloodFatPickerBinding.inflate(layoutInflater, null, false)
        dataBinding.handler = this
        // The binding receives plain strings, not the LiveData, so every later change must be
        // assigned to it again.
        dataBinding.date = currentDate.value
        dataBinding.time = currentTime.value
        return dataBinding.root
    }

    fun showDatePicker() {
        val datePicker = a_2(a)
        val wheelLayout = datePicker.E()
        DateWheelConfigurer.configure(wheelLayout, null)
        datePicker.F { year, month, day ->
            onDateSelected(year, month, day)
        }
        datePicker.show()
    }

    fun showTimePicker() {
        val timePicker = h_2(a)
        timePicker.F { hour, minute, second ->
            onTimeSelected(hour, minute, second)
        }
        timePicker.show()
    }

    private fun onDateSelected(year: Int, month: Int, day: Int) {
        // Parts are not zero-padded: year Y, month 3 and day 7 give "Y-3-7".
        currentDate.n("$year-$month-$day")
        dataBinding.date = currentDate.value
    }

    private fun onTimeSelected(hour: Int, minute: Int, second: Int) {
        // Only the hour, minute and second of the current Date are replaced. The HH:mm format
        // drops the seconds, so 9 and 5 show as "09:05".
        val date = Date()
        date.hours = hour
        date.minutes = minute
        date.seconds = second

        val format = SimpleDateFormat("HH:mm")
        val formattedTime = format.format(date)
        currentTime.n(formattedTime)
        dataBinding.time = currentTime.value
    }

    override fun C() {

    }

    override fun D() {

    }
}
