/*
 * Shows a bottom sheet with an hour, minute and second wheel that runs from midnight up to the
 * moment the sheet is bound, and starts on that moment. It passes the picked time to onOk, or
 * calls onCancle. Because the clock is read inside onBind, every call to show gets a fresh upper
 * bound.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.Calendar

// 选择时间的对话框
class XAllTimeSelectDialog(private val layout: Int) {
    var mdialog = BottomDialog("", "");

    fun show(onOk: (hour: Int, minute: Int, second: Int) -> Unit, onCancle: () -> Unit) {
        mdialog.show().setCustomView(object : OnBindView<BottomDialog>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val  wheelLayout = v.findViewById<TimeWheelLayout>(R.id.dp_birth)
                val submit = v.findViewById<TextView>(R.id.tv_submit)
                val dismiss = v.findViewById<TextView>(R.id.tv_dismiss)
                // 获取当前时间
                val now = Calendar.getInstance()
                // HOUR_OF_DAY gives a 0–23 hour, which fits the 00:00:00 lower bound. Opened at
                // 14:05:30, the wheel allows 00:00:00 through 14:05:30.
                val currentHour = now.get(Calendar.HOUR_OF_DAY)
                val currentMinute = now.get(Calendar.MINUTE)
                val currentSecond = now.get(Calendar.SECOND)

                // This is the same instant as the upper bound, so the wheel starts on the latest
                // time that can be picked.
                val currentTime = TimeEntity.target(currentHour, currentMinute, currentSecond)

                // 设置时间范围：从 00:00:00 到当前时间，默认选中当前时间
                wheelLayout.setRange(
                    TimeEntity.target(0, 0, 0),
                    TimeEntity.target(currentHour, currentMinute, currentSecond),
                    currentTime
                )

                dismiss.setOnClickListener {
                    onCancle()
                    mdialog.dismiss()
                }

                submit.setOnClickListener {
                    // The bound is not updated while the sheet stays open, so no picked time can
                    // be later than the moment it opened.
                    val hour = wheelLayout.selectedHour
                    val minute = wheelLayout.selectedMinute
                    val second = wheelLayout.selectedSecond
                    onOk(hour, minute, second)
                    mdialog.dismiss()
                }
            }
        }).setAllowInterceptTouch(false).setCancelable(true)
    }

}
