/*
 * Shows a bottom sheet with a wheel of four fixed counts and reports the chosen one. Calling show
 * opens the single BottomDialog held by the instance and binds a custom layout that must contain
 * the submit, dismiss, title and wheel views. Both buttons run their callback and then dismiss the
 * sheet. dismiss closes the same dialog from outside.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XSOSDialog(private val layout: Int) {
    private var mdialog = BottomDialog("","")
    /**
     * Wheel labels are built from this list in the same order, so a wheel position is also an
     * index into it; for example, the third row calls onOk(2, 15).
     */
    private val COUNT_OPTIONS = listOf(5,10,15,20)

    fun show(context: Context,
             title: String = "",
             defaultCount:Int = 5,
             onOk: (index: Int,count:Int) ->Unit ,
             onCancel:(() ->Unit) ={}) {
        val dialog = mdialog.show().apply {
            setCustomView(object : OnBindView<BottomDialog>(layout) {
                override fun onBind(dialog: BottomDialog?, v: View) {
                    val submit = v.findViewById<TextView>(R.id.tv_submit)
                    val cancle = v.findViewById<TextView>(R.id.tv_dismiss)
                    val dpSelect = v.findViewById<OptionWheelLayout>(R.id.dp_birth)
                    val titles = v.findViewById<TextView>(R.id.tv_title)
                    titles.text = title
                    val country = COUNT_OPTIONS.map {
                        "$it" + context.getString(R.string.num)
                    }
                    dpSelect.setData(country)
                    // A default that is not in the list, such as 12, falls back to position 0, the
                    // row for 5.
                    dpSelect.setDefaultPosition(if(COUNT_OPTIONS.contains(defaultCount)) COUNT_OPTIONS.indexOf(defaultCount) else 0)
                    submit.setOnClickListener {
                        val curIndex = dpSelect.wheelView.currentPosition
                        val curCount = COUNT_OPTIONS[curIndex]
                        onOk.invoke(curIndex,curCount)
                        mdialog.dismiss()
                    }
                    cancle.setOnClickListener {
                        onCancel.invoke()
                        mdialog.dismiss()
                    }
                }
            })
        }
        dialog.setAllowInterceptTouch(false)
        dialog.setCancelable(true)
    }

    fun dismiss() {
        mdialog.dismiss()
    }
}
