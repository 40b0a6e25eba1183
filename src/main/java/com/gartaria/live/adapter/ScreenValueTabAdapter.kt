/*
 * Renders filter tabs for historical disease entries. Each tab shows the entry's value translated
 * through MedicalTermResolver and switches its background and text color by the checked flag.
 * Payload refreshes defer to the base class, so a change of checked state shows only on a full
 * rebind.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.health.HistoricalFilteringDiseaseEntity
import com.gartaria.live.databinding.AdapterScreenValueTabBinding
import com.gartaria.live.utils.MedicalTermResolver
import com.whoyx.health.app.device.R

class ScreenValueTabAdapter : BaseQuickAdapter<HistoricalFilteringDiseaseEntity, BaseDataBindingHolder<AdapterScreenValueTabBinding>>(R.layout.adapter_screen_value_tab) {


    override fun convert(holder: BaseDataBindingHolder<AdapterScreenValueTabBinding>,  item: HistoricalFilteringDiseaseEntity) {



        val binding = holder.dataBinding ?: return

        // An empty or null value clears the text instead of being translated, which also blanks a
        // recycled tab that last showed another value.
        if(TextUtils.isEmpty(item.itemValue)){
            binding.tvCatgeory.text=""
        }else{
            // isEmpty returned false, so the value is non-null on this branch.
            binding.tvCatgeory.text=MedicalTermResolver.translate(context, item.itemValue!!)
        }



        // checkOrNot must be set, because a null flag throws here. Both branches set the
        // background and the color, so a recycled tab never keeps the other state's look.
        if(item.checkOrNot!!){

            binding.tvCatgeory.setBackgroundResource(R.drawable.bg_tv_screen_on)
            binding.tvCatgeory.setTextColor(Color.parseColor("#26C6AC"))
        }else{
            binding.tvCatgeory.setBackgroundResource(R.drawable.bg_tv_screen_off)
            binding.tvCatgeory.setTextColor(Color.parseColor("#999999"))
        }


    }



    override fun convert(
        holder: BaseDataBindingHolder<AdapterScreenValueTabBinding>,
        item: HistoricalFilteringDiseaseEntity,
        payloads: List<Any>
    ) {
        // Only the base class runs here, so no tab state is updated.
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return


    }
}
