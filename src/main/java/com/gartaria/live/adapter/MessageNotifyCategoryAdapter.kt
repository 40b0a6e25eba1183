/*
 * Binds message categories to list rows, hiding the divider under the last row and showing the
 * unread count only when the category has unread messages.
 */
package com.gartaria.live.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.message.MessageCategory
import com.gartaria.live.databinding.AdapterMessageNotifyCategoryBinding

class MessageNotifyCategoryAdapter : BaseQuickAdapter<MessageCategory, BaseDataBindingHolder<AdapterMessageNotifyCategoryBinding>>(R.layout.adapter_message_notify_category){


    override fun convert(
        holder: BaseDataBindingHolder<AdapterMessageNotifyCategoryBinding>,
        item: MessageCategory
    ) {
        val dataBinding = holder.dataBinding ?: return
        dataBinding.item = item
        // Both branches set visibility, since a recycled holder may carry the GONE state from an
        // earlier last-row bind.
        if (holder.layoutPosition == itemCount - 1) {
            dataBinding.line.visibility = View.GONE
        } else {
            dataBinding.line.visibility = View.VISIBLE
        }

        // An unreadCount of 0 or below hides the count view; 1 or more shows it.
        dataBinding.tvCount.visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterMessageNotifyCategoryBinding>, item: MessageCategory, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding ?: return
    }
}
