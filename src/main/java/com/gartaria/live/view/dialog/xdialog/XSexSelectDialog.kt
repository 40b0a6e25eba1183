/*
 * Shows a bottom sheet with a two-row wheel of the localized male and female labels, starting on
 * the row given by sex, and returns the chosen row. Both buttons run their callback and then
 * dismiss the single BottomDialog held by the instance.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XSexSelectDialog(private val layout: Int) {
    private var mdialog = BottomDialog("","")
    fun show(
        context: Context,
        title: String = "",
        sex:Int,
        onOk: (index: Int, phoneType: String) ->Unit ,
        onCancle: () ->Unit
    ) {
        mdialog.show().apply {
            setCustomView(object : OnBindView<BottomDialog>(layout) {
                override fun onBind(dialog: BottomDialog?, v: View) {
                    val submit = v.findViewById<TextView>(R.id.tv_submit)
                    val cancle = v.findViewById<TextView>(R.id.tv_dismiss)
                    val dpSelect = v.findViewById<OptionWheelLayout>(R.id.dp_birth)
                    val titles = v.findViewById<TextView>(R.id.tv_title)
                    titles.text = title
                    val data = listOf(context.getString(R.string.male),
                        context.getString(R.string.female))
                    dpSelect.setData(data)
                    // sex is used directly as a wheel position, so 0 selects the male row and 1
                    // the female row, matching the order of data.
                    dpSelect.setDefaultPosition(sex)
                    submit.setOnClickListener {
                        val curIndex = dpSelect.wheelView.currentPosition
                        // onOk receives the row index and its label, for example 1 and the
                        // localized female string.
                        val cur = data[curIndex]
                        onOk.invoke(curIndex,cur)
                        mdialog.dismiss()
                    }
                    cancle.setOnClickListener {
                        onCancle.invoke()
                        mdialog.dismiss()
                    }
                }
            })
        }.setAllowInterceptTouch(false).setCancelable(true)
    }
}
