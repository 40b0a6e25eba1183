/*
 * Shows a modal form for adding one heart-rate reading, made of a date-time picker and a rate
 * field; both are read when OK is pressed and passed to valueChanged.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.View
import com.github.gzuliyujiang.dialog.ModalDialog
import com.gartaria.live.databinding.ActivityHeartRateAddLayoutBinding

class HeartRatePicker: ModalDialog {

    lateinit var dataBinding: ActivityHeartRateAddLayoutBinding

    constructor(activity: Activity) : super(activity)
    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
    }

    var valueChanged: ((time: String, value: String) -> Unit)? = null

    override fun createBodyView(): View {
        dataBinding = ActivityHeartRateAddLayoutBinding.inflate(layoutInflater, null, false)
        dataBinding.dtpvDate.activity = activity
        return dataBinding.root
    }

    override fun onOk() {
        // ':00' is appended to the picker's date-time text, and the rate is passed exactly as
        // typed, even when empty.
        val time = dataBinding.dtpvDate.getCurrentDateTime() + ":00"
        val value = dataBinding.etRate.text.toString()
        valueChanged?.invoke(time, value)
    }

    override fun onCancel() {
    }

}
