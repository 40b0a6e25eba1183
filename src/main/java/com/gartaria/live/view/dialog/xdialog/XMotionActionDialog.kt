/*
 * Lists motion types in a RecyclerView on a bottom sheet and passes the chosen action code and a
 * label to onOk. On each bind, entries are rebuilt from TypeMapper's motion maps, all keyed by the
 * same head value, and then reordered so action 0 comes last. Picking action 0 opens a text input
 * dialog and reports the typed text; any other item reports its stored label at once. The adapter
 * is created lazily and shared by every show of this instance.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.live.R
import com.gartaria.live.adapter.MotionActionAdapter
import com.gartaria.live.adapter.MotionActionAdapter.MotionPicker
import com.gartaria.live.constants.TypeMapper
import com.gartaria.live.view.DialogUtil
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class XMotionActionDialog(private val context: Context, private val layout: Int) {
    private var mdialog: BottomDialog = BottomDialog("", "")
    private val mAdapter: MotionActionAdapter by lazy { MotionActionAdapter() }

    fun show(onOk: (Int, String) -> Unit, onCancle: () -> Unit) {
        mdialog.show().setCustomView(object : OnBindView<BottomDialog>(layout) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                v.findViewById<RecyclerView>(R.id.rv_main).adapter = mAdapter
                val data = arrayListOf<MotionPicker>()
                TypeMapper.motionMapper.forEach {
                    val head = it.key
                    val img = it.value
                    // Text and description are looked up by the same key as the image, so a key
                    // missing from either map leaves that field null.
                    val txt = TypeMapper.motionActionMapper[head]
                    val des = TypeMapper.motionDescMapper[head]
                    // The map key becomes the int action code through toInt(); the image resource
                    // is the map value.
                    data.add(MotionPicker(head.toInt(), img, txt, des))
                }
                // Drop the first entry and append action 0 (custom input) at the end
                data.removeAt(0)
                // Action 0 is added with a fixed icon resource rather than one taken from
                // motionMapper.
                data.add(
                    MotionPicker(
                        0,
                        R.mipmap.ic_motion_0,
                        TypeMapper.motionActionMapper[0],
                        TypeMapper.motionDescMapper[0]))
                mAdapter.setList(data)
                mAdapter.setOnItemClickListener { _, _, position ->
                    if (data[position].action == 0){
                        DialogUtil.showFilteredInputDialog("运动方式", "", "", "确定"){
                            // Empty input calls nothing and leaves the sheet open, so the user can
                            // choose again.
                            if (it.isNotEmpty()){
                                onOk(data[position].action,it)
                                dialog?.dismiss()
                            }
                        }
                    }else{
                        onOk(data[position].action, data[position].label!!)
                        dialog?.dismiss()
                    }
                }
            }
        })
            .setAllowInterceptTouch(true)
            .setCancelable(true)
    }
}
