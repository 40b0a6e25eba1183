/*
 * Shows a cancelable bottom sheet with a single button, btn_see_age. Tapping the button runs onOk
 * and then closes the sheet. Closing the sheet any other way runs no callback.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XPeopleLimitDialog(private val context: Context, private val layout: Int) {
    internal var mdialog = BottomDialog("", "")
    fun show(onOk: () -> Unit, onCancle: () -> Unit) {
        mdialog.show().setCustomView(object : OnBindView<BottomDialog>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val btn_see_age = v.findViewById<AppCompatButton>(R.id.btn_see_age)
                // onOk is called before dismiss, so the sheet is still showing while the callback
                // runs.
                btn_see_age.setOnClickListener {
                    onOk.invoke()
                    mdialog.dismiss()
                }
            }
        }).setAllowInterceptTouch(true).setCancelable(true)
    }
}
