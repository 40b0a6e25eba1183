/*
 * Binds the push-message dialog layout. It sets the title, image and button texts from constructor
 * values and hides the confirm row when no confirm text is given. It wires both buttons so that
 * each runs its callback and then dismisses the constructor's messageDialog, not the dialog handed
 * to onBind.
 */
package com.gartaria.live.view

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView

class DialogUtilShowPushMsgDialog1(
    private val okText: String,
    private val cancelText: String,
    private val title: String,
    private val imageRes: Int,
    private val onCancel: () -> Unit,
    private val messageDialog: MessageDialog,
    private val onOk: () -> Unit,
) : OnBindView<MessageDialog>(R.layout.dialog_push_msg) {
    override fun onBind(dialog: MessageDialog?, v: View) {
        val tvTitle = v.findViewById<TextView>(R.id.tv_title)
        val tvKnowOk = v.findViewById<TextView>(R.id.tv_know_ok)
        val tvCancelba = v.findViewById<TextView>(R.id.tv_cancel_btn)
        val llOkLL = v.findViewById<LinearLayout>(R.id.ll_ok_btn_layout)
        val ivRes = v.findViewById<ImageView>(R.id.img_res)

        // An empty okText hides the whole confirm row. Any other value sets the button's text
        // along with its green text colour and background.
        if (okText.isEmpty()) {
            llOkLL.visibility = View.GONE
        } else {
            llOkLL.visibility = View.VISIBLE
            tvKnowOk.text = okText
            tvKnowOk.setTextColor(Color.parseColor("#25C5AA"))
            tvKnowOk.setBackgroundResource(R.drawable.bg_push_msg_green_btn)
        }

        tvCancelba.text = cancelText
        tvTitle.text = title

        ivRes.setImageResource(imageRes)
        // The callback runs before the dismiss, so it still executes while the dialog is showing.
        tvCancelba.setOnClickListener {
            onCancel()
            messageDialog.dismiss()
        }
        // This listener is attached even when the row is gone, but a view with GONE visibility
        // receives no taps.
        tvKnowOk.setOnClickListener {
            onOk()
            messageDialog.dismiss()
        }
    }
}
