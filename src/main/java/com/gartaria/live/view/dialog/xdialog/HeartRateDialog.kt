/*
 * Shows a bottom sheet for entering one heart-rate reading together with a date and time. show()
 * opens the wrapper's single BottomDialog and attaches a HeartRateDialogView. Its onBind presets
 * the picker date, installs an input filter on the rate field and wires the buttons. Submit sends
 * the picker's date-time, with seconds appended, and the raw rate text to onOk, unless the rate
 * counts as empty. Cancel calls onCancle, and both paths end by dismissing the shared dialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DateTimePickView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class HeartRateDialog(private val layoutId: Int) {
    private var dialog = BottomDialog("","")
    fun show(
        date: String,
        onOk: (String, String) -> Unit,
        onCancle: () -> Unit
    ) {
        dialog.show().apply {
            setCustomView(
                HeartRateDialogView(
                    date, onCancle, this@HeartRateDialog,
                    onOk, layoutId
                )
            )
                .setCancelable(false)
                .setAllowInterceptTouch(true)
        }

    }

    class HeartRateDialogView(
        private val date: String,
        private val onCancle: () -> Unit,
        private val owner: HeartRateDialog,
        private val onOk: (String, String) -> Unit,
        layoutId: Int
    ) : OnBindView<BottomDialog>(layoutId) {
        override fun onBind(dialog: BottomDialog?, v: View) {
            val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
            val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
            val tvDate = v.findViewById<DateTimePickView>(R.id.dtpv_date)
            val etRate = v.findViewById<EditText>(R.id.et_rate)
            // 1. 设置默认日期（始终用date）
            tvDate.setDefaultDate(date)

            // 2. 输入范围限制（0到360）
            val maxVal = 360
            // The filter rebuilds the text the edit would produce, which is dest before dstart,
            // then source, then dest after dend. It refuses the edit by returning "" when that
            // text is not an integer in 0..360. Example: with "36" in the field, typing "1" gives
            // "361", which is refused, while "0" gives "360", which is kept. A lone "-" fails to
            // parse and is refused. For a deletion the source is already empty, so returning ""
            // still lets it through and the field can be cleared.
            etRate.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                try {
                    val input = dest.toString().substring(0, dstart) + source.toString() + dest.toString().substring(dend)
                    val value = input.toInt()
                    if (value < 0 || value > maxVal)
                        ""
                    else
                        source
                } catch (e: NumberFormatException) {
                    ""
                }
            })

            // Cancel runs the caller's callback before the dialog closes.
            tvDismiss.setOnClickListener { onCancelClick(onCancle, owner, it) }
            tvSubmit.setOnClickListener { onConfirmClick(tvDate, etRate, onOk, owner, it) }

        }

        private fun onCancelClick(
            onCancel: () -> Unit,
            owner: HeartRateDialog,
            v: View
        ) {
            onCancel.invoke()
            owner.dialog.dismiss()
            return
        }

        private fun onConfirmClick(
            tvDate: DateTimePickView,
            etRate: EditText,
            onOk: (String, String) -> Unit,
            owner: HeartRateDialog,
            v: View
        ) {
            // 获取日期时间，秒固定为00
            val curtime = "${tvDate.getCurrentDateTime()}:00"
            val rateStr = etRate.text.toString()
            // Empty, zero (such as "0" or "00") or "--" counts as no value: a toast is shown, the
            // dialog closes, and neither onOk nor onCancel runs.
            if (rateStr.isEmpty() || rateStr.toIntOrNull() == 0 || rateStr == "--") {
                ToastUtils.showMessage("请填入心率值，再添加数据")
                owner.dialog.dismiss()
                return
            }
            // The rate reaches onOk as typed, not parsed, so leading zeros survive. The filter
            // allows "0", "07", then "072", and "072" is what onOk receives.
            onOk.invoke(curtime, rateStr)
            owner.dialog.dismiss()
        }

    }

}
