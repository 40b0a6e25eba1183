/*
 * Renders each warning type as a chip that shows a translated disease name and its count. The
 * entity's sfxz flag picks the chip's look: a selected background with white text, or an
 * unselected background with darker text. Both the background and the text colours are set on
 * every bind, so a recycled row never keeps the previous item's style.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.forewarning.WarningsTypeEntity
import com.gartaria.live.databinding.AdapterForewarningTipsItemBinding
import com.gartaria.live.utils.MedicalTermResolver
import com.whoyx.health.app.device.R

class ForewarningTipsAdapter : BaseQuickAdapter<WarningsTypeEntity, BaseDataBindingHolder<AdapterForewarningTipsItemBinding>>(R.layout.adapter_forewarning_tips_item) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterForewarningTipsItemBinding>,
        item: WarningsTypeEntity
    ) {
        // With no data binding on the holder, the row is left as it is.
        val binding = holder.dataBinding ?: return
        binding.tvContent.text = MedicalTermResolver.translate(context, item.diseaseName!!)
        binding.tvContentNum.text = item.count.toString()

        // Only an explicit true counts as selected, so a null or false flag both give the
        // unselected look.
        if (item.sfxz == true) {
            // 选中状态：选中背景 + 白色文字
            binding.llWarningContent.setBackgroundResource(R.drawable.bg_forewarning_chip_selected)
            binding.tvContent.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvContentNum.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            // 未选中状态：未选中背景 + 深色文字
            binding.llWarningContent.setBackgroundResource(R.drawable.bg_forewarning_chip_unselected)
            binding.tvContent.setTextColor(Color.parseColor("#333333"))
            // In the unselected look the count is lighter grey than the name, while the selected
            // look makes both white.
            binding.tvContentNum.setTextColor(Color.parseColor("#999999"))
        }
    }


}
