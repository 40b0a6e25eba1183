/*
 * Lists family binding entries by setting the binding variable and styling a message-type tag from
 * myBindFlag. A true flag shows the following label on a green background, and false shows the
 * followers label on a yellow one. The payload overload calls the base and adds nothing.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.family.FamilyBindListEntity
import com.gartaria.live.databinding.AdapterInviteMsgBinding
import com.whoyx.health.app.device.R

class InviteMsgAdapter :
    BaseQuickAdapter<FamilyBindListEntity, BaseDataBindingHolder<AdapterInviteMsgBinding>>(
        R.layout.adapter_invite_msg
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterInviteMsgBinding>,
        item: FamilyBindListEntity
    ) {
        val itemBinding = holder.dataBinding ?: return
        itemBinding.item = item
        // myBindFlag is force-unwrapped here and again below, so a null flag throws before any tag
        // is styled.
        val messageType: String = if (item.myBindFlag!!) {
            context.getString(R.string.my_following)
        } else {
            context.getString(R.string.my_followers)
        }
        val messageBackground: Int = if (item.myBindFlag!!) {
            R.drawable.bg_home_msg_green
        } else {
            R.drawable.bg_home_msg_yellow
        }
        itemBinding.tvMessageType.text = messageType
        // The background is set on every bind so recycled rows never keep the other flag's color.
        itemBinding.tvMessageType.setBackgroundResource(messageBackground)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterInviteMsgBinding>,
        item: FamilyBindListEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val itemBinding = holder.dataBinding ?: return
    }
}
