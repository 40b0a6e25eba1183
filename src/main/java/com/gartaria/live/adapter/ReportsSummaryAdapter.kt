/*
 * Binds CheckPermissionItem rows. The full bind and a partial bind with a non-empty payload list
 * both run updateStatusView, while an empty payload list defers to the base class.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.databinding.ItemAdapterRecordsSummaryBinding
import com.gartaria.live.mock.CheckPermissionItem

class ReportsSummaryAdapter :
    BaseQuickAdapter<CheckPermissionItem, BaseDataBindingHolder<ItemAdapterRecordsSummaryBinding>>(
        R.layout.item_adapter_records_summary
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemAdapterRecordsSummaryBinding>,
        item: CheckPermissionItem
    ) {
        holder.dataBinding?:return
        val binding =holder.dataBinding!!
        updateStatusView(holder,binding,item)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemAdapterRecordsSummaryBinding>,
        item: CheckPermissionItem,
        payloads: List<Any>
    ) {
        // A non-empty payload list marks a partial refresh, so only the status view is updated
        // instead of going through super.
        if (payloads.isNotEmpty()){
            holder.dataBinding?:return
            val binding =holder.dataBinding!!
            updateStatusView(holder,binding,item)
        }else{
            super.convert(holder, item, payloads)
        }
    }

    /**
     * Takes holder, binding and item so that both convert paths share one update routine.
     */
    private fun updateStatusView(holder: BaseDataBindingHolder<ItemAdapterRecordsSummaryBinding>,binding:ItemAdapterRecordsSummaryBinding,item: CheckPermissionItem){
    }


}
