/*
 * Binds a list of Int values into rows, each shown as text in one TextView.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.databinding.AdapterRenewTimeItemBinding

class RennewTimeAdapter :
    BaseQuickAdapter<Int, BaseDataBindingHolder<AdapterRenewTimeItemBinding>>(R.layout.adapter_renew_time_item) {

    override fun convert(holder: BaseDataBindingHolder<AdapterRenewTimeItemBinding>, item: Int) {
        holder.dataBinding ?: return
        val binding = holder.dataBinding!!
        // The Int is converted to a string first, because passing an Int to setText would be read
        // as a string resource id; 30 shows as "30".
        binding.tvRenew1Day.setText(item.toString())
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterRenewTimeItemBinding>,
        item: Int,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding ?: return
        val binding = holder.dataBinding!!
    }

}
