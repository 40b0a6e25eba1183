/*
 * Presents a bottom sheet with a single-column wheel of two localized options, close first and
 * open second, so wheel position 0 means close and 1 means open. show() sets the title and
 * preselects the position given in on. Submit passes the selected index and its label to onOk,
 * while the dismiss button calls onCancle; both then close the sheet. The one BottomDialog is
 * built in init and reused on each show.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XLightDialog(private val layout: Int) {
    var mdialog: BottomDialog

    init {
        mdialog = BottomDialog("", "")
    }

    fun show(context: Context, title: String = "", on: Int, onOk: (Int, String) -> Unit, onCancle: () -> Unit){
        mdialog.show().setCustomView(object : OnBindView<BottomDialog>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
                val datePicker = v.findViewById<OptionWheelLayout>(R.id.dp_birth)
                v.findViewById<TextView>(R.id.tv_title).text = title
                val data = listOf(context.getString(R.string.close), context.getString(R.string.open))
                datePicker.setData(data)
                // on is used as an index into the two-item list, so only 0 and 1 pick an existing
                // entry.
                datePicker.setDefaultPosition(on)
                tvSubmit.setOnClickListener {
                    val selectPosition = datePicker.wheelView.currentPosition
                    // The label is read from data at the wheel position, so the string given to
                    // onOk is the same localized text the user saw.
                    val selectItem = data[selectPosition]
                    onOk(selectPosition,selectItem)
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
