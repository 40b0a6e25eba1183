/*
 * Binds each family request entry to its row by handing the whole item to the layout's model
 * variable, so every field shown comes from the layout's expressions. The submit_family view is
 * registered as a child click target, so presses on it are handled by whatever child click
 * listener is set on the adapter.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.family.FamilyItemEntity
import com.gartaria.live.databinding.AdapterFamilyMessageItemBinding
import com.whoyx.health.app.device.R

class FamilyRequestAdapter :
    BaseQuickAdapter<FamilyItemEntity, BaseDataBindingHolder<AdapterFamilyMessageItemBinding>>(
        R.layout.adapter_family_message_item
    ) {

    init {
        addChildClickViewIds(R.id.submit_family)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterFamilyMessageItemBinding>,
        item: FamilyItemEntity
    ) {
        val binding = holder.dataBinding ?: return
        binding.model = item
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterFamilyMessageItemBinding>,
        item: FamilyItemEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
    }

}
