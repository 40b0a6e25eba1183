/*
 * Lists family bind records and labels each with a type tag. The tag says whether the current user
 * follows the other person or is followed by them, on a green or yellow background.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.family.FamilyBindListEntity
import com.gartaria.live.databinding.AdapterInviteMsgBinding

/**
邀请信息列表
 */
class InviteMessageAdapter : BaseQuickAdapter<FamilyBindListEntity, BaseDataBindingHolder<AdapterInviteMsgBinding>>(R.layout.adapter_invite_msg) {
    override fun convert(holder: BaseDataBindingHolder<AdapterInviteMsgBinding>, item: FamilyBindListEntity) {
        holder.dataBinding?.let {
            it.item = item
            // myBindFlag must be non-null, since null throws at the !!. True gives my_following
            // and false gives my_followers.
            val messageTypeValue = if (item.myBindFlag!!) {
                context.getString(R.string.my_following)
            } else {
                context.getString(R.string.my_followers)
            }
            // The same flag picks the background, so the label text and its color always match.
            val backgroundRes = if (item.myBindFlag!!) {
                R.drawable.bg_home_msg_green
            } else {
                R.drawable.bg_home_msg_yellow
            }
            //设置类型背景色和类型值
            it.tvMessageType.text = messageTypeValue
            it.tvMessageType.setBackgroundResource(backgroundRes)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterInviteMsgBinding>, item: FamilyBindListEntity, payloads: List<Any>) {
        // Payload binds rely on super alone; the empty let block changes nothing.
        super.convert(holder, item, payloads)
        holder.dataBinding?.let {

        }
    }
}
