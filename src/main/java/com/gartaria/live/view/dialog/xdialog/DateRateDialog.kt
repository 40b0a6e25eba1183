/*
 * Shows a bottom dialog that pairs a date-time picker with a whole-number field limited to 0..100,
 * and reports both values when the user confirms. show binds the layout through DateRateBinder,
 * which sets up the picker, the field filter and the two buttons. The binder closes the owner's
 * dialog field itself, so each DateRateDialog keeps one BottomDialog for its whole life.
 */
package com.gartaria.live.view.dialog.xdialog

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gartaria.live.view.DateTimePickView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class DateRateDialog(private val layoutId: Int) {

    private var dialog: BottomDialog = BottomDialog("", "")

    /**
     * Accepts an edit only when the whole resulting text parses as an Int between the bounds.
     * Returning null keeps the edit and returning "" drops it.
     */
    class RangeInputFilter(private val min: Int, private val max: Int) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                // The candidate is the text as it would read after the edit: with "10" entered,
                // typing "5" at the end gives 105, which 0..100 rejects.
                val candidate = dest.subSequence(0, dstart).toString() +
                    source.subSequence(start, end).toString() +
                    dest.subSequence(dend, dest.length).toString()
                // An empty result is allowed, so the user can delete the last digit and type
                // again.
                if (candidate.isEmpty()) return null
                val input = candidate.toInt()
                if (inRange(min, max, input)) return null // 允许输入
            } catch (nfe: NumberFormatException) {
                // 捕获解析错误
            }
            // Reached when the value is out of range or the text does not parse, including digit
            // runs too long for an Int.
            return ""
        }

        private fun inRange(min: Int, max: Int, value: Int): Boolean {
            // The bounds may come in either order, so (100, 0) accepts the same values as (0,
            // 100).
            return if (max > min) value in min..max else value in max..min
        }
    }


    fun show(
        date: String,
        onOk: (String, Int) -> Unit, // (日期时间, 输入值)

        onCancle: (() -> Unit)
    ) {
        dialog.show()
            .setCustomView(DateRateBinder(date, onCancle, this, onOk, layoutId))
            .setAllowInterceptTouch(false)
            .setCancelable(true)
    }

    private class DateRateBinder(
        private val date: String,
        private val onCancel: () -> Unit,
        private val owner: DateRateDialog,
        private val onOk: (String, Int) -> Unit,
        layoutResId: Int
    ) : OnBindView<BottomDialog>(layoutResId) {

        override fun onBind(baseDialog: BottomDialog?, view: View) {
            val tvSubmit = view.findViewById<TextView>(R.id.tv_submit)
            val tvDismiss = view.findViewById<TextView>(R.id.tv_dismiss)
            val dp_csxz = view.findViewById<DateTimePickView>(R.id.dtpv_date)
            val et_rate = view.findViewById<EditText>(R.id.et_rate)

            val filter = RangeInputFilter(0, 100)

            // 应用过滤器
            et_rate.filters = arrayOf(filter)

            // 初始化日期
            dp_csxz.setDefaultDate(date)
            // 取消按钮
            tvDismiss.setOnClickListener { dismissView ->
                onCancel()
                owner.dialog.dismiss()
            }
            // 确认按钮
            tvSubmit.setOnClickListener { submitView ->
                val selected = dp_csxz.getCurrentDateTime()
                // When the field is empty, toIntOrNull gives null and the click returns early.
                // Nothing is reported and the dialog stays open.
                val rate = et_rate.text.toString().toIntOrNull() ?: return@setOnClickListener
                // ":00" is appended to the picker's value before it is passed on with the rate.
                onOk(
                    selected + ":00",
                    rate
                )
                owner.dialog.dismiss()
            }


        }
    }
}
