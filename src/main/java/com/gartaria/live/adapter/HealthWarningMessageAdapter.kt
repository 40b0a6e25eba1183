/*
 * Binds message-notification entries to the health-warning message row by handing the whole entity
 * to the layout's item variable, so the layout's own expressions decide what each row shows.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.message.MessageNotifyEntity
import com.gartaria.live.databinding.AdapterHealthWarningItemBinding
import com.whoyx.health.app.device.R

/**
 * 健康预警消息列表
 */
class HealthWarningMessageAdapter :
    BaseQuickAdapter<MessageNotifyEntity, BaseDataBindingHolder<AdapterHealthWarningItemBinding>>(R.layout.adapter_health_warning_item) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterHealthWarningItemBinding>,
        item: MessageNotifyEntity
    ) {
        val binding = holder.dataBinding?:return

        // Only the item variable is set here; the item holds no other per-row state.
        binding.item=item



    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterHealthWarningItemBinding>,
        item: MessageNotifyEntity,
        payloads: List<Any>
    ) {
        // Payload refreshes reach only the base class, so an edited entity shows only after a full
        // rebind.
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding?:return


    }


}
