/*
 * Binds risk entries to rows that show a name, a count with the "次" suffix, and a severity icon
 * picked from the string type code.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.RiskData
import com.gartaria.live.databinding.AdapterRenewItemBinding
import com.whoyx.health.app.device.R

class RiskRenewAdapter : BaseQuickAdapter<RiskData, BaseDataBindingHolder<AdapterRenewItemBinding>>(R.layout.adapter_renew_item) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterRenewItemBinding>,
        item: RiskData
    ) {
        val binding = holder.dataBinding ?: return

        binding.tvMessageName.setText(item.name )
        // For example, a count of 3 displays as "3次".
        binding.tvMessageNum.setText(item.count.toString() +"次")

        // Only the codes "1" to "4" set an icon. Any other value, including null, leaves the
        // ImageView untouched, so a recycled holder keeps the icon from its last bind.
        when(item.type){
            "1"->{
                binding.imgIcon.setImageResource(R.mipmap.icon_cri_red)
            }
            "2"->{
                binding.imgIcon.setImageResource(R.mipmap.icon_cri_orngee)
            }
            "3"->{
                binding.imgIcon.setImageResource(R.mipmap.icon_cri_yellow)
            }
            "4"->{
                binding.imgIcon.setImageResource(R.mipmap.icon_cri_blue)
            }
        }


    }

    /**
     * For payload-driven partial updates, this defers to the superclass implementation with the
     * same payloads and applies nothing further here.
     */
    override fun convert(
        holder: BaseDataBindingHolder<AdapterRenewItemBinding>,
        item: RiskData,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

        val binding = holder.dataBinding

    }

}
