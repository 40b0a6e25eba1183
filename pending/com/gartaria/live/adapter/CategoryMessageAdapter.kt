/*
 * Binds each MessageNotifyEntity in the list to the message category item layout through data
 * binding. It hands the layout both the entity and this adapter, so the layout's own binding
 * expressions can read either one.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.message.MessageNotifyEntity
import com.gartaria.live.databinding.AdapterMessageCategoryItemBinding

class CategoryMessageAdapter :
    BaseQuickAdapter<MessageNotifyEntity, BaseDataBindingHolder<AdapterMessageCategoryItemBinding>>(R.layout.adapter_message_category_item) {
    override fun convert(holder: BaseDataBindingHolder<AdapterMessageCategoryItemBinding>, item: MessageNotifyEntity) {
        // A holder without a binding object is skipped, and that row is left unbound.
        val bind = holder.dataBinding ?: return

        bind.item = item
        bind.adapter = this
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterMessageCategoryItemBinding>, item: MessageNotifyEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val bind = holder.dataBinding ?: return
    }

}
