/*
 * Shows a bottom sheet for entering a weight and a date, and reports both to onOk as strings. The
 * weight comes from a RulerView. The date starts as the passed string, or as today when that
 * string is empty, and can be replaced through an XDateSelectDialog opened by tapping the date
 * text. All views, listeners and the date state are set up inside onBind when the custom view is
 * bound.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.gartaria.live.R
import com.gartaria.live.utils.DateUtil
import com.gartaria.live.view.RulerView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.Calendar

class XShowWeightDialog(private val layout: Int) {
    /**
     * This is a single shared BottomDialog: show() displays it, and both buttons dismiss this same
     * instance.
     */
    internal var mdialog: BottomDialog = BottomDialog("", "")

    fun show(context: Context, date: String, onOk: (String, String) -> Unit, onCancle: () -> Unit) {
        val dialog = mdialog.show()
        dialog.setCustomView(object : OnBindView<BottomDialog?>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val rvWeight = v.findViewById<RulerView>(R.id.rv_weight)
                val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
                val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                val dtvTime = v.findViewById<TextView>(R.id.dtv_time)
                val currentDateTime = MutableLiveData(DateEntity())// 默认选中当天
                currentDateTime.setValue(DateEntity.target(Calendar.getInstance()))
                // Only the date picker sets this flag; once it is true, submit ignores the passed
                // date and returns currentDateTime.
                var pickedDate = false

                rvWeight.setText("%s" + context.getString(R.string.kilograms))
                tvSubmit.setOnClickListener {
                    // The returned date comes from currentDateTime, unless a non-empty date
                    // argument was shown and no other date was picked. A missing value formats as 0
                    // millis, and a null result becomes "".
                    onOk.invoke(
                        if (date.isNotEmpty() && !pickedDate) date
                        else DateUtil.format(currentDateTime.getValue()?.toTimeInMillis() ?: 0L) ?: "",
                        rvWeight.value
                    )
                    mdialog.dismiss()
                }
                tvDismiss.setOnClickListener { onCancle.invoke();mdialog.dismiss() }
                // With an empty date the label shows today's DateEntity as text; otherwise it
                // shows the passed string unchanged, which is also what submit returns until a day
                // is picked.
                if (date.isEmpty()) {
                    dtvTime.setText(currentDateTime.getValue().toString())
                } else {
                    dtvTime.setText(date)
                }
                // Each tap opens a new XDateSelectDialog, and its cancel callback does nothing, so
                // the shown date stays as it was.
                dtvTime.setOnClickListener { view: View? ->
                    XDateSelectDialog(R.layout.view_weight_date_dialog).show(
                        { year: Int, month: Int, day: Int ->
                            currentDateTime.setValue(
                                DateEntity.target(
                                    year,
                                    month,
                                    day
                                )
                            )
                            // Once this is set, submit formats currentDateTime: a passed date is
                            // dropped after any day is picked, even the same day.
                            pickedDate = true
                            dtvTime.setText(currentDateTime.getValue().toString())
                        },
                        {}
                    )
                }
            }
        }).setAllowInterceptTouch(false).setCancelable(true)
    }
}
