/*
 * Shows each arrhythmia analysis result as a row with a translated name, a value and a translated
 * unit, plus an optional reveal icon on heart-age rows. Two adapter-wide flags, set through
 * setDimmed and setFlagged, switch every row to one shared muted colour when either is true. The
 * setters only store the flag, so rows already on screen keep their old colours until they are
 * bound again.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.gartaria.live.databinding.LayoutEcgAnalysisViewBinding
import com.gartaria.live.utils.MedicalTermResolver
import com.whoyx.health.app.device.R

class EcgAnalysisAdapter : BaseQuickAdapter<ArrhythmicAnalysis,
        BaseDataBindingHolder<LayoutEcgAnalysisViewBinding>>(R.layout.layout_ecg_analysis_view) {

    init {
        // Add click ids
        addChildClickViewIds(R.id.ll_root)
    }

    private var dimmed = false
    fun setDimmed(n: Boolean) {
        dimmed = n
    }
    private var flagged = false
    fun setFlagged(hot: Boolean) {
        flagged = hot
    }

    override fun convert(holder: BaseDataBindingHolder<LayoutEcgAnalysisViewBinding>, item: ArrhythmicAnalysis) {
        val binding = holder.dataBinding ?: return

        // Both name and unit are forced non-null here, so an item missing either throws while it
        // is being bound.
        binding.tv24Name.text = MedicalTermResolver
            .translate(
                context,
                item.name!!
            )
        binding.tv24Value.text = item.value
        binding.tv24Dw.text = MedicalTermResolver
            .translate(
                context, item.unit!!
            )

        // heartAge decides whether the eye icon is shown at all; heartAgeVis then decides whether
        // the value block is hidden behind it.
        binding.imgSee.visibility =
            if (item.heartAge == true) View.VISIBLE else View.GONE

        if (item.heartAgeVis == true) {
            binding.llContent.visibility = View.GONE
            binding.imgSee.setImageResource(R.mipmap.ic_age_hide)
        } else {
            binding.llContent.visibility = View.VISIBLE
            binding.tv24Value.text = item.value
            // Resource 0 clears the icon's drawable while the content is visible.
            binding.imgSee.setImageResource(0)
        }

        // Either flag alone is enough to give all three texts the same colour; only when both are
        // false does each text get its own colour.
        val baseColor = dimmed || flagged
        if (baseColor) {
            binding.tv24Name.setTextColor(Color.parseColor("#9E9E9E"))
            binding.tv24Value.setTextColor(Color.parseColor("#9E9E9E"))
            binding.tv24Dw.setTextColor(Color.parseColor("#9E9E9E"))
        } else {
            binding.tv24Name.setTextColor(Color.parseColor("#23C6AB"))
            binding.tv24Value.setTextColor(Color.parseColor("#000000"))
            binding.tv24Dw.setTextColor(Color.parseColor("#999999"))
        }
    }
    override fun convert(
        holder: BaseDataBindingHolder<LayoutEcgAnalysisViewBinding>,
        item: ArrhythmicAnalysis,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
    }

}
