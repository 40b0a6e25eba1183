/*
 * Shows symptom rows whose check icon and background follow the selected flag stored on each item.
 * toggleItem flips that flag in place, rebinds the row and fires onSelectionChanged.
 * getSelectedIds and getSelectedCount then read the selection back from data.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whoyx.health.app.device.R

class SymptomCheckAdapter : BaseQuickAdapter<SymptomCheckItem, BaseViewHolder>(R.layout.item_symptom_check) {

    /**
     * 选择变化回调
     */
    var onSelectionChanged: (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: SymptomCheckItem) {
        holder.setText(R.id.tv_label, item.label)
        
        // 更新选中状态
        holder.setImageResource(
            R.id.iv_check,
            if (item.selected) R.mipmap.icon_zhengzhuang_check else R.mipmap.icon_zhengzhuang_uncheck
        )
        
        // 根据选中状态设置背景
        holder.setBackgroundResource(
            R.id.ll_item_root,
            if (item.selected) R.drawable.bg_symptom_item_selected else R.drawable.bg_symptom_item_normal
        )
    }

    /**
     * 获取已选中的 symptom codes
     */
    fun getSelectedIds(): List<Int> {
        // Returns the items' codes, not their string ids, in data order.
        return data.filter { it.selected }.map { it.code }
    }

    /**
     * 获取已选中的数量
     */
    fun getSelectedCount(): Int {
        return data.count { it.selected }
    }

    /**
     * 切换选中状态
     */
    fun toggleItem(position: Int) {
        // The position indexes data directly, and the item is mutated in place, so the data list
        // itself records the selection.
        val item = getItem(position)
        item.selected = !item.selected
        notifyItemChanged(position)
        // Runs after the flag has changed, so a listener calling getSelectedCount sees the new
        // value.
        onSelectionChanged?.invoke()
    }
}
