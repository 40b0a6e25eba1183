/*
 * Presents a bottom-sheet choice between two payment rows, with a price label and a buy row. The
 * Binder makes the two checkboxes act as a single choice, controlled through their parent rows.
 * The buy row reports the selection as a code string through onOk, then closes the held dialog.
 * The sheet is cancelable, and its lifecycle callback's onDismiss does nothing.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class PayDialog(private val layout: Int) {

    private var dialog: BottomDialog = BottomDialog("", "")

    fun show(
        context: Context,
        price: String,
        onOk: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        // apply runs these setters on the object that setCustomView returns, after the custom view
        // has been set.
        dialog.show().setCustomView(Binder(price, onOk, this, layout)).apply {
            setCancelable(true)
            setAllowInterceptTouch(true)
            setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
                override fun onDismiss(appDialog: BottomDialog?) {

                }
            })
        }
    }


    private class Binder(
        private val price: String,
        private val onOk: (String) -> Unit,
        private val owner: PayDialog,
        layout: Int
    ) : OnBindView<BottomDialog>(layout) {
        override fun onBind(appDialog: BottomDialog?, v: View) {
            v.apply {
                val ll_pay_wx: LinearLayout = findViewById(R.id.ll_pay_wx)
                val ll_pay_alipay: LinearLayout = findViewById(R.id.ll_pay_alipay)

                val cb_state_wxpay: CheckBox = findViewById(R.id.cb_state_wxpay)
                val cb_state_alipay: CheckBox = findViewById(R.id.cb_state_alipay)

                val ll_buy: LinearLayout = findViewById(R.id.ll_buy)

                val tv_price_sign: TextView = findViewById(R.id.tv_price_sign)
                tv_price_sign.text = price

                // Checkboxes ignore direct taps, so only the row listeners below change the
                // selection. After any row tap, exactly one box is checked.
                cb_state_wxpay.isClickable = false
                cb_state_alipay.isClickable = false

                ll_pay_wx.setOnClickListener {
                    cb_state_wxpay.isChecked = true
                    cb_state_alipay.isChecked = false
                }

                ll_pay_alipay.setOnClickListener {
                    cb_state_alipay.isChecked = true
                    cb_state_wxpay.isChecked = false
                }

                // "1" when Alipay is selected, otherwise "0" for WeChat Pay
                ll_buy.setOnClickListener {
                    // Only cb_state_alipay is read. Any state where it is unchecked, including
                    // before any row has been tapped, reports "0".
                    if (cb_state_alipay.isChecked) {
                        onOk.invoke("1")
                    } else {
                        onOk.invoke("0")
                    }
                    owner.dialog.dismiss()
                }
            }
        }
    }
}
