/*
 * Binds a custom dialog layout that offers three speed options. Tapping an option reports the
 * matching BaseEcgView speed setting to the callback and then dismisses the dialog. The dialog it
 * dismisses is the one given to the constructor, not the onBind parameter.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView

import com.gartaria.live.R
import com.gartaria.live.ecgview.BaseEcgView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class SpeedDialogBinder(
    layoutId: Int,
    private val onCheckSpeed: (BaseEcgView.SpeedSetting) -> Unit,
    private val customDialog: CustomDialog
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(dialog: CustomDialog?, v: View) {
        // All three IDs must exist in the layout given as layoutId, or the listener setup below
        // fails on a missing view.
        val tv25ms = v.findViewById<TextView>(R.id.tv_25ms)
        val tv12ms = v.findViewById<TextView>(R.id.tv_12ms)
        val tv50ms = v.findViewById<TextView>(R.id.tv_50ms)
        // The callback runs before dismissal, so it still runs while the dialog is open.
        tv25ms.setOnClickListener {
            onCheckSpeed.invoke(BaseEcgView.SpeedSetting.SPEED25)
            customDialog.dismiss()
        }
        tv12ms.setOnClickListener {
            onCheckSpeed.invoke(BaseEcgView.SpeedSetting.SPEED12_5)
            customDialog.dismiss()
        }
        tv50ms.setOnClickListener {
            onCheckSpeed.invoke(BaseEcgView.SpeedSetting.SPEED50)
            customDialog.dismiss()
        }
    }

}
