/*
 * Binds each MessageNotifyEntity row by handing the entity and the adapter itself to the layout's
 * data-binding variables. All field display is therefore done by binding expressions in the
 * layout, not in code.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.message.MessageNotifyEntity
import com.gartaria.live.databinding.AdapterMessageCategoryItemBinding
import com.whoyx.health.app.device.R

class MessageCategoryAdapter :
    BaseQuickAdapter<MessageNotifyEntity, BaseDataBindingHolder<AdapterMessageCategoryItemBinding>>(
        R.layout.adapter_message_category_item
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterMessageCategoryItemBinding>,
        item: MessageNotifyEntity
    ) {
        val dataBind = holder.dataBinding ?: return
        dataBind.item = item
        // The adapter instance is passed as a binding variable next to the item; what the layout
        // reads from it is decided in the layout.
        dataBind.adapter = this
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMessageCategoryItemBinding>,
        item: MessageNotifyEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBind = holder.dataBinding

    }
}
