/*
 * Fills a bottom-dialog layout with the given phone text and wires its update button. A tap
 * dismisses the dialog passed in, then hands the field's current text to onOk.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class EditPhoneBinder(
    layout: Int,
    private val phone: String,
    private val mdialog: BottomDialog,
    private val onOk: (String) -> Unit,

    ) : OnBindView<BottomDialog>(layout) {

    override fun onBind(dialog: BottomDialog?,v: View) {
        val et = v.findViewById<View>(R.id.edit_phone)
        val btn_delete = v.findViewById<AppCompatButton>(R.id.btn_update)
        (et as EditText).setText(phone)
        btn_delete.setOnClickListener{
            mdialog.dismiss()
            // The text is read at tap time, so onOk receives the user's edits, not the original
            // phone value.
            onOk.invoke(et.text.toString())
        }
    }
}
