/*
 * Binds a DialogX message dialog's custom layout, given by resource id, so that tapping the
 * tv_know view dismisses the dialog held in mdialog, not the dialog passed to onBind.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.MessageDialog

class FamilyDialogBind(i: Int, // 资源id
                       private val mdialog: MessageDialog, // 弹窗对象
) : com.kongzue.dialogx.interfaces.OnBindView<com.kongzue.dialogx.dialogs.MessageDialog?>(i) {
    override fun onBind(dialog: MessageDialog?, v: View) {
        val tv_know = v.findViewById<TextView>( R.id.tv_know)
        tv_know.setOnClickListener{
            mdialog.dismiss()
        }
    }
}
