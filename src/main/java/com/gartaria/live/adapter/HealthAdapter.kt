/*
 * Binds warning entities to rows through data binding, and hides the time field on every row when
 * the adapter was built with warningType 4.
 */
package com.gartaria.live.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.health.HealthWarningItemEntity
import com.gartaria.live.databinding.ViewHealthWarningListItemBinding

/**
警告列表
 */
class HealthAdapter(private val warningType: Int) : BaseQuickAdapter<HealthWarningItemEntity, BaseDataBindingHolder<ViewHealthWarningListItemBinding>>(R.layout.view_health_warning_list_item) {
    override fun convert(holder: BaseDataBindingHolder<ViewHealthWarningListItemBinding>, item: HealthWarningItemEntity) {
        holder.dataBinding?.let {
            // Assigning item lets the layout's binding expressions fill the row's fields.
            it.item = item
            // warningType != 4
            it.tvTime.visibility = if (warningType == 4) View.GONE else View.VISIBLE
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ViewHealthWarningListItemBinding>, item: HealthWarningItemEntity, payloads: List<Any>) {
        // Payload binds only delegate to the base class; the let block adds nothing.
        super.convert(holder, item, payloads)
        holder.dataBinding?.let {

        }
    }
}
