/*
 * Renders filter tags for history records. Each tag shows a localized disease name and switches
 * its background and text color by its checked flag. The adapter only reflects checkOrNot, so
 * changing a selection means updating the entity and rebinding the row.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.health.HistoricalFilteringDiseaseEntity
import com.gartaria.live.databinding.AdapterScreenValueTabBinding
import com.gartaria.live.utils.MedicalTermMapper

/**
 * 历史记录过滤
 */
class HisToryFilterAdapter :
    BaseQuickAdapter<HistoricalFilteringDiseaseEntity, BaseDataBindingHolder<AdapterScreenValueTabBinding>>(R.layout.adapter_screen_value_tab) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterScreenValueTabBinding>,
        item: HistoricalFilteringDiseaseEntity
    ) {
        holder.dataBinding?.let {
            // TextUtils.isEmpty treats null and "" alike, so the !! below runs only on a non-empty
            // value.
            if (!TextUtils.isEmpty(item.itemValue))
                it.tvCatgeory.text = MedicalTermMapper.getLocalizedName(context,item.itemValue!!)
            else
                it.tvCatgeory.text = ""
            // checkOrNot must be non-null; null throws NullPointerException at the !!.
            if (item.checkOrNot!!) {
                // Checked tags get the "on" background with teal text, while unchecked ones use
                // the "off" drawable with gray text.
                it.tvCatgeory.setBackgroundResource(R.drawable.bg_tv_screen_on)
                it.tvCatgeory.setTextColor(Color.parseColor("#26C6AC"))
            } else {
                it.tvCatgeory.setBackgroundResource(R.drawable.bg_tv_screen_off)
                it.tvCatgeory.setTextColor(Color.parseColor("#999999"))
            }

        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterScreenValueTabBinding>,
        item: HistoricalFilteringDiseaseEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding?.let {

        }
    }
}
