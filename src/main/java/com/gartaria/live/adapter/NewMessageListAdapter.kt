/*
 * Binds user risk messages to list rows, setting the text and an icon chosen by risk type, and
 * shows a detail button only for some types. Taps on that button go through the adapter's
 * child-click listener, which is registered when the adapter is built. Partial updates with
 * payloads only rebind the data item.
 */
package com.gartaria.live.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.homepage.UserRiskEntity
import com.gartaria.live.databinding.AdapterNewmessageTimeItemBinding

class NewMessageListAdapter : BaseQuickAdapter<UserRiskEntity, BaseDataBindingHolder<AdapterNewmessageTimeItemBinding>>(R.layout.adapter_newmessage_time_item) {
    init {
        // Registers the detail button so its taps reach whatever child-click listener the host
        // sets on this adapter.
        addChildClickViewIds(R.id.tv_see_detail)
    }
    override fun convert(holder: BaseDataBindingHolder<AdapterNewmessageTimeItemBinding>, item: UserRiskEntity) {
        val binding = holder.dataBinding
        binding ?: return
        binding.item =  item
        binding.tvMessageMsg.text = item.riskContent
        binding.tvMessageTime.text = item.riskTime


        // Each branch sets the button's visibility explicitly because rows are recycled, so a row
        // that showed the button for one type must hide it when reused for another. For example,
        // riskType 4 shows the warning icon and a button reading 查看报告, while riskType 3 hides the
        // button.
        when(item.riskType) {
            0 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_unconnect)
                binding.tvSeeDetail.visibility = View.GONE
            }
            1 ->{
                binding.imgIcon.setImageResource(R.mipmap.icon_m_disconnect)
                binding.tvSeeDetail.visibility = View.GONE
            }
            2 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_connect)
                binding.tvSeeDetail.visibility = View.GONE
            }
            3 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_disconnect)
                binding.tvSeeDetail.visibility = View.GONE
            }
            4 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_warning)
                binding.tvSeeDetail.visibility = View.VISIBLE
                binding.tvSeeDetail.text = "查看报告"
            }
            5 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_m_sos)
                binding.tvSeeDetail.visibility = View.GONE
            }
            6 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_sos)
                binding.tvSeeDetail.visibility = View.GONE
            }
            7 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_m_breety)
                binding.tvSeeDetail.visibility = View.GONE
            }
            8 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_f_breety)
                binding.tvSeeDetail.visibility = View.GONE
            }
            // Types 9 and 10 share the button text 立即续费 and differ only in their icon.
            9 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_vip_msg)
                binding.tvSeeDetail.visibility = View.VISIBLE
                binding.tvSeeDetail.text = "立即续费"
            }
            10 -> {
                binding.imgIcon.setImageResource(R.mipmap.icon_vip_msg_gq)
                binding.tvSeeDetail.visibility = View.VISIBLE
                binding.tvSeeDetail.text = "立即续费"
            }
            else -> {
                binding.imgIcon.setImageDrawable(null)
                binding.tvSeeDetail.visibility = View.GONE
            }
        }

    }


    /**
     * Payload updates refresh only the bound item and leave the icon and button from the last full
     * bind in place.
     */
    override fun convert(
        holder: BaseDataBindingHolder<AdapterNewmessageTimeItemBinding>,
        item: UserRiskEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding
        binding ?: return
        binding.item =  item
    }
}
