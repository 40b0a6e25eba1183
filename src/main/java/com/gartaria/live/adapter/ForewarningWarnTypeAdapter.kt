/*
 * Binds warning-type chips, each showing a localized disease name and its count, styled as
 * highlighted or plain according to the item's sfxz flag.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.forewarning.WarningsTypeEntity
import com.gartaria.live.databinding.AdapterForewarningTipsItemBinding
import com.gartaria.live.utils.MedicalTermMapper

class ForewarningWarnTypeAdapter() : BaseQuickAdapter<WarningsTypeEntity, BaseDataBindingHolder<AdapterForewarningTipsItemBinding>>(
    R.layout.adapter_forewarning_tips_item,null) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterForewarningTipsItemBinding>,
        item: WarningsTypeEntity,
    ) {
        val viewBinding = holder.dataBinding ?: return

        // diseaseName must be non-null; a null name throws while this row is bound.
        viewBinding.tvContent.text = MedicalTermMapper.getLocalizedName(context, item.diseaseName!!)
        viewBinding.tvContentNum.text = item.count.toString()

        // Only sfxz == true gets the green background with white name and count. Null or false
        // gets the gray card with a dark name and a lighter count, and because both branches set
        // all three, a reused view never keeps the other style.
        if (item.sfxz == true){
            viewBinding.llWarningContent.setBackgroundResource(R.drawable.bg_roundedcorner_green_3)
            viewBinding.tvContent.setTextColor(Color.parseColor("#FFFFFF"))
            viewBinding.tvContentNum.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            viewBinding.llWarningContent.setBackgroundResource(R.drawable.bg_card_gray)
            viewBinding.tvContent.setTextColor(Color.parseColor("#333333"))
            viewBinding.tvContentNum.setTextColor(Color.parseColor("#999999"))
        }

    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterForewarningTipsItemBinding>,
        item: WarningsTypeEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val viewBinding = holder.dataBinding ?: return
    }
}
