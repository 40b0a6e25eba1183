/*
 * Shows a bottom sheet with a wheel of fixed durations in minutes, starts it on defaultTime when
 * that value is one of them, and returns the picked index and its minute value. TIME_OPTIONS both
 * fills the wheel labels and maps the picked index back, so the two always line up. dismiss lets
 * outside code close the sheet as well.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

// 选择时长（分钟）的对话框
class XAutoStuDownDialog(private val layout: Int) {
    var mdialog = BottomDialog("", "")

    // 可选择的时间选项（分钟）
    private val TIME_OPTIONS = listOf(5, 15, 30, 60, 120,180)

    /**
     * context is used only to read the localized minutes unit that is added to each label, for
     * example "30" plus that unit.
     */
    fun show(
        context: Context,
        title: String = "",
        defaultTime: Int = 30,
        onOk: (index: Int, timeValue: Int) -> Unit,
        onCancel: () -> Unit = {}
    ) {
        mdialog.show().setCustomView(object : OnBindView<BottomDialog>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val submitView = v.findViewById<TextView>(R.id.tv_submit)
                val dismissView = v.findViewById<TextView>(R.id.tv_dismiss)
                val timePicker =
                    v.findViewById<OptionWheelLayout>(R.id.dp_birth)
                val titleView = v.findViewById<TextView>(R.id.tv_title)

                // 设置标题
                titleView.text = title

                // 生成时间选项数据（分钟格式）
                val timeOptions = TIME_OPTIONS.map { "${it}${context.getString(R.string.minutes)}" }

                // 设置选择器数据
                timePicker.setData(timeOptions)

                // 设置默认时间
                val defaultIndex = if (TIME_OPTIONS.contains(defaultTime)) {
                    // indexOf gives the first match. A defaultTime that is not in the list, such
                    // as 45, falls back to index 0, which is 5 minutes.
                    TIME_OPTIONS.indexOf(defaultTime)
                } else {
                    0 // 默认选择第一个选项
                }
                timePicker.setDefaultPosition(defaultIndex)

                submitView.setOnClickListener {
                    val position = timePicker.wheelView.currentPosition
                    // The labels were built from TIME_OPTIONS in the same order, so the wheel
                    // position indexes it directly. Position 3 gives 60.
                    val selectedTime = TIME_OPTIONS[position]
                    onOk.invoke(position, selectedTime)
                    mdialog.dismiss()
                }

                dismissView.setOnClickListener {
                    onCancel.invoke()
                    mdialog.dismiss()
                }
            }
        }).setAllowInterceptTouch(false).setCancelable(true)
    }

    /**
     * Closes mdialog without calling onCancel, unlike the dismiss button inside the sheet.
     */
    fun dismiss() {
        mdialog.dismiss()
    }
}
