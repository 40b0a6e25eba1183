/*
 * Binds a bottom dialog's layout by resource id and attaches no views or listeners, so the layout
 * shows as inflated.
 */
package com.gartaria.live.view

import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog

class HeartDescDialogBind(i: Int // 资源id
) : com.kongzue.dialogx.interfaces.OnBindView<com.kongzue.dialogx.dialogs.BottomDialog?>(i) {
    override fun onBind(dialog: BottomDialog?, v: View) {

    }
}
