/*
 * Binds health-warning entries to a data-binding list row. The whole entity goes to the layout's
 * item variable. The warningType given to the constructor is fixed for the adapter's lifetime and
 * decides for every row whether the time view shows.
 */
package com.gartaria.live.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.health.HealthWarningItemEntity
import com.gartaria.live.databinding.ViewHealthWarningListItemBinding
import com.whoyx.health.app.device.R

/**
 * 健康预警列表
 */
class HealthWarningAdapter(private val warningType: Int) :
    BaseQuickAdapter<HealthWarningItemEntity, BaseDataBindingHolder<ViewHealthWarningListItemBinding>>(R.layout.view_health_warning_list_item) {
    override fun convert(
        holder: BaseDataBindingHolder<ViewHealthWarningListItemBinding>,
        item: HealthWarningItemEntity
    ) {
        // A holder without a binding is skipped and the row stays as it was.
        val binding = holder.dataBinding?:return

        binding.item=item

        // 预警类型 4 时不显示时间
        binding.tvTime.visibility=if(warningType==4) View.GONE else View.VISIBLE


    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewHealthWarningListItemBinding>,
        item: HealthWarningItemEntity,
        payloads: List<Any>
    ) {
        // Partial refreshes only call the base class and set nothing on the row, so showing a
        // changed entity needs a full rebind.
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding?:return


    }


}
