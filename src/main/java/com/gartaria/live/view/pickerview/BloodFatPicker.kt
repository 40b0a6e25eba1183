/*
 * Dialog that shows a date and a time for a blood fat entry, starting at today and the current
 * minute. createBodyView fills two LiveData holders and copies their values into the binding. The
 * layout reaches openDatePicker and openTimePicker through the bound handler, and each picker's
 * callback rewrites one holder and copies it back into the binding. Both open methods use the
 * lateinit fields, so createBodyView must have run first.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.TimePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.gartaria.live.databinding.ViewBloodFatPickerBinding
import app.datepicker.DateWheelConfigurer

import java.text.SimpleDateFormat
import java.util.Date

class BloodFatPicker(activity: Activity) : ModalDialog(activity) {
    lateinit var dataBinding: ViewBloodFatPickerBinding
    lateinit var currentDate: MutableLiveData<String>
    lateinit var currentTime: MutableLiveData<String>
    override fun onOk() {

    }

    override fun onCancel() {

    }

    override fun createBodyView(): View {
        currentDate = MutableLiveData(DateEntity.today().toString())
        currentTime = MutableLiveData(SimpleDateFormat("HH:mm").format(System.currentTimeMillis()))
        dataBinding = ViewBloodFatPickerBinding.inflate(layoutInflater, null, false)
        dataBinding.handler = this
        dataBinding.date = currentDate.value
        dataBinding.time = currentTime.value
        return dataBinding.root
    }

    fun openDatePicker() {
        val picker = DatePicker(activity).apply {
            DateWheelConfigurer.configure(wheelLayout, null)
        }
        picker.setOnDatePickedListener { year: Int, month: Int, day: Int ->
            currentDate.value = "$year-$month-$day"
            dataBinding.date = currentDate.value
        }
        picker.show()
    }

    fun openTimePicker() {
        val picker = TimePicker(activity)
        picker.setOnTimePickedListener { hour, minute, second ->
            val date = Date().apply {
                hours = hour
                minutes = minute
                seconds = second
            }

            currentTime.value = SimpleDateFormat("HH:mm").format(date)
            dataBinding.time = currentTime.value
        }
        picker.show()
    }
}
