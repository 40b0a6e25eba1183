/*
 * Shows a bottom sheet listing five phone-brand labels, preselects the row that matches the
 * device's reported manufacturer, and returns the chosen row. getManufacturerEnum maps
 * Build.MANUFACTURER to a Manufacturer value, and the when block turns that value into a row of
 * the label list. Submit passes that row's index and label to onOk and then dismisses the held
 * BottomDialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.os.Build
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.gartaria.live.R
import com.gartaria.live.utils.Manufacturer
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XSelectPhoneDialog(private val layout: Int) {
    private var mdialog = BottomDialog("","")
    fun show(
        title: String = "",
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
                    val data = listOf("华为","小米","oppo","vivo","其它")
                    dpSelect.setData(data)
                    // Each branch looks up its own label in data, so the default row follows the
                    // list order even if the list is reordered; any Manufacturer value without a
                    // branch here starts at row 0.
                    val defIndex = when(getManufacturerEnum()){
                        Manufacturer.HUAWEI -> data.indexOf("华为")
                        Manufacturer.XIAOMI -> data.indexOf("小米")
                        Manufacturer.OPPO -> data.indexOf("oppo")
                        Manufacturer.VIVO -> data.indexOf("vivo")
                        Manufacturer.OTHER -> data.indexOf("其它")
                        else -> 0
                    }
                    dpSelect.setDefaultPosition(defIndex)
                    submit.setOnClickListener {
                        val curIndex = dpSelect.wheelView.currentPosition
                        // The wheel shows data in order, so its current position indexes data
                        // directly.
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

    /**
     * Compares the device manufacturer string, ignoring case, with each value's manufacturerName
     * in declaration order and returns the first match, or OTHER when none matches.
     */
    fun getManufacturerEnum(): Manufacturer {
        val manufacturer = Build.MANUFACTURER
        Manufacturer.values().forEach {
            if (it.manufacturerName.equals(manufacturer, ignoreCase = true)) {
                return it
            }
        }
        return Manufacturer.OTHER
    }
}
