/*
 * Shows AnalysisEntity items as list rows by setting each entity on the bound layout. All per-row
 * display is left to the layout's data-binding expressions.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.health.AnalysisEntity
import com.gartaria.live.databinding.ViewHealthAnalysysListItemBinding

/**
 * 健康评估适配器
 */
class AnalysisAdapter :
    BaseQuickAdapter<AnalysisEntity, BaseDataBindingHolder<ViewHealthAnalysysListItemBinding>>(R.layout.view_health_analysys_list_item) {
    override fun convert(holder: BaseDataBindingHolder<ViewHealthAnalysysListItemBinding>, item: AnalysisEntity) {
        // A holder with no binding object gets no item, so that row is simply not bound.
        val bind = holder.dataBinding ?: return
        bind.item = item

    }

    override fun convert(holder: BaseDataBindingHolder<ViewHealthAnalysysListItemBinding>, item: AnalysisEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val bind = holder.dataBinding ?: return

    }
}
