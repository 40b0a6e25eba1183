/*
 * Draws each membership plan as a selectable card. The isSelected flag picks one of two full style
 * sets covering the background, the price and description colours, and the description background.
 * The price, original price and two description lines are then filled. Each optional part is shown
 * or hidden depending on whether its value is present. Selection is read from the item, so a
 * change takes effect only when the row is rebound.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.vip.VipEntity
import com.gartaria.live.databinding.AdapterVipSelectBinding
import com.gartaria.live.utils.PriceFormatter
import com.whoyx.health.app.device.R

class VipSelectAdapter : BaseQuickAdapter<VipEntity, BaseDataBindingHolder<AdapterVipSelectBinding>>(
    R.layout.adapter_vip_select
) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterVipSelectBinding>,
        item: VipEntity
    ) {
        val dataBind = holder.dataBinding ?: return
        // Both branches set the same five properties, so a recycled card never keeps the previous
        // item's style.
        if (item.isSelected) {
            dataBind.llRoot.setBackgroundResource(R.mipmap.bg_vip_select)
            dataBind.tvPriceSign.setTextColor(Color.parseColor("#FFAA45"))
            dataBind.tvVipPrice.setTextColor(Color.parseColor("#FFAA45"))
            dataBind.tvVipDesc.setTextColor(Color.parseColor("#89613C"))
            dataBind.tvVipDesc.setBackgroundResource(R.drawable.item_vip_select)
        } else {
            dataBind.llRoot.setBackgroundResource(R.mipmap.bg_vip_unselect)
            dataBind.tvPriceSign.setTextColor(Color.parseColor("#563817"))
            dataBind.tvVipPrice.setTextColor(Color.parseColor("#563817"))
            dataBind.tvVipDesc.setTextColor(Color.parseColor("#A4A4A4"))
            dataBind.tvVipDesc.setBackgroundResource(R.drawable.item_vip_unselect)
        }
        dataBind.tvVipDesc.text = item.remark
        dataBind.tvVipTitle.text = item.productName
        // productPrice must be non-null; the !! throws NullPointerException otherwise.
        dataBind.tvVipPrice.text = PriceFormatter.formatPrice(item.productPrice!!)
        // An original price that is null or exactly 0.0 hides the struck price and its icon. Any
        // other value is shown struck through after a currency sign; for example, 99.0 appears
        // crossed out next to a price of 69.0.
        if (item.originalPrice != null && item.originalPrice != 0.0) {
            dataBind.ivVipSelect.visibility = View.VISIBLE
            dataBind.tvVipPrice2.visibility = View.VISIBLE
            dataBind.tvVipPrice2.text =
                "￥" + PriceFormatter.formatPrice(item.originalPrice!!)
            // The strike flag is OR-ed onto the existing paint flags, so any other flags are kept.
            dataBind.tvVipPrice2.paintFlags =
                dataBind.tvVipPrice2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            dataBind.ivVipSelect.visibility = View.GONE
            dataBind.tvVipPrice2.visibility = View.GONE
        }
        // An empty description also clears the text, so a recycled view holds no leftover
        // description.
        if (item.description.isNullOrEmpty()) {
            dataBind.tvVipDesc2.text = ""
            dataBind.tvVipDesc2.visibility = View.GONE
        } else {
            dataBind.tvVipDesc2.text = item.description
            dataBind.tvVipDesc2.visibility = View.VISIBLE
        }
        // remark controls only visibility here; its text was already assigned above, whether or
        // not it is null.
        if (item.remark.isNullOrEmpty()) {
            dataBind.tvVipDesc.visibility = View.GONE
        } else {
            dataBind.tvVipDesc.visibility = View.VISIBLE
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterVipSelectBinding>,
        item: VipEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBind = holder.dataBinding

    }

}
