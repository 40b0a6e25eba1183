/*
 * Binds a DialogX message dialog's layout by resource id, writes the given phone into the content
 * text, and on a tap of tv_know dismisses mdialog and then runs onOk.
 */
package com.gartaria.live.view

import android.view.View
import android.widget.TextView
import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.MessageDialog

class FamilyMessageDialogBind(i: Int, // 资源id
                       private val phone:String,
                       private val mdialog: MessageDialog, // 弹窗对象
                       private val onOk: () -> Unit
) : com.kongzue.dialogx.interfaces.OnBindView<com.kongzue.dialogx.dialogs.MessageDialog?>(i) {
    override fun onBind(dialog: MessageDialog?, v: View) {
        val tv_know = v.findViewById<TextView>( R.id.tv_know)
        val content = v.findViewById<TextView>(R.id.tv_content)
        // For example, phone 123 shows 已同意与 123 共享健康数据.
        content.text = "已同意与 $phone 共享健康数据"
        tv_know.setOnClickListener{
            // Dismissal is requested before onOk runs.
            mdialog.dismiss()
            onOk()
        }
    }
}
