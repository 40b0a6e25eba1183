/*
 * Binds consult-message rows. The entity goes to the layout's data binding, while the avatar, the
 * divider line and the unread badge are set in code from the item and its position in the list.
 */
package com.gartaria.live.adapter

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.message.MessageConsultEntity
import com.gartaria.live.databinding.AdapterMessageConsultBinding
import com.whoyx.health.app.device.R

class MessageConsultAdapter : BaseQuickAdapter<MessageConsultEntity, BaseDataBindingHolder<AdapterMessageConsultBinding>>(
    R.layout.adapter_message_consult
) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterMessageConsultBinding>,
        item: MessageConsultEntity
    ) {
        val dataBind = holder.dataBinding ?: return
        dataBind.item = item
        // userType 2 gets the helper avatar; every other value, including unknown ones, falls back
        // to the other icon.
        if (item.userType == 2) {
            dataBind.ivAvatar.setImageResource(R.mipmap.ic_health_helper)
        } else {
            dataBind.ivAvatar.setImageResource(R.mipmap.ic_question_left_icon)
        }
        // Hides the divider only under the last row; for example, with 3 items, position 2 equals
        // itemCount - 1.
        if (holder.layoutPosition == itemCount - 1) {
            dataBind.line.visibility = View.GONE
        } else {
            dataBind.line.visibility = View.VISIBLE
        }
        // The badge shows only for a positive count; zero or a negative count hides it.
        dataBind.tvCount.isVisible = item.unreadCount > 0
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMessageConsultBinding>,
        item: MessageConsultEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBind = holder.dataBinding

    }
}
