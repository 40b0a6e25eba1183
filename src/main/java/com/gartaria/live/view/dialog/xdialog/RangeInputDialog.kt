/*
 * Shows a bottom sheet with a low field and a high field, prefilled from the target's "low-high"
 * string, and returns both texts to onOk. The wrapper owns one BottomDialog. show() attaches a
 * RangeInputDialogView, and its onBind fills the two fields and wires the buttons. Submit closes
 * the dialog only when both fields hold text; otherwise it shows a toast and leaves the sheet
 * open. Cancel calls onCancel and closes the dialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.TargetCard
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class RangeInputDialog(private val layoutId: Int) {
    private var dialog = BottomDialog("","")
    fun show(
        targetObj: TargetCard.LabelValues,
        onOk: (String, String) -> Unit,
        onCancle: () -> Unit
    ) {
        dialog.show().apply {
            setCustomView(
                RangeInputDialogView(
                    targetObj, onOk, this@RangeInputDialog,
                    onCancle, layoutId
                )
            )
                .setCancelable(false)
                .setAllowInterceptTouch(true)
        }

    }

    /**
     * Keeps the target and callbacks until DialogX inflates layoutId and calls onBind.
     */
    class RangeInputDialogView(
        private val target: TargetCard.LabelValues,
        private val onOk: (String, String) -> Unit,
        private val owner: RangeInputDialog,
        private val onCancel: () -> Unit,
        layoutId: Int
    ) : OnBindView<BottomDialog>(layoutId) {
        override fun onBind(dialog: BottomDialog?, v: View) {
            val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
            val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
            val etLow = v.findViewById<EditText>(R.id.et_low)
            val etHigh = v.findViewById<EditText>(R.id.et_high)
            val value = target.value1
            // Prefill example: "60-100" splits into "60" and "100", which fill the two fields. A
            // null value1, a missing second part, or a part that is not an integer leaves that
            // field empty, so "abc" leaves both fields blank.
            val arrValue = value?.split("-")
            val low = arrValue?.getOrNull(0)?.toIntOrNull()
            val high = arrValue?.getOrNull(1)?.toIntOrNull()
            etLow.setText(low?.toString() ?: "")
            etHigh.setText(high?.toString() ?: "")
            tvSubmit.setOnClickListener { onConfirmClick(etLow, etHigh, onOk, owner, it) }
            tvDismiss.setOnClickListener { onCancelClick(onCancel, owner, it) }

        }

        private fun onConfirmClick(
            etLow: EditText,
            etHigh: EditText,
            onOk: (String, String) -> Unit,
            owner: RangeInputDialog,
            v: View
        ) {

            // A field holding only spaces counts as filled here, since only emptiness is tested.
            if (!etLow.text.isNullOrEmpty() && !etHigh.text.isNullOrEmpty()) {
                // Both strings are passed as typed.
                onOk(etLow.text.toString(), etHigh.text.toString())
                // Only a complete submit closes the dialog.
                owner.dialog.dismiss()
            } else {
                ToastUtils.showMessage("请输入完整")
            }
        }

        private fun onCancelClick(
            onCancel: () -> Unit,
            owner: RangeInputDialog,
            it: View?
        ) {
            // Runs the caller's callback first, then closes; nothing typed is reported.
            onCancel.invoke()
            owner.dialog.dismiss()
        }
    }

}
