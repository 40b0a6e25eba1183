/*
 * Shows a bottom sheet for adding one heart-rate reading with its date and time. The date picker
 * starts at the given date, and the rate field accepts only whole numbers from 0 to 360. Submit
 * hands the picked time with ":00" appended, plus the rate text, to onOk. The dismiss button calls
 * onCancle, and both buttons close the sheet afterwards.
 */
package com.gartaria.live.view.dialog.xdialog

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gartaria.live.R
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.view.DateTimePickView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XHeartRateDialog constructor(private val layout:Int) {

    internal var mdialog: BottomDialog = BottomDialog("","")


    fun show(
        date:String,
        onOk: (String, String) -> Unit,
        onCancle: () -> Unit,
    ) {
        mdialog.show()
            .setCustomView(object : OnBindView<BottomDialog>(layout) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val tvSubmit: TextView = v.findViewById(R.id.tv_submit)
                    val tvDismiss: TextView = v.findViewById(R.id.tv_dismiss)
                    val dtpvDate: DateTimePickView = v.findViewById(R.id.dtpv_date)
                    val etRate: EditText = v.findViewById(R.id.et_rate)

                    //初始化数据
                    dtpvDate.setDefaultDate(date)
                    // The filter rebuilds the text the edit would produce by splicing source into
                    // dest between dstart and dend. It rejects the edit by returning an empty
                    // string when that text is not an integer in 0..360. For dest "36" with "5"
                    // typed at the end, "365" is rejected, while "12" plus "0" gives "120" and is
                    // kept. Deleting the last digit leaves an empty string, which fails to parse,
                    // but the deletion still happens because source is already empty.
                    etRate.filters = arrayOf<InputFilter>(InputFilter { source, start, end, dest, dstart, dend ->
                        //0-360
                        var result = source
                        try {
                            val newVal = (dest.toString().substring(0, dstart) + source.toString() + dest.toString().substring(dend)).toInt()
                            if (newVal !in 0..360) {
                                result = ""
                            }
                        } catch (e: NumberFormatException) {
                            result = ""
                        }
                        result
                    })
                    //设置监听
                    tvSubmit.setOnClickListener {
                        // A fixed ":00" seconds part is appended to whatever the picker returns.
                        val date= "${dtpvDate.getCurrentDateTime()}:00"
                        val rate= etRate.text.toString()
                        // Empty, "0" and "--" all count as no reading. In that case onOk is
                        // skipped, but the sheet still closes below.
                        if (TextUtils.isEmpty(rate) || TextUtils.equals("0", rate) || TextUtils.equals("--", rate)) {
                            ToastUtil.toast("请填入心率值，再添加数据")
                        } else {
                            onOk.invoke(date,rate)
                        }
                        mdialog.dismiss()
                    }
                    tvDismiss.setOnClickListener {
                        onCancle()
                        mdialog.dismiss()
                    }

                }

            })
            .setAllowInterceptTouch(false)
            .setCancelable(true)
    }

}
