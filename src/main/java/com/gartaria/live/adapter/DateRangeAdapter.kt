/*
 * Binds date-range choices to rows that show the range name, a checked or unchecked icon and a
 * divider line. Selection is read only from each item's checked flag, so changing it means
 * updating the item and then rebinding it.
 */
package com.gartaria.live.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.family.TimeListEntity
import com.gartaria.live.databinding.AdapterDatarangeBinding
import com.whoyx.health.app.device.R

class DateRangeAdapter :
    BaseQuickAdapter<TimeListEntity, BaseDataBindingHolder<AdapterDatarangeBinding>>(R.layout.adapter_datarange) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterDatarangeBinding>,
        item: TimeListEntity
    ) {
        val binding = holder.dataBinding ?: return

        binding.tvDate.text = item.name

        // A null checked flag draws as unchecked.
        if (item.checked == true) {
            binding.imgCheck.setImageResource(R.mipmap.icon_check)
        } else {
            binding.imgCheck.setImageResource(R.mipmap.icon_uncheck)
        }

        // With three items, position 2 equals data.size - 1, so that last row loses its divider
        // while positions 0 and 1 keep theirs.
        binding.viewLine.visibility =
            if (holder.layoutPosition == data.size - 1) View.GONE else View.VISIBLE

    }


    override fun convert(
        holder: BaseDataBindingHolder<AdapterDatarangeBinding>,
        item: TimeListEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
    }
}
