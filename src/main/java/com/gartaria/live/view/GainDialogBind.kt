/*
 * Binds a custom DialogX dialog's layout by resource id so that it offers three gain choices. Each
 * tap reports one BaseEcgView.GridScale through onCheckGain and then dismisses mdialog, so the
 * dialog closes after exactly one reported pick.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView
import com.gartaria.live.R
import com.gartaria.live.ecgview.BaseEcgView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class GainDialogBind(i: Int, // 资源id
                     private val onCheckGain: (item: BaseEcgView.GridScale) -> Unit,
                     private val mdialog: CustomDialog, // 弹窗对象
) : OnBindView<CustomDialog?>(i) {
    override fun onBind(dialog: CustomDialog?, v: View) {
        val tv_10mm = v.findViewById<TextView>(R.id.tv_10mm)
        val tv_5mm = v.findViewById<TextView>(R.id.tv_5mm)
        val tv_20mm = v.findViewById<TextView>(R.id.tv_20mm)
        // The views map to scales as tv_10mm to GRID0_10, tv_5mm to GRID0_5 and tv_20mm to
        // GRID0_20. Each listener calls the callback first and dismisses second.
        tv_10mm.setOnClickListener{
            onCheckGain(BaseEcgView.GridScale.GRID0_10)
            mdialog.dismiss()
        }
        tv_5mm.setOnClickListener{
            onCheckGain(BaseEcgView.GridScale.GRID0_5)
            mdialog.dismiss()
        }
        tv_20mm.setOnClickListener{
            onCheckGain(BaseEcgView.GridScale.GRID0_20)
            mdialog.dismiss()
        }
    }
}
