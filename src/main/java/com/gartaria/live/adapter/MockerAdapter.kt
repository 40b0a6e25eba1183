/*
 * Shows each time segment's content as row text, coloured red when its filter value is 3 and blue
 * otherwise; the payload bind defers to the base class.
 */
package com.gartaria.live.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.TimeSegment
import com.gartaria.live.databinding.ItemMockBinding

class MockerAdapter : BaseQuickAdapter<TimeSegment,BaseDataBindingHolder<ItemMockBinding>>(R.layout.item_mock){


    override fun convert(
        holder: BaseDataBindingHolder<ItemMockBinding>,
        item: TimeSegment
    ) {
        val dataBinding = holder.dataBinding?:return
        dataBinding.rlHeart.text = item.content
        // The colour is set in both branches so a recycled row never keeps red from a segment it
        // showed earlier; filter 2, for example, gets text_blue.
        if (item.filter == 3){
            dataBinding.rlHeart.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
        }else{
            dataBinding.rlHeart.setTextColor(ContextCompat.getColor(context,R.color.text_blue))
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemMockBinding>,
        item: TimeSegment,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val dataBinding = holder.dataBinding ?: return

    }
}
