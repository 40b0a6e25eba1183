/*
 * Binds a bottom-sheet layout whose edit field starts with the given name. A button tap dismisses
 * the sheet and then sends the field's current text to the callback.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatButton

import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class UpdateMeNickNameDialogBinder(
    layoutId: Int,
    private val name: String,
    private val bottomDialog: BottomDialog,
    private val onOk: (String) -> Unit
) : OnBindView<BottomDialog>(layoutId) {
    override fun onBind(dialog: BottomDialog?, v: View) {
        val editPhone = v.findViewById<EditText>(R.id.edit_phone)
        val button = v.findViewById<AppCompatButton>(R.id.btn_update)
        editPhone.setText(name)
        button.setOnClickListener {
            // The text is read after dismissing, so the callback gets any edits the user made, not
            // the original name.
            bottomDialog.dismiss()
            onOk.invoke(editPhone.text.toString())

        }
    }

}
