/*
 * Binds tv_know in the given layout so that a click dismisses the MessageDialog held from
 * construction, ignoring the entity argument of onBind.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.MessageDialog

/**
 * 「知道了」提示：点击后关闭对话框。
 */
class KnowDialog2(layoutResId: Int, private val dialog: MessageDialog) : OnBindView<MessageDialog>(layoutResId) {
    override fun onBind(entity: MessageDialog?, v: View) {
        val tvKnow = v.findViewById<TextView>(R.id.tv_know)
        tvKnow.setOnClickListener { dialog.dismiss() }
    }
}
