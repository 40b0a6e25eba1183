/*
 * Shows doctor diagnoses in the same row layout as the health guidance list, with a fixed dark
 * title color, a localized title and the content as plain text.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.device.Diagnose
import com.gartaria.live.databinding.ItemHealthGuidanceBinding
import com.gartaria.live.utils.MedicalTermMapper

/**
医生指导
 */
class HealthDoctorGuidanceAdapter : BaseQuickAdapter<Diagnose, BaseDataBindingHolder<ItemHealthGuidanceBinding>>(R.layout.item_health_guidance) {
    private var etvWidth: Int = 0

    override fun convert(holder: BaseDataBindingHolder<ItemHealthGuidanceBinding>, item: Diagnose) {
        holder.dataBinding?.let {
            // Hides the divider only for the last item in data; with 3 items, position 2 gets
            // GONE.
            if(holder.layoutPosition==data.size-1){
                it.viewLine.visibility= View.GONE
            } else {
                it.viewLine.visibility= View.VISIBLE
            }
            if (etvWidth == 0) {
                // Reads the width after layout through post, so rows bound before that callback
                // runs still see 0.
                it.tvDes.post { run { etvWidth = it.tvDes.width } }
            }
            // The color is set on every bind, so every row shows the same title color regardless
            // of recycling.
            it.tvTitle.setTextColor(Color.parseColor("#121212"))
            it.tvTitle.text= MedicalTermMapper.getLocalizedName(context,item.title)
            // The content is shown as given, with no localization, unlike the title.
            it.tvDes.text=(item.content)
        }


    }

    override fun convert(holder: BaseDataBindingHolder<ItemHealthGuidanceBinding>, item: Diagnose, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.dataBinding?.let {

        }
    }
}
