/*
 * Dialog for adding one blood-oxygen reading: the body holds a date-time picker and a numeric
 * field, and OK hands both to valueChanged. Both constructors relabel the header's OK button with
 * the add string.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.dialog.ModalDialog
import com.gartaria.live.R
import com.gartaria.live.databinding.ActivitySao2AddLayoutBinding
import com.gartaria.live.utils.ToastUtil

/**
 * 添加血氧数据控件
 */
class Sao2Picker : ModalDialog {
    lateinit var dataBinding: ActivitySao2AddLayoutBinding

    /**
     * Receives the timestamp and the reading; while it is null, OK does nothing.
     */
    var valueChanged: ((datetime: String, value: Int) -> Unit)? = null

    constructor(activity: Activity) : super(activity) {
        headerView.findViewById<TextView>(com.whoyx.health.app.device.R.id.dialog_modal_ok).text =
            context.getString(R.string.add)
    }

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        headerView.findViewById<TextView>(com.whoyx.health.app.device.R.id.dialog_modal_ok).text =
            context.getString(R.string.add)
    }


    override fun createBodyView(): View {
        dataBinding = ActivitySao2AddLayoutBinding.inflate(layoutInflater, null, false)
        dataBinding.dtpvDate.activity = activity
        return dataBinding.root
    }

    override fun onCancel() {

    }

    override fun onOk() {
        // Appends ":00" to whatever text the picker returns, so a value ending in minutes gains a
        // seconds field.
        val datetime = dataBinding.dtpvDate.getCurrentDateTime()+":00"
        val value = dataBinding.etRate.text.toString()
        // An empty field only shows a toast, and the callback is not called.
        if (value.isEmpty()) {
            ToastUtil.toast("请输入血氧值")
        } else {
            valueChanged?.invoke(datetime, value.toInt())
        }
    }
}
