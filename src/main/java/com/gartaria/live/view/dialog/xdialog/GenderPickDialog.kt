/*
 * Shows a bottom sheet where the user picks male or female on a wheel, then reports the chosen
 * index and label to onOk, or calls onCancle. The outer class owns one BottomDialog, made when the
 * class is constructed. show() opens that dialog and attaches a GenderPickDialogView built from
 * layoutId. Its onBind fills the title and the wheel and wires the two buttons. Each button
 * handler runs the caller's callback first and then dismisses through owner.dialog, which is why
 * the view keeps the owner.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class GenderPickDialog(private val layoutId: Int) {
    /**
     * Created once per wrapper and reused by every show call; the view's handlers close it through
     * the owner reference.
     */
    private var dialog = BottomDialog("","")
    fun show(
        context: Context,
        title: String,
        defaultPosition: Int,
        onOk: (Int, String) -> Unit,
        onCancle: () -> Unit
    ) {
        dialog.show().apply {
            setCustomView(
                GenderPickDialogView(
                    title, context, defaultPosition, onOk,
                    this@GenderPickDialog, onCancle, layoutId
                )
            )
                .setCancelable(false)
                .setAllowInterceptTouch(true)
        }

    }

    /**
     * Holds show()'s arguments until DialogX inflates layoutId and calls onBind; the layout must
     * contain tv_submit, tv_dismiss, dp_birth and tv_title.
     */
    class GenderPickDialogView(
        private val title: String,
        private val context: Context,
        private val defaultPosition: Int,
        private val onOk: (Int, String) -> Unit,
        private val owner: GenderPickDialog,
        private val onCancle: () -> Unit,
        layoutId: Int
    ) : OnBindView<BottomDialog>(layoutId) {
        override fun onBind(dialog: BottomDialog?, v: View) {
            val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
            val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
            val dpBirth = v.findViewById<OptionWheelLayout>(R.id.dp_birth)
            val tvTitle = v.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = title
            // This order fixes the index sent to onOk: 0 is male, 1 is female, so defaultPosition
            // should be 0 or 1.
            val optionData = listOf(context.getString(R.string.male), context.getString(R.string.female))
            dpBirth.setData(optionData)
            dpBirth.setDefaultPosition(defaultPosition)
            // The same optionData list goes to the handler, so the index read there maps to the
            // label the wheel shows.
            tvSubmit.setOnClickListener { onConfirmClick(dpBirth, optionData, onOk, owner, it) }
            tvDismiss.setOnClickListener { onCancelClick(onCancle, owner, it) }
        }

        private fun onConfirmClick(
            dpBirth: OptionWheelLayout,
            optionData: List<String>,
            onOk: (Int, String) -> Unit,
            owner: GenderPickDialog,
            v: View
        ) {
            val op = dpBirth.wheelView
            // Read when submit is tapped, so it reflects where the wheel stopped; it indexes
            // optionData directly.
            val position = op.currentPosition
            val data = optionData[position]
            onOk.invoke(
                position,
                data,
            )
            owner.dialog.dismiss()
        }

        private fun onCancelClick(
            onCancel: () -> Unit,
            owner: GenderPickDialog,
            v: View
        ) {
            onCancel.invoke()
            owner.dialog.dismiss()
        }

    }

}
