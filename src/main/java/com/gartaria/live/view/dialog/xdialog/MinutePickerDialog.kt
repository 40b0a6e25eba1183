/*
 * Shows a bottom sheet with a wheel of fixed minute choices and reports the user's pick. show
 * hands a binder to the one BottomDialog that each instance holds. When the layout is bound, the
 * binder fills the wheel and preselects the caller's value. Either button runs its matching
 * callback and then dismisses that same dialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.BottomDialog

/**
 * 分钟滚轮选择弹窗。
 */
class MinutePickerDialog(private val layoutRes: Int) {
    private var dialog: BottomDialog = BottomDialog("", "")
    /**
     * Wheel rows follow this list's order, so a wheel position is also an index into it, and onOk
     * receives both.
     */
    private val minutes = listOf(5, 15, 30, 60, 120, 180)

    fun show(
        context: Context,
        title: String,
        selectedMinute: Int,
        onOk: (index: Int, minute: Int) -> Unit,
        onCancel: () -> Unit
    ) {
        dialog.show()
            .setCustomView(
                MinutePickerDialogBinder(
                    title = title,
                    picker = this,
                    selectedMinute = selectedMinute,
                    context = context,
                    onOk = onOk,
                    onCancel = onCancel,
                    layoutRes = layoutRes,
                )
            )
            .apply {
                // Back presses and outside taps can't close the dialog, so it closes only through
                // the two buttons.
                setCancelable(false)
                setAllowInterceptTouch(true)
            }
    }

    /**
     * Keeps the show arguments so the click handlers can reach them after the layout is inflated.
     */
    private class MinutePickerDialogBinder(
        private val title: String,
        private val picker: MinutePickerDialog,
        private val selectedMinute: Int,
        private val context: Context,
        private val onOk: (index: Int, minute: Int) -> Unit,
        private val onCancel: () -> Unit,
        layoutRes: Int
    ) : OnBindView<BottomDialog>(layoutRes) {

        override fun onBind(baseDialog: BottomDialog?, v: View) {
            val tvSubmit = v.findViewById<TextView>(com.whoyx.health.app.device.R.id.tv_submit)
            val tvDimiss = v.findViewById<TextView>(com.whoyx.health.app.device.R.id.tv_dismiss)
            val dpBirth = v.findViewById<OptionWheelLayout>(com.whoyx.health.app.device.R.id.dp_birth)
            v.findViewById<TextView>(com.whoyx.health.app.device.R.id.tv_title).text = title
            dpBirth.setData(picker.minutes.map { "${it}${context.getString(com.whoyx.health.app.device.R.string.minutes)}" })
            // A value not in the list, such as 10, gives -1 from indexOf, so the wheel starts on
            // the first row, 5.
            val idx = picker.minutes.indexOf(selectedMinute)
            dpBirth.setDefaultPosition(if (idx >= 0) idx else 0)
            tvSubmit.setOnClickListener { onConfirmClick(dpBirth, picker, onOk, it) }
            tvDimiss.setOnClickListener { onCancelClick(onCancel, picker, it) }
        }

        private fun onConfirmClick(
            dpBirth: OptionWheelLayout,
            picker: MinutePickerDialog,
            onOk: (index: Int, minute: Int) -> Unit,
            view: View
        ) {
            // Wheel position 2 maps to minutes[2], which is 30, so onOk gets (2, 30).
            val index = dpBirth.wheelView.currentPosition
            val minute = picker.minutes[index]
            onOk(index, minute)
            picker.dialog.dismiss()
        }

        private fun onCancelClick(onCancel: () -> Unit, picker: MinutePickerDialog, view: View) {
            // The callback runs before dismiss, the same order as on confirm.
            onCancel()
            picker.dialog.dismiss()
        }
    }
}
