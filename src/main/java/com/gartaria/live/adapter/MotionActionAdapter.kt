/*
 * Binds motion action choices to picker rows by handing each MotionPicker to the row's data
 * binding; the payload bind sets the item again after the base call.
 */
package com.gartaria.live.adapter

import androidx.annotation.DrawableRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.databinding.AdapterMotionActionPickerViewItemBinding

class MotionActionAdapter : BaseQuickAdapter<MotionActionAdapter.MotionPicker, BaseDataBindingHolder<AdapterMotionActionPickerViewItemBinding>>(
    R.layout.adapter_motion_action_picker_view_item){

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMotionActionPickerViewItemBinding>,
        item: MotionPicker
    ) {
        val dataBinding = holder.dataBinding ?: return
        dataBinding.item = item
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMotionActionPickerViewItemBinding>,
        item: MotionPicker,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding ?: return
        dataBinding.item = item
    }


    /**
     * Holds one picker entry: an action code plus an optional drawable resource, label and
     * description, each of which may be null.
     */
    class MotionPicker(val action:Int,@DrawableRes val image:Int?,val label:String?,val desc:String?)
}
