/*
 * Binds a bottom-sheet layout without touching its views, so it shows as inflated with no
 * listeners.
 */
package com.gartaria.live.view

import android.view.View

import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class WarningProgressTipsDialogBinder(
    layoutId: Int
) : OnBindView<BottomDialog>(layoutId) {
    override fun onBind(dialog: BottomDialog?, v: View) {
    }

}
