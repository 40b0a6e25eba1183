/*
 * Shows a wheel of heights in centimetres from min to max inclusive and returns the chosen entry.
 * show() passes the title, range and default into a Binder. The Binder builds parallel display and
 * value lists and positions the wheel. On submit it returns the wheel index and the bare number,
 * then closes the held dialog. Dismiss runs onCancel and closes it.
 */
package com.gartaria.live.view.dialog.xdialog

import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class HeightDialog(private val layout: Int) {

    private var dialog: BottomDialog = BottomDialog("", "")

    fun show(
        title: String = "",
        defaultHeight: Int = 50,
        min: Int = 30,
        max: Int = 300,
        onOk: (Int, String) -> Unit,
        onCancel: () -> Unit
    ) {
        dialog.show()
            .setCustomView(Binder(title, min, max, defaultHeight, onOk, this, onCancel, layout))
            .setCancelable(false)
            .setAllowInterceptTouch(true)
    }


    private class Binder(
        private val title: String,
        private val min: Int,
        private val max: Int,
        private val defaultHeight: Int,
        private val onOk: (Int, String) -> Unit,
        private val owner: HeightDialog,
        private val onCancel: () -> Unit,
        layout: Int
    ) : OnBindView<BottomDialog>(layout) {
        override fun onBind(appDialog: BottomDialog?, v: View) {
            v.apply {
                val tvSubmit: TextView = findViewById(R.id.tv_submit)
                val tvDismiss: TextView = findViewById(R.id.tv_dismiss)
                val dpBirth: OptionWheelLayout = findViewById(R.id.dp_birth)
                val tv_title: TextView = findViewById(R.id.tv_title)

                tv_title.text = title
                // data and tags share indices. With min 30 and max 300 both hold 271 entries, with
                // data[0] "30cm" and tags[0] "30".
                val data = (min..max).map { "${it}cm" }
                val tags = (min..max).map { "$it" }
                dpBirth.setData(data)
                // Turns the height into a wheel index and clamps it. With min 30, a default of 50
                // gives 20 and a default of 10 gives 0. If max is below min, the list is empty,
                // the bounds 0 and -1 are inverted, and coerceIn throws.
                val defaultPosition = (defaultHeight - min).coerceIn(0, data.size - 1)
                dpBirth.setDefaultPosition(defaultPosition)

                tvSubmit.setOnClickListener {
                    val idx: Int = dpBirth.wheelView.currentPosition
                    val selectVal: String = tags[idx]
                    // idx is a wheel position, not a height, so callers read the height from
                    // selectVal. For example, idx 20 with min 30 yields "50".
                    onOk.invoke(idx, selectVal)
                    owner.dialog.dismiss()
                }

                tvDismiss.setOnClickListener {
                    onCancel.invoke()
                    owner.dialog.dismiss()
                }
            }
        }
    }
}
