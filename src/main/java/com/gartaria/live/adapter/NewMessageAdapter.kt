/*
 * Binds risk message rows. The item is handed to the data binding, the message text comes from
 * RiskUtils and the time from the item, and the icon is chosen from riskType. A second convert
 * overload handles partial refreshes with payloads and rebinds only the item variable, leaving the
 * texts and icon as they were.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.homepage.UserRiskEntity
import com.gartaria.live.databinding.AdapterNewMessageBinding
import com.gartaria.live.utils.RiskUtils
import com.whoyx.health.app.device.R

class NewMessageAdapter : BaseQuickAdapter<UserRiskEntity, BaseDataBindingHolder<AdapterNewMessageBinding>>(R.layout.adapter_new_message) {
    override fun convert(holder: BaseDataBindingHolder<AdapterNewMessageBinding>, item: UserRiskEntity) {
        val binding = holder.dataBinding ?: return
        binding.item = item
        val context = holder.itemView.context
        binding.tvMessageMsg.text = RiskUtils.getRiskDisplayContent(context, item)
        binding.tvMessageTime.text = item.riskTime
        // Each riskType from 0 to 12 maps to one icon. Other values set no icon, so the view keeps
        // whichever image it already had.
        when (item.riskType) {
            0 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_unconnect)
            }
            1 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_m_disconnect)
            }
            2 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_connect)
            }
            3 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_disconnect)
            }
            4 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_warning)
            }
            5 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_m_sos)
            }
            6 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_sos)
            }
            7 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_m_breety)
            }
            8 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_breety)
            }
            9 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_vip_msg)
            }
            10 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_vip_msg_gq)
            }
            11 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_sdxx)
            }
            12 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_qy_sdxx)
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterNewMessageBinding>,
        item: UserRiskEntity,
        payloads: List<Any>
    ) {
        // Runs the superclass step first, then updates only the binding's item, so a payload
        // refresh does not redo the text and icon work of the full convert.
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
        binding.item = item
    }
}
