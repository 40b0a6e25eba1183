/*
 * Binds message categories to rows, hides the divider under the final row and shows the unread
 * count view only when the category has unread messages.
 */
package com.gartaria.live.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.message.MessageCategory
import com.gartaria.live.databinding.AdapterMessageNotifyCategoryBinding
import com.whoyx.health.app.device.R

class MessageCategoryAdapter2 : BaseQuickAdapter<MessageCategory, BaseDataBindingHolder<AdapterMessageNotifyCategoryBinding>>(R.layout.adapter_message_notify_category) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMessageNotifyCategoryBinding>,
        item: MessageCategory
    ) {
        val binding  = holder.dataBinding ?: return
        binding.item = item

        // Both branches set visibility, so a recycled view never keeps a stale state; with 4
        // items, position 3 hides its line and positions 0 to 2 show it.
        if (holder.layoutPosition == itemCount -1) {
            binding.line.visibility = View.GONE

        } else {
            binding.line.visibility = View.VISIBLE
        }
        // An unreadCount of 0 or below hides tvCount.
        binding.tvCount.visibility = if (item.unreadCount>0) View.VISIBLE else View.GONE
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMessageNotifyCategoryBinding>,
        item: MessageCategory,
        payloads: List<Any>
    ) {
        // Partial refreshes change no views beyond what the base implementation does.
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
    }
}
