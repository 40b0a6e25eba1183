/*
 * Shows a bottom sheet that lists motion types from HomeConfig and returns the chosen type's key
 * and a label. A list is built with one item per entry in motionIconRes, and key 0 is moved to the
 * end. Tapping an ordinary item returns its stored label at once. Tapping key 0 instead opens a
 * text input and returns what the user typed.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gartaria.live.adapter.MotionActionPickerAdapter
import com.gartaria.live.adapter.MotionActionPickerAdapter.ActionItem
import com.gartaria.live.view.DialogUtil
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import app.diet.HomeConfig
import com.kongzue.dialogx.dialogs.BottomDialog

class MotionSelectDialog(private val context: Context, private val layoutRes: Int) {

    private var dialog: BottomDialog = BottomDialog("", "")
    /**
     * Created lazily and kept by this object, so repeated show calls reuse the same adapter.
     */
    private val adapter by lazy { MotionActionPickerAdapter() }

    fun show(onOk: (Int, String) -> Unit, onCancle: () -> Unit) {
        dialog.show()
            .setCustomView(object : OnBindView<BottomDialog>(layoutRes) {
                override fun onBind(baseDialog: BottomDialog?, v: View) {
                    val rvItems = v.findViewById<RecyclerView>(R.id.rv_main)
                    rvItems.setAdapter(adapter)

                    val list = arrayListOf<ActionItem>()
                    // Each key in motionIconRes must also be in motionNames and stepRateLabels,
                    // because the !! throws on a missing key.
                    for (entry in HomeConfig.motionIconRes.entries) {
                        list.add(
                            ActionItem(
                                entry.key,
                                entry.value,
                                HomeConfig.motionNames[entry.key]!!,
                                HomeConfig.stepRateLabels[entry.key]!!
                            )
                        )
                    }

                    // Move the custom entry (key 0) to the end of the list
                    list.removeAt(0)
                    // The re-added item uses the fixed ic_motion_0 icon. removeAt(0) drops the
                    // first item built, so the move works only when key 0 comes first in the map's
                    // order.
                    list.add(
                        ActionItem(
                            0,
                            R.mipmap.ic_motion_0,
                            HomeConfig.motionNames[0]!!,
                            HomeConfig.stepRateLabels[0]!!
                        )
                    )

                    adapter.setList(list)
                    // position indexes the local list that was passed to the adapter, so the two
                    // stay in the same order.
                    adapter.setOnItemClickListener { ad: BaseQuickAdapter<*, *>, view: View, position: Int ->
                        if (list[position].action == 0) {
                            // Key 0 asks the user for free text. Empty input leaves the sheet open
                            // and calls nothing.
                            DialogUtil.showFilteredInputDialog(
                                "运动方式", "", "", "确定"
                            ) { inputText: String ->
                                if (inputText.isNotEmpty()) {
                                    onOk.invoke(list[position].action, inputText)
                                    baseDialog?.dismiss()
                                }
                            }
                        } else {
                            // Other items return their stored label, which the !! requires to be
                            // non-null.
                            onOk.invoke(list[position].action, list[position].label!!)
                            baseDialog?.dismiss()
                        }
                    }
                }
            })
            .setCancelable(true)
            .setAllowInterceptTouch(true)
    }
}
