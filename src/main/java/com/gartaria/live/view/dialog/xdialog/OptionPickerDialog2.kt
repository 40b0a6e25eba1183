/*
 * Lets the user pick one of a fixed set of counts on a wheel and returns both its index and its
 * value. show passes itself and the callbacks to OptionPickerBinder. The binder labels each option
 * with a string-resource suffix, preselects the caller's value, and closes the owner's dialog from
 * either button.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class OptionPickerDialog2(private val layoutId: Int) {

    private var dialog: BottomDialog = BottomDialog("", "")

    private val options = listOf(5, 10, 15, 20)  // 选项 5,10,15,20

    fun show(
        context: Context,
        title: String,
        selectedValue: Int,  // 默认选中值
        onOk: (Int, Int) -> Unit, // (选中索引, 选中值)
        onCancel: (() -> Unit)
    ) {
        dialog.show()
            .setCustomView(OptionPickerBinder(title, this, selectedValue, context, onOk, onCancel, layoutId))
            .apply {
                setAllowInterceptTouch(false)
                setCancelable(true)
            }
    }

    private class OptionPickerBinder(
        private val title: String,
        private val owner: OptionPickerDialog2,
        private val selectedValue: Int,
        private val context: Context,
        private val onOk: (Int, Int) -> Unit,
        private val onCancel: (() -> Unit),
        layoutResId: Int
    ) : OnBindView<BottomDialog>(layoutResId) {

        override fun onBind(baseDialog: BottomDialog?, view: View) {
            val tvSubmit = view.findViewById<TextView>(R.id.tv_submit)
            val tvDismiss = view.findViewById<TextView>(R.id.tv_dismiss)
            val wheelLayout = view.findViewById<com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout>(R.id.dp_birth)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)

            // 设置标题
            tvTitle.text = title

            // 初始化选项数据
            wheelLayout.setData(owner.options.map { "$it${context.getString(R.string.num)}" })

            // 设置默认选中项
            val defaultIndex = if (owner.options.contains(selectedValue)) {
                owner.options.indexOf(selectedValue)
            } else {
                0
            }
            // A selectedValue outside the options falls back to index 0. For example, 12 opens on
            // 5, while 15 opens on index 2.
            wheelLayout.setDefaultPosition(defaultIndex)

            // 确认按钮
            tvSubmit.setOnClickListener { submitView ->
                val selectedIndex = wheelLayout.wheelView.currentPosition
                // The wheel position indexes options directly, because setData received the labels
                // in the same order.
                val selectedValue = owner.options[selectedIndex]
                onOk(selectedIndex, selectedValue)
                // The dialog is closed only after onOk returns, so the callback runs while the
                // wheel is still shown.
                owner.dialog.dismiss()
            }

            // 取消按钮
            tvDismiss.setOnClickListener { dismissView ->
                onCancel()
                owner.dialog.dismiss()
            }
        }
    }
}
