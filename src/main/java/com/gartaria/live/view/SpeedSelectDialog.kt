/*
 * Binds a three-option picker in a DialogX CustomDialog layout to BaseEcgView.SpeedSetting values.
 * Each click reports its value through onCheckSpeed and then dismisses the dialog given to the
 * constructor, not the holder passed to onBind.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView
import com.gartaria.live.ecgview.BaseEcgView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.CustomDialog

class SpeedSelectDialog(
    layoutResId: Int,
    private val onCheckSpeed: (BaseEcgView.SpeedSetting) -> Unit,
    private val dialog: CustomDialog
) : OnBindView<CustomDialog>(layoutResId) {

    override fun onBind(holder: CustomDialog?, v: View) {
        // The layout given as layoutResId must contain tv_25ms, tv_12ms and tv_50ms, or these
        // lookups fail.
        val tv25ms = v.findViewById<TextView>(R.id.tv_25ms)
        val tv12ms = v.findViewById<TextView>(R.id.tv_12ms)
        val tv50ms = v.findViewById<TextView>(R.id.tv_50ms)

        tv25ms.setOnClickListener {
            onCheckSpeed.invoke(BaseEcgView.SpeedSetting.SPEED25)
            dialog.dismiss()
        }
        // The tv_12ms row maps to SPEED12_5, not to a value named 12; the callback runs before the
        // dismiss.
        tv12ms.setOnClickListener {
            onCheckSpeed.invoke(BaseEcgView.SpeedSetting.SPEED12_5)
            dialog.dismiss()
        }
        tv50ms.setOnClickListener {
            onCheckSpeed.invoke(BaseEcgView.SpeedSetting.SPEED50)
            dialog.dismiss()
        }
    }
}
