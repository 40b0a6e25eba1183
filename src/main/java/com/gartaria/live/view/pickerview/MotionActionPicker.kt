/*
 * Lists motion actions in a modal dialog and reports the one the user picks. init builds one
 * MotionPicker per TypeMapper.motionMapper entry, moves the action-0 entry to the end and hands
 * the list to MotionActionAdapter, which backs the RecyclerView. Clicking a row calls the listener
 * stored on the adapter and closes the dialog. For action 0 the user is first asked for free text,
 * and that text is reported as the name.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.github.gzuliyujiang.dialog.ModalDialog
import com.gartaria.live.R
import com.gartaria.live.constants.TypeMapper
import com.gartaria.live.databinding.AdapterMotionActionPickerViewItemBinding
import com.gartaria.live.databinding.ViewMotionActionPickerViewBinding
import com.gartaria.live.ui.frame.recyclerView.BaseAdapterDataBinding
import com.gartaria.live.view.DialogUtil

class MotionActionPicker : ModalDialog {

    var adapter: MotionActionAdapter? = null
    lateinit var dataBinding: ViewMotionActionPickerViewBinding

    fun interface MotionActionSelectListener {
        fun onSelect(action: Int, actionName: String)
    }

    /**
     * The listener is kept on the adapter created in init; with no adapter the call does nothing.
     */
    fun setMotionActionSelectListener(l: MotionActionSelectListener) {
        adapter?.selectListener = l
    }

    constructor(activity: Activity) : super(activity) {
        init()
    }

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId) {
        init()
    }

    /**
     * Relies on dataBinding already being inflated by createBodyView before the constructor body
     * runs, since it is lateinit. The adapter's activity is set at once because onItemClick needs
     * it for the free-text dialog.
     */
    fun init() {
        val motionActionList = ArrayList<MotionPicker>()
        adapter = MotionActionAdapter(this).apply {
            activity = this@MotionActionPicker.activity
        }
        dataBinding.rvMain.adapter = adapter
        // Each motionMapper entry becomes one MotionPicker: the map value becomes the image, and
        // label and desc come from the other two maps under the same key, null when absent.
        TypeMapper.motionMapper.forEach { (key, value) ->
            motionActionList.add(MotionPicker(key, value, TypeMapper.motionActionMapper[key], TypeMapper.motionDescMapper[key]))
        }
        // The free-input entry (action 0) is moved to the end of the list
        motionActionList.removeAt(0)
        motionActionList.add(
            MotionPicker(
                0,
                R.mipmap.ic_motion_0,
                TypeMapper.motionActionMapper[0],
                TypeMapper.motionDescMapper[0]
            )
        )
        adapter?.updateData(motionActionList)
    }

    override fun createBodyView(): View {
        dataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.view_motion_action_picker_view,
            null,
            false
        )
        return dataBinding.root
    }

    override fun onOk() {

    }

    override fun onCancel() {

    }

    /**
     * image holds a drawable resource id, as the action-0 entry built with R.mipmap.ic_motion_0
     * shows; label and desc may be null.
     */
    class MotionPicker(val action: Int, val image: Int?, val label: String?, val desc: String?)

    class MotionActionAdapter(val motionActionPicker: MotionActionPicker) :
        BaseAdapterDataBinding<AdapterMotionActionPickerViewItemBinding, MotionPicker>() {
        override fun onCreateViewBinding(
            from: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): AdapterMotionActionPickerViewItemBinding {
            return AdapterMotionActionPickerViewItemBinding.inflate(from, parent, false)
        }

        override fun bindData(
            itemView: View,
            viewBinding: AdapterMotionActionPickerViewItemBinding,
            item: MotionPicker,
            position: Int
        ) {
            viewBinding.item = item
        }

        override fun onItemClick(
            viewBinding: AdapterMotionActionPickerViewItemBinding,
            item: MotionPicker
        ) {
            super.onItemClick(viewBinding, item)
            fun callback() {
                // label!! throws if a non-zero action has no label in motionActionMapper.
                selectListener?.onSelect(item.action, item.label!!)
                motionActionPicker.dismiss()
            }
            // Action 0 opens a text-entry dialog and reports the typed string in place of the
            // label before dismissing.
            if (item.action == 0) {
                DialogUtil.showStringEditDialog(
                    activity,
                    "运动方式",
                    "",
                    10
                ) {
                    selectListener?.onSelect(item.action, it)
                    motionActionPicker.dismiss()
                }
            } else {
                callback()
            }

        }

        var selectListener: MotionActionSelectListener? = null

        lateinit var activity: Activity
    }

    interface WeightPickerListener {
        fun onWeightSelect(date: String, weight: String)
    }

    fun setDefault(weight: Int?) {
    }
}
