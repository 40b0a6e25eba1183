/*
 * Shows a bottom sheet with a wheel of centimetre values from minAge to maxAge, titled with title
 * and preselecting defaultAge. OK reports the chosen wheel index and its bare number to onOk, and
 * cancel calls onCancel. Both buttons close the sheet.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XHeightSelectDialog constructor(private val layout: Int) {

    internal var mdialog: BottomDialog = BottomDialog("","")

    fun show(
        title: String = "",
        defaultAge: Int = 50,
        minAge: Int = 30,
        maxAge: Int = 300,
        onOk: (Int,String) -> Unit,
        onCancel: () -> Unit,
    ) {

        mdialog.show()
            .setCustomView(object : OnBindView<BottomDialog>(layout) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val tvOk: TextView = v.findViewById(R.id.tv_submit)
                    val tvCancle: TextView = v.findViewById(R.id.tv_dismiss)
                    val birthPiker: OptionWheelLayout = v.findViewById(R.id.dp_birth)

                    val tvTitle: TextView = v.findViewById(R.id.tv_title)
                    tvTitle.text=title

                    // Both lists are built from the same range, so one wheel index picks both the
                    // "cm" label shown and the plain number returned.
                    var datas = (minAge..maxAge).map { "${it}cm" }
                    var dataNumbers=(minAge..maxAge).map { "${it}" }
                    birthPiker.setData(datas)
                    // With the defaults, 50 - 30 gives index 20, the "50cm" row. A defaultAge
                    // below minAge or above maxAge is clamped to the first or last row.
                    val idx=defaultAge-minAge
                    birthPiker.setDefaultPosition(idx.coerceIn(0,datas.size-1))

                    tvOk.setOnClickListener {
                        val index=birthPiker.wheelView.currentPosition
                        val birth=dataNumbers[index]
                        onOk.invoke(index,birth)
                        mdialog.dismiss()
                    }
                    tvCancle.setOnClickListener {
                        onCancel.invoke()
                        mdialog.dismiss()
                    }

                }

            })
            .setAllowInterceptTouch(false)
            .setCancelable(true)
    }

}
