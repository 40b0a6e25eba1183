/*
 * Binds a three-option picker in a DialogX CustomDialog layout to BaseEcgView.GridScale values and
 * reports the chosen value. Each option calls onCheckGain with its value and then dismisses the
 * dialog passed to the constructor, not the holder given to onBind.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView
import com.gartaria.live.ecgview.BaseEcgView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.CustomDialog

class GainSelectDialog(
    layoutResId: Int,
    private val onCheckGain: (BaseEcgView.GridScale) -> Unit,
    private val dialog: CustomDialog
) : OnBindView<CustomDialog>(layoutResId) {

    override fun onBind(holder: CustomDialog?, v: View) {
        // The layout given as layoutResId must contain tv_10mm, tv_5mm and tv_20mm, or the lookups
        // below fail.
        val tv10mm = v.findViewById<TextView>(R.id.tv_10mm)
        val tv5mm = v.findViewById<TextView>(R.id.tv_5mm)
        val tv20mm = v.findViewById<TextView>(R.id.tv_20mm)

        // The callback runs before dismiss, so the caller gets the choice while the dialog is
        // still open; for example, tapping tv_5mm delivers GRID0_5.
        tv10mm.setOnClickListener {
            onCheckGain.invoke(BaseEcgView.GridScale.GRID0_10)
            dialog.dismiss()
        }
        tv5mm.setOnClickListener {
            onCheckGain.invoke(BaseEcgView.GridScale.GRID0_5)
            dialog.dismiss()
        }
        tv20mm.setOnClickListener {
            onCheckGain.invoke(BaseEcgView.GridScale.GRID0_20)
            dialog.dismiss()
        }
    }
}
