/*
 * Shows a bottom sheet with a date wheel that defaults to the current date and only allows the ten
 * days up to today. Confirming reads the year, month and day from the wheel, passes them to onOk
 * and dismisses the sheet. The dismiss text calls onCancle and then dismisses. The sheet is
 * cancelable and sets no dismiss listener, so closing it by back press or an outside tap calls
 * neither callback.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.Calendar

class XDateSelectDialog(private val layout: Int) {

    private var mdialog: BottomDialog

    init {
        mdialog = BottomDialog("", "")
    }


    fun show(onOk: (year: Int, month: Int, day: Int) -> Unit, onCancle: () -> Unit) {
        mdialog.show().setCustomView(object : OnBindView<BottomDialog>(layout) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val dp_birth = v.findViewById<DateWheelLayout>(R.id.dp_birth)
                val tv_submit = v.findViewById<TextView>(R.id.tv_submit)
                val tv_dismiss = v.findViewById<TextView>(R.id.tv_dismiss)
                //设置默认值和日期范围
                val date: MutableLiveData<DateEntity> = MutableLiveData(DateEntity())
                // Replaces the empty DateEntity with today's calendar date, which then serves as
                // both the wheel default and the range's preselected value.
                date.value=DateEntity.target(Calendar.getInstance())
                dp_birth.setDefaultValue(date.value)
                dp_birth.setDateFormatter(UnitDateFormatter())

                // The range runs from ten days before today to today; on the 20th, for example,
                // the 10th through the 20th can be picked, and today is preselected.
                dp_birth.setRange(DateEntity.dayOnFuture(-10), DateEntity.today(), date.value ?: DateEntity.today())
                tv_dismiss.setOnClickListener { v13: View? ->
                    onCancle()
                    mdialog.dismiss()
                }
                tv_submit.setOnClickListener { v1: View? ->
                    val year = dp_birth.selectedYear
                    val month = dp_birth.selectedMonth
                    val day = dp_birth.selectedDay
                    onOk(year, month, day)
                    mdialog.dismiss()
                }
            }
        })
            .setAllowInterceptTouch(false)
            .setCancelable(true)

    }

}
