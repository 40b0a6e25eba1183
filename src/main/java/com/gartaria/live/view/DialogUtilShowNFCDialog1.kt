/*
 * Binds a bottom-dialog layout, given by its resource id, without changing any of its views, so
 * they appear as the layout defines them.
 */
package com.gartaria.live.view

import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class DialogUtilShowNFCDialog1(resId: Int) : OnBindView<BottomDialog>(resId) {
    override fun onBind(dialog: BottomDialog?, v: View) {

    }
}
