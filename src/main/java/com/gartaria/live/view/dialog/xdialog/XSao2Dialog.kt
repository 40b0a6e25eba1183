/*
 * Shows a bottom sheet for entering a date and a whole-number rate from 0 to 100, and hands both
 * to onOk. The date picker starts at the given date, and the rate field runs every edit through
 * InputFilterMinMax. The submit button passes the picker's value with ":00" appended, plus the
 * parsed rate, and then dismisses the held BottomDialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gartaria.live.R
import com.gartaria.live.view.DateTimePickView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XSao2Dialog(private val layout: Int) {
    private var mdialog = BottomDialog("","")
    fun show(
        date: String,
        onOk: (dateStr: String,rate:Int) ->Unit ,
        onCancle :() ->Unit
    ) {
        mdialog.show().apply {
            setCustomView(object : OnBindView<BottomDialog>(layout) {
                override fun onBind(dialog: BottomDialog?, v: View) {
                    val submit = v.findViewById<TextView>(R.id.tv_submit)
                    val cancle = v.findViewById<TextView>(R.id.tv_dismiss)
                    val dateTimePick = v.findViewById<DateTimePickView>(R.id.dtpv_date)
                    val rateEt = v.findViewById<EditText>(R.id.et_rate)
                    rateEt.filters = arrayOf<InputFilter>(InputFilterMinMax(0, 100))
                    dateTimePick.setDefaultDate(date)
                    cancle.setOnClickListener {
                        onCancle.invoke()
                        mdialog.dismiss()
                    }
                    submit.setOnClickListener {
                        // A blank or unparsable rate makes the click return early, so neither onOk
                        // nor dismiss runs and the sheet stays open.
                        val rate = rateEt.text.toString().toIntOrNull() ?: return@setOnClickListener
                        onOk.invoke(dateTimePick.getCurrentDateTime() + ":00", rate)
                        mdialog.dismiss()
                    }
                }
            })
        }.setAllowInterceptTouch(false).setCancelable(true)
    }

    // Rejects any edit whose resulting number lies outside the [min, max] range
    class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {
        override fun filter(
            source: CharSequence, start: Int, end: Int, dest: Spanned,
            dstart: Int, dend: Int
        ): CharSequence? {
            try {
                // The candidate value is the text as it would read after the edit. For example,
                // "5" then "0" gives 50 and is accepted, and "10" then "1" gives 101 and is
                // rejected.
                val input = (dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)).toInt()
                // Returning null keeps the edit as typed. Falling through to the empty string
                // below discards the inserted text. That also happens when the candidate text does
                // not parse as an Int, such as a lone minus sign.
                if (isInRange(min, max, input)) return null
            } catch (nfe: NumberFormatException) {
            }
            return ""
        }
        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            // The bounds may come in either order; for example, min 100 and max 0 still test the
            // value against 0..100.
            return if (b > a) c in a..b else c in b..a
        }
    }
}
