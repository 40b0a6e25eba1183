/*
 * Shows algorithm capabilities as grid cells, one per diagnose entry, with the entry's title
 * passed through MedicalTermResolver.
 */
package com.gartaria.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartaria.live.bean.entity.device.ReportDiagnoseVo
import com.gartaria.live.utils.MedicalTermResolver
import com.whoyx.health.app.device.R

class AlgorithmCapabilityAdapter : BaseQuickAdapter<ReportDiagnoseVo, BaseViewHolder>(R.layout.item_algorithm_capability_grid) {

    override fun convert(holder: BaseViewHolder, item: ReportDiagnoseVo) {
        // A null title is passed to translate as an empty string, so the cell still gets text.
        holder.setText(
            R.id.tv_capability_name,
            MedicalTermResolver.translate(context, item.diagnoseTitle ?: ""),
        )
    }
}
