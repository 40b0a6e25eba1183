/*
 * Lists selectable motion actions, each bound whole to the row layout's item variable. Both
 * convert overloads perform the same rebind, so a payload update redraws the entire row rather
 * than part of it.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.databinding.AdapterMotionActionPickerViewItemBinding
import com.whoyx.health.app.device.R

class MotionActionPickerAdapter :
    BaseQuickAdapter<MotionActionPickerAdapter.ActionItem, BaseDataBindingHolder<AdapterMotionActionPickerViewItemBinding>>(
        R.layout.adapter_motion_action_picker_view_item
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMotionActionPickerViewItemBinding>,
        item: ActionItem
    ) {
        val binding = holder.dataBinding ?: return
        binding.item = item
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMotionActionPickerViewItemBinding>,
        item: ActionItem,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
        binding.item = item
    }

    /**
     * 动作项
     */
    class ActionItem(
        val action: Int,
        val image: Int?,
        val label: String,
        val desc: String
    )
}
