/*
 * Binds a bottom-dialog layout without touching any views, so the layout shows with no listeners.
 */
package com.gartaria.live.view

import android.view.View
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.BottomDialog

class NoOpDialog(
    layoutId: Int
) : OnBindView<BottomDialog>(layoutId) {
    override fun onBind(baseDialog: BottomDialog?, v: View) {

    }
}
