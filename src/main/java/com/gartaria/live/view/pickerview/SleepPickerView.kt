/*
 * Dialog for adding a sleep period: two date-time pickers for start and end, each given the
 * activity, and OK passes both values, each with ":00" appended, to sleepTimeChanged.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.github.gzuliyujiang.dialog.ModalDialog
import com.gartaria.live.databinding.ActivitySleepDataAddBinding

/**
 * 添加睡眠数据控件
 */
class SleepPickerView : ModalDialog {
    lateinit var dataBinding: ActivitySleepDataAddBinding

    var sleepTimeChanged: ((start: String, end: String) -> Unit)? = null

    constructor(activity: Activity) : super(activity)

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId)


    override fun createBodyView(): View {
        dataBinding = ActivitySleepDataAddBinding.inflate(LayoutInflater.from(activity), null, false)
        dataBinding.dtpvStart.activity = activity
        dataBinding.dtpvEnd.activity = activity
        return dataBinding.root
    }

    override fun onCancel() {

    }

    override fun onOk() {
        val start = dataBinding.dtpvStart.getCurrentDateTime()+":00"
        val end = dataBinding.dtpvEnd.getCurrentDateTime()+":00"

        // Both values go out as picked, in either order; while the callback is null, OK has no
        // effect.
        sleepTimeChanged?.invoke(start, end)
    }
}
