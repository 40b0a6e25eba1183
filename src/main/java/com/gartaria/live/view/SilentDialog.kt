package com.gartaria.live.view

import android.view.View
import com.kongzue.dialogx.interfaces.OnBindView
import dialogs.BaseDialog

/**
 * Inflates layoutId but binds no views or listeners.
 */
class SilentDialog(
    layoutId: Int
) : OnBindView<BaseDialog>(layoutId) {
    override fun onBind(baseDialog: BaseDialog?, v: View) {

    }
}
