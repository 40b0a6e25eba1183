/*
 * Lists integers, each written as plain text into one TextView of the renew-time row; payload
 * refreshes only defer to the base class.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.databinding.AdapterRenewTimeItemBinding
import com.whoyx.health.app.device.R

class RenewTimeAdapter : BaseQuickAdapter<Int, BaseDataBindingHolder<AdapterRenewTimeItemBinding>>(R.layout.adapter_renew_time_item) {


    override fun convert(holder: BaseDataBindingHolder<AdapterRenewTimeItemBinding>,  item: Int) {


        val binding = holder.dataBinding ?: return


        // toString gives the bare number, so 30 shows as "30"; this adapter adds no unit.
        binding.tvRenew1Day.text=item.toString()



    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterRenewTimeItemBinding>,
        item: Int,
        payloads: List<Any>
    ) {
        // Nothing row-specific is set here, so a changed value shows only after a full rebind.
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return


    }
}
