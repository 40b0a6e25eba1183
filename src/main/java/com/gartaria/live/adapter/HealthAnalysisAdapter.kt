/*
 * Binds each analysis entity to its row by assigning the whole object to the layout's data-binding
 * variable, so the layout's expressions decide what is shown. The payload overload calls the base
 * and does no row-specific work.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.health.AnalysisEntity
import com.gartaria.live.databinding.ViewHealthAnalysysListItemBinding
import com.whoyx.health.app.device.R

class HealthAnalysisAdapter :
    BaseQuickAdapter<AnalysisEntity, BaseDataBindingHolder<ViewHealthAnalysysListItemBinding>>(
        R.layout.view_health_analysys_list_item
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ViewHealthAnalysysListItemBinding>,
        item: AnalysisEntity
    ) {
        val itemBinding = holder.dataBinding ?: return
        itemBinding.item = item
    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewHealthAnalysysListItemBinding>,
        item: AnalysisEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val itemBinding = holder.dataBinding ?: return
    }
}
