/*
 * Shows a bottom sheet with an hour, minute and optional second wheel, and returns the picked time
 * to onOk. show() is the short form of showWithSeconds, with no default time and no seconds
 * column. The view's onBind uses defaultTime to decide whether the day is today. For today, the
 * wheel's preset and its upper limit are both the current time, so a later time can't be chosen.
 * For any other day, noon is preset and the whole day is allowed. Submit and cancel call their
 * callbacks and then dismiss the wrapper's single BottomDialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.gartaria.live.utils.DateUtils
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog
import java.util.Calendar

class TimePickDialog(private val layoutId: Int) {
    private var dialog = BottomDialog("","")
    fun show(
        onOk: (Int, Int, Int) -> Unit,
        onCancle: () -> Unit
    ){
        // A null defaultTime is later treated as today, so this form always caps the wheel at the
        // current time.
        showWithSeconds(onOk, onCancle, null, false)
    }

    fun showWithSeconds(
        onOk: (Int, Int, Int) -> Unit,
        onCancle: () -> Unit,
        defaultTime: String?,
        withSeconds: Boolean
    ) {
        dialog.show().apply {
            setCustomView(
                TimePickDialogView(
                    withSeconds,
                    defaultTime,
                    onCancle,
                    this@TimePickDialog,
                    onOk,
                    layoutId
                )
            )
                .setCancelable(false)
                .setAllowInterceptTouch(true)
        }

    }

    class TimePickDialogView(
        private val withSeconds: Boolean,
        private val defaultTime: String?,
        private val onCancle: () -> Unit,
        private val owner: TimePickDialog,
        private val onOk: (Int, Int, Int) -> Unit,
        layoutId: Int
    ) : OnBindView<BottomDialog>(layoutId) {

        override fun onBind(dialog: BottomDialog?, v: View) {
            val dpBirth = v.findViewById<TimeWheelLayout>(R.id.dp_birth)
            val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
            val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)

            // The mode and labels are changed only when withSeconds is true; otherwise the
            // layout's own wheel settings stay.
            if (withSeconds) {
                dpBirth.setTimeMode(1)
                dpBirth.setTimeLabel("时", "分", "秒")
            }

            // The clock is read once, at bind time, so the upper limit does not advance while the
            // sheet stays open.
            var c = Calendar.getInstance()
            var curH = c.get(Calendar.HOUR_OF_DAY)
            var curM = c.get(Calendar.MINUTE)
            var curS = c.get(Calendar.SECOND)

            // 判断是今天还是历史时间
            val isToday = defaultTime.isNullOrBlank() || defaultTime == DateUtils.todayString()

            // 设置默认选中的时间
            val defaultSelectTime = if (isToday) {
                TimeEntity.target(curH, curM, curS)
            } else {
                TimeEntity.target(12, 0, 0) // 历史日期默认选中中午12:00
            }

            // 设置最大可选时间
            val maxTime = if (isToday) {
                TimeEntity.target(curH, curM, curS) // 今天：最大为当前时间
            } else {
                TimeEntity.target(23, 59, 59) // 历史日期：最大23:59:59
            }

            // The range always starts at midnight. Example: opened today at 14:30:05, both the
            // preset and the maximum are 14:30:05, so 15:00 can't be picked.
            dpBirth.setRange(TimeEntity.target(0,0,0), maxTime, defaultSelectTime)
            tvDismiss.setOnClickListener { onCancelClick(onCancle, owner, it) }
            tvSubmit.setOnClickListener { onConfirmClick(dpBirth, onOk, owner, it) }
        }

        private fun onCancelClick(
            onCancel: () -> Unit,
            owner: TimePickDialog,
            v: View
        ) {
            onCancel.invoke()
            owner.dialog.dismiss()
        }

        private fun onConfirmClick(
            dpBirth: TimeWheelLayout,
            onOk: (Int, Int, Int) -> Unit,
            owner: TimePickDialog,
            v: View
        ) {
            // All three values are read from the wheel at the moment submit is tapped.
            onOk.invoke(
                dpBirth.selectedHour,
                dpBirth.selectedMinute,
                dpBirth.selectedSecond
            )
            owner.dialog.dismiss()
        }

    }

}
