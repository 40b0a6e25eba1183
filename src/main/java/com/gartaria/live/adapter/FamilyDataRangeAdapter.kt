/*
 * Binds a list of selectable time ranges, one row per entry, showing its name, a checked or
 * unchecked icon, and a divider under every row but the last.
 */
package com.gartaria.live.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.family.TimeListEntity
import com.gartaria.live.databinding.AdapterDatarangeBinding

class FamilyDataRangeAdapter() : BaseQuickAdapter<TimeListEntity, BaseDataBindingHolder<AdapterDatarangeBinding>>(R.layout.adapter_datarange,null){

    override fun convert(holder: BaseDataBindingHolder<AdapterDatarangeBinding>, item: TimeListEntity) {
        val viewBinding = holder.dataBinding ?: return
        viewBinding.tvDate.text = item.name

        // Only an explicit true shows the check icon; null and false both show the unchecked one.
        if (item.checked == true){
            viewBinding.imgCheck.setImageResource(R.mipmap.icon_check)
        }else{
            viewBinding.imgCheck.setImageResource(R.mipmap.icon_uncheck)
        }

        // With three entries the row at position 2 is last and hides its divider; this compares
        // the layout position with the data size, so it relies on rows sitting at positions 0 to
        // size minus 1.
        viewBinding.viewLine.visibility = if (holder.layoutPosition == data.size - 1) View.GONE else View.VISIBLE
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterDatarangeBinding>,
        item: TimeListEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val viewBinding = holder.dataBinding ?: return

    }
}
