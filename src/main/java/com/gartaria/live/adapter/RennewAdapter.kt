/*
 * Binds RiskData items into rows showing the name, the count with a fixed suffix, and an icon
 * picked by the string type code.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.RiskData
import com.gartaria.live.databinding.AdapterRenewItemBinding

class RennewAdapter : BaseQuickAdapter<RiskData, BaseDataBindingHolder<AdapterRenewItemBinding>>(R.layout.adapter_renew_item) {

    override fun convert(holder: BaseDataBindingHolder<AdapterRenewItemBinding>, item: RiskData) {
        holder.dataBinding ?: return
        val binding = holder.dataBinding!!
        binding.tvMessageName.setText(item.name)
        // The suffix follows the number, so count 3 shows as "3" followed by the suffix.
        binding.tvMessageNum.setText(item.count.toString() + "次")
        // Only "1" to "4" set an image. Any other type sets none, so a reused row keeps the icon
        // of whatever item it last showed.
        when(item.type){
            "1" -> binding.imgIcon.setImageResource(R.mipmap.icon_cri_red)
            "2" -> binding.imgIcon.setImageResource(R.mipmap.icon_cri_orngee)
            "3" -> binding.imgIcon.setImageResource(R.mipmap.icon_cri_yellow)
            "4" -> binding.imgIcon.setImageResource(R.mipmap.icon_cri_blue)
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterRenewItemBinding>,
        item: RiskData,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding ?: return
        val binding = holder.dataBinding!!
    }

}
