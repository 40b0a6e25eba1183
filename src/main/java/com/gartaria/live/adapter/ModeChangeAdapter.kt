/*
 * Binds ModeItem rows with a title, a description and a fixed check icon. The icon shows only
 * while the item's checkAction returns true. The check runs only when a row is bound, so the icon
 * follows later state only after a rebind.
 */
package com.gartaria.live.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.databinding.ItemModeChangeBinding
import com.whoyx.health.app.device.R
import app.diagnostic.ModeItem

class ModeChangeAdapter : BaseQuickAdapter<ModeItem, BaseDataBindingHolder<ItemModeChangeBinding>>(
    R.layout.item_mode_change
) {
    override fun convert(holder: BaseDataBindingHolder<ItemModeChangeBinding>, item: ModeItem) {
        val b = holder.dataBinding ?: return
        b.tvTitle.text = item.title
        b.tvDescription.text = item.description
        b.ivStatus.setImageResource(R.mipmap.icon_select_ok)
        // GONE removes the icon from the layout instead of leaving blank space.
        b.ivStatus.visibility = if (item.checkAction.invoke()) View.VISIBLE else View.GONE
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemModeChangeBinding>,
        item: ModeItem,
        payloads: List<Any>
    ) {
    }
}
