/*
 * Shows a bottom sheet with a date wheel that runs from 1 January 1900 to today and starts on the
 * given birth date. It passes the picked year, month and day to onOk, or calls onCancle. Both
 * buttons run their callback before closing mdialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.Date

// 选择日期的对话框
class XAllDateSelectDialog(private val layout: Int) {
    var mdialog = BottomDialog("", "");

    fun show(birth: Date, onOk: (year: Int, month: Int, day: Int) -> Unit, onCancle: () -> Unit) {
        mdialog.show().setCustomView(object : OnBindView<BottomDialog>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val  wheelLayout = v.findViewById<DateWheelLayout>(R.id.dp_birth)
                val submit = v.findViewById<TextView>(R.id.tv_submit)
                val dismiss = v.findViewById<TextView>(R.id.tv_dismiss)

                // Start, end and default go in together in one call. The end is read as today each
                // time the sheet is bound.
                wheelLayout.setRange(
                    DateEntity.target(1900, 1, 1), // 开始日期
                    DateEntity.today(),            // 结束日期
                    DateEntity.target(birth)     // 默认选中日期
                )
                dismiss.setOnClickListener {
                    onCancle()
                    mdialog.dismiss()
                }

                submit.setOnClickListener {
                    // The fields are read when submit is clicked, so they hold wherever the wheels
                    // stand at that moment.
                    val year = wheelLayout.selectedYear
                    val month = wheelLayout.selectedMonth
                    val day = wheelLayout.selectedDay
                    onOk(year, month, day)
                    mdialog.dismiss()
                }
            }
        }).setAllowInterceptTouch(false).setCancelable(true)
    }

}
