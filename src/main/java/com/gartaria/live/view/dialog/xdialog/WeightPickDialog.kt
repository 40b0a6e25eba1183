/*
 * Shows a bottom sheet with a wheel of whole kilogram values from minWeight to maxWeight, and
 * returns the picked index and number. show() defaults to 1..400 with 50 preselected, and it
 * attaches a WeightPickDialogView to the wrapper's one BottomDialog. onBind builds two parallel
 * lists, labels with "kg" for display and bare numbers for the result, and wires the buttons. Each
 * button runs its callback and then dismisses the dialog.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class WeightPickDialog(private val layoutId: Int) {
    private var dialog = BottomDialog("","")
    fun show(
        title: String = "",
        defaultWeight: Int = 50,
        minWeight: Int = 1,
        maxWeight: Int = 400,
        onOk: (Int, String) -> Unit,
        onCancel: () -> Unit
    ) {

        dialog.show().apply {
            setCustomView(
                WeightPickDialogView(
                    title, minWeight, maxWeight, defaultWeight,
                    onOk, this@WeightPickDialog, onCancel, layoutId
                )
            )
                .setCancelable(false)
                .setAllowInterceptTouch(true)
        }

    }

    class WeightPickDialogView(
        private val title: String,
        private val minWeight: Int,
        private val maxWeight: Int,
        private val defaultWeight: Int,
        private val onOk: (Int, String) -> Unit,
        private val owner: WeightPickDialog,
        private val onCancel: () -> Unit,
        layoutId: Int
    ) : OnBindView<BottomDialog>(layoutId) {
        override fun onBind(dialog: BottomDialog?, v: View) {
            val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
            val tvDismiss = v.findViewById<TextView>(R.id.tv_dismiss)
            val dpBirth = v.findViewById<OptionWheelLayout>(R.id.dp_birth)
            val tvTitle = v.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = title
            // Both lists come from the same range, so index i stands for minWeight + i in each.
            // With min 1, "50kg" sits at index 49 and its value is "50". minWeight must not exceed
            // maxWeight, because an empty range makes the coerceIn below receive (0, -1) and
            // throw.
            val displayOptions = (minWeight..maxWeight).map { "${it}kg" }
            val values = (minWeight..maxWeight).map { "$it" }
            dpBirth.setData(displayOptions)
            // An out-of-range default is clamped to an end. With 1..400 and a default of 500, the
            // index 499 becomes 399, which is "400kg".
            dpBirth.setDefaultPosition((defaultWeight - minWeight).coerceIn(0, displayOptions.size - 1))
            tvSubmit.setOnClickListener { onConfirmClick(dpBirth, values, onOk, owner, it) }
            tvDismiss.setOnClickListener { onCancelClick(onCancel, owner, it) }
        }

        private fun onConfirmClick(
            dpBirth: OptionWheelLayout,
            values: List<String>,
            onOk: (Int, String) -> Unit,
            owner: WeightPickDialog,
            v: View
        ) {
            val op = dpBirth.wheelView
            val position = op.currentPosition
            val data = values[position]
            // The first argument is the wheel index, not the weight. With minWeight 30, picking
            // "75kg" sends (45, "75").
            onOk.invoke(
                position,
                data,
            )
            owner.dialog.dismiss()
        }

        private fun onCancelClick(
            onCancel: () -> Unit,
            owner: WeightPickDialog,
            v: View
        ) {
            onCancel.invoke()
            owner.dialog.dismiss()
        }

    }

}
