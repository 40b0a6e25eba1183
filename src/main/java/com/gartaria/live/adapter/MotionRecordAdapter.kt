/*
 * Binds one motion record per row and flags the row at adapter position 0 as the header so the
 * layout can treat it differently. Payload updates do nothing beyond the base call.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.motion.MotionEntity
import com.gartaria.live.databinding.AdapterMotionRecordItemBinding
import com.whoyx.health.app.device.R

class MotionRecordAdapter :
    BaseQuickAdapter<MotionEntity, BaseDataBindingHolder<AdapterMotionRecordItemBinding>>(R.layout.adapter_motion_record_item) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMotionRecordItemBinding>,
        item: MotionEntity
    ) {
        val binding = holder.dataBinding ?: return
        binding.item = item
        // layoutPosition is read at bind time, so the flag follows whichever row is currently
        // first.
        binding.isHeader = holder.layoutPosition == 0
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMotionRecordItemBinding>,
        item: MotionEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
    }

}
