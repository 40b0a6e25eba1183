/*
 * Shows a bottom sheet where a low and a high value are typed as two numbers, prefilled from a
 * "low-high" string held in the card's value1. show() opens the sheet kept in mdialog and binds
 * the given layout, which must contain tv_submit, tv_dismiss, et_low and et_high. Submit hands
 * both field texts to onOk and the dismiss button calls onCancle. Either button then closes the
 * sheet.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gartaria.live.R
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.view.TargetCard
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XHeartDialog constructor(private val layout:Int) {

    /**
     * One sheet per instance: each show() call reuses it and binds the custom view again.
     */
    internal var mdialog: BottomDialog = BottomDialog("","")


    fun show(
        targetObj: TargetCard.LabelValues,
        onOk: (String, String) -> Unit,
        onCancle: () -> Unit,

        ) {
        mdialog.show()
            .setCustomView(object : OnBindView<BottomDialog>(layout) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val tvSubmit: TextView = v.findViewById(R.id.tv_submit)
                    val tvDismiss: TextView = v.findViewById(R.id.tv_dismiss)
                    val etLow: EditText = v.findViewById(R.id.et_low)
                    val etHigh: EditText = v.findViewById(R.id.et_high)
                    //初始化数据
                    val ls = targetObj.value1?.split("-")
                    // For "60-100", ls is [60, 100], so min is 60 and max is 100. A part that is
                    // not an integer, or a missing second part, leaves that field empty.
                    val min = if ((ls?.size ?: 0) >= 1) ls?.get(0)?.toIntOrNull() else null
                    val max = if ((ls?.size ?: 0) >= 2) ls?.get(1)?.toIntOrNull() else null
                    etLow.setText(min?.toString() ?: "")
                    etHigh.setText(max?.toString() ?: "")

                    //设置监听
                    tvSubmit.setOnClickListener {
                        etLow.text?.toString()?.let {
                            etHigh.text?.toString()?.let {
                                // Both values are passed as raw text, so they may be empty or not
                                // numeric, and callers parse them.
                                onOk.invoke(etLow.text.toString(), etHigh.text.toString())
                            }
                        } ?: kotlin.run {
                            ToastUtil.toast("请输入完整")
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
