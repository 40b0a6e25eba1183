/*
 * Shows a bottom sheet for picking a payment method and confirming a purchase. The given price
 * text is displayed. Tapping either method row checks that row's box and unchecks the other, which
 * makes the two boxes behave like a radio pair. The buy row reports the choice to onOk as a string
 * code and then closes the sheet.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * The layout must contain ll_pay_wx, ll_pay_alipay, both cb_state boxes, ll_buy and tv_price_sign.
 */
class XPayDialog(private val layout: Int) {
    internal var mdialog = BottomDialog("", "")
    fun show(context: Context, price:String, onOk: (type: String) -> Unit, onCancel: () -> Unit = {}) {
        mdialog.show().setCustomView(object : OnBindView<BottomDialog>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val ll_pay_wx = v.findViewById<LinearLayout>(R.id.ll_pay_wx)
                val ll_pay_alipay = v.findViewById<LinearLayout>(R.id.ll_pay_alipay)
                val cb_state_wxpay = v.findViewById<CheckBox>(R.id.cb_state_wxpay)
                val cb_state_alipay = v.findViewById<CheckBox>(R.id.cb_state_alipay)
                val ll_buy = v.findViewById<LinearLayout>(R.id.ll_buy)
                val tv_price_sign = v.findViewById<TextView>(R.id.tv_price_sign)
                tv_price_sign.setText(price)
                // The boxes themselves are not clickable, so their state changes only through the
                // row listeners above.
                cb_state_wxpay.setClickable(false)
                cb_state_alipay.setClickable(false)
                ll_pay_wx.setOnClickListener {
                    cb_state_wxpay.setChecked(true)
                    cb_state_alipay.setChecked(false)
                }
                ll_pay_alipay.setOnClickListener {
                    cb_state_alipay.setChecked(true)
                    cb_state_wxpay.setChecked(false)
                }
                // Only a checked cb_state_alipay yields "1". If neither row was ever tapped and
                // the layout leaves both boxes unchecked, the else branch still reports "0".
                ll_buy.setOnClickListener {
                    if (cb_state_alipay.isChecked()) {
                        onOk.invoke("1")
                    }else{
                        onOk.invoke("0")
                    }
                    mdialog.dismiss()
                }

            }
        }).setAllowInterceptTouch(true).setCancelable(true).setDialogLifecycleCallback(object :
            DialogLifecycleCallback<BottomDialog>() {
            // If the user cancels the sheet instead of buying, neither callback runs, because this
            // handler is empty.
            override fun onDismiss(dialog: BottomDialog?) {
            }
        })
    }
}
