/*
 * Binds a bottom-dialog layout that reads one text field and hands the entry to a callback when
 * the submit button is pressed.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatButton

import com.gartaria.live.R
import com.gartaria.live.utils.ToastUtil
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class AddFamilyBindView(layoutId: Int, private val mdialog: BottomDialog, private val onOk: (name: String) -> Unit) :
    OnBindView<BottomDialog>(layoutId) {
    override fun onBind(dialog: BottomDialog?, v: View) {
        var et = v.findViewById<EditText>(R.id.edit_phone)
        val button = v.findViewById<AppCompatButton>(R.id.btn_submit)

        button.setOnClickListener {
            if (et.text.isNotEmpty()) {
                // The dialog is dismissed before onOk runs, so the callback sees it already
                // closed. An empty field shows a prompt toast and leaves the dialog open.
                mdialog.dismiss()
                onOk(et.text.toString())
            } else ToastUtil.toast("请输入手机号码")
        }
    }
}
