/*
 * Binds the push-message dialog layout from constructor values: title, icon, cancel text and an
 * optional OK button. An empty okText hides the whole OK row; otherwise the OK text gets its
 * label, colour and green background. Each button runs its own callback first and then dismisses
 * the MessageDialog passed in, not the one given to onBind.
 */
package com.gartaria.live.view

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.MessageDialog

class PushMsgBinder(
    private val okText: String,
    private val cancelText: String,
    private val title: String,
    private val iconRes: Int,
    private val onCancel: (() -> Unit),
    private val mdialog: MessageDialog,
    private val onOk: (() -> Unit),

    ) : OnBindView<MessageDialog>(R.layout.dialog_push_msg) {
    override fun onBind(dialog: MessageDialog?,v: View) {
        val tv_title = v.findViewById<TextView>(R.id.tv_title)
        val tv_know_ok = v.findViewById<TextView>(R.id.tv_know_ok)
        val tv_cancel_btn = v.findViewById<TextView>(R.id.tv_cancel_btn)
        val ll_ok_btn_layout = v.findViewById<LinearLayout>(R.id.ll_ok_btn_layout)
        val iv_res = v.findViewById<ImageView>(R.id.img_res)
        // Only emptiness is tested, so an okText of a single space still shows the OK row.
        if (okText.isEmpty()){
            ll_ok_btn_layout.visibility = View.GONE
        }else{
            ll_ok_btn_layout.visibility = View.VISIBLE
            tv_know_ok.text = okText
            tv_know_ok.setTextColor(Color.parseColor("#25C5AA"))
            tv_know_ok.setBackgroundResource(R.drawable.bg_push_msg_green_btn)
        }
        // The cancel button's visibility is never changed here, so an empty cancelText leaves it
        // blank.
        tv_cancel_btn.text = cancelText
        tv_title.text = title
        iv_res.setImageResource(iconRes)

        tv_cancel_btn.setOnClickListener {
            onCancel.invoke()
            mdialog.dismiss()
        }
        tv_know_ok.setOnClickListener {
            onOk.invoke()
            mdialog.dismiss()
        }
    }
}
