/*
 * Shows a bottom sheet with a wheel of ages from minAge to maxAge, starts it on defaultAge, and
 * returns the picked index and age to the caller. show binds the layout's views in onBind. Each
 * button runs its callback first and then closes the same mdialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

// 选择年龄的对话框
class XAgeSelectDialog(private val layout: Int) {
    var mdialog = BottomDialog("", "")

    fun show(
        title: String = "", 
        defaultAge: Int = 18,
        minAge: Int = 1,
        maxAge: Int = 120,
        onOk: (position: Int, ageText: String) -> Unit, 
        onCancel: () -> Unit
    ) {
        mdialog.show().setCustomView(object : OnBindView<BottomDialog>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                val submit = v.findViewById<TextView>(R.id.tv_submit)
                val dismiss = v.findViewById<TextView>(R.id.tv_dismiss)
                val optionPicker = v.findViewById<OptionWheelLayout>(R.id.dp_birth)
                val titleView = v.findViewById<TextView>(R.id.tv_title)
                
                // 设置标题
                titleView.text = title

                // 生成年龄选项数据
                val ageOptions = (minAge..maxAge).map { "${it}岁" }
                // ageValues holds the plain numbers in the same order as ageOptions, so a wheel
                // index leads straight to the age behind its label.
                val ageValues = (minAge..maxAge).map { it }
                
                // 设置选择器数据
                optionPicker.setData(ageOptions)
                
                // 设置默认年龄
                val defaultIndex = (defaultAge - minAge).coerceIn(0, ageOptions.size - 1)
                // The index is defaultAge minus minAge, kept inside the list. With minAge 1 and
                // defaultAge 18 it is 17, and a default below minAge falls to the first entry.
                optionPicker.setDefaultPosition(defaultIndex)


                submit.setOnClickListener {
                    val position = optionPicker.wheelView.currentPosition
                    // position is the wheel index, not the age. The age is passed as text, so
                    // index 17 with minAge 1 gives "18".
                    onOk.invoke(position, ageValues[position].toString())
                    mdialog.dismiss()
                }
                dismiss.setOnClickListener {
                    onCancel.invoke()
                    mdialog.dismiss()
                }
            }
        }).setAllowInterceptTouch(false).setCancelable(true)
    }
}
