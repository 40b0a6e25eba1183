/*
 * Binds each BreatheItem to an ItemBreatheBinding row that shows its title, value and unit, and
 * dims any row whose title matches none of three string resources. A full bind goes through the
 * two-argument convert. A bind that carries payloads refreshes only the value text and leaves the
 * title, unit and opacity as they were.
 */
package com.gartaria.live.adapter

import app.diagnostic.BreatheItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.databinding.ItemBreatheBinding
import com.whoyx.health.app.device.R

class BreatheAdapter : BaseQuickAdapter<BreatheItem, BaseDataBindingHolder<ItemBreatheBinding>>(
    R.layout.item_breathe
) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemBreatheBinding>,
        item: BreatheItem
    ) {
        val dataBind = holder.dataBinding ?: return
        dataBind.tvTitle.text = item.title
        dataBind.tv24Value.text = item.value
        dataBind.tv24Dw.text = item.unit
        // Titles are matched against localized resource strings, so an item whose title wording
        // differs in any way stays at half opacity.
        val highlightedTitles = setOf(
            holder.itemView.context.getString(R.string.heart_rate),
            holder.itemView.context.getString(R.string.resp_average_title),
            holder.itemView.context.getString(R.string.apnea)
        )
        // Alpha is set on every bind, not only for dimmed rows, so a recycled row never keeps the
        // previous item's opacity.
        dataBind.llRoot.alpha = if (item.title in highlightedTitles) 1.0f else 0.5f
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemBreatheBinding>,
        item: BreatheItem,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Any non-empty payload list counts as a value-only update, and its contents are not
        // inspected.
        if (payloads.isNotEmpty()) {
            val dataBinding = holder.dataBinding
            dataBinding?.apply {
                tv24Value.text = item.value
            }
        } else {
            super.convert(holder, item, payloads)
        }

    }
}
