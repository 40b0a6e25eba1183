/*
 * Binds ECG analysis rows, passing the name and unit through MedicalTermMapper for localized text.
 * heartAge controls the eye icon, and heartAgeVis hides the value block. While the signal-quality
 * flag is on, all three texts turn grey. When it is off, they go back to the colours saved from
 * the first bound row. setSignalQuantity does not refresh rows itself, so the caller must trigger
 * a rebind.
 */
package com.gartaria.live.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.device.ArrhythmicAnalysis
import com.gartaria.live.databinding.LayoutEcgAnalysisViewBinding
import com.gartaria.live.utils.MedicalTermMapper

class EcgParameterAdapter : BaseQuickAdapter<ArrhythmicAnalysis, BaseDataBindingHolder<LayoutEcgAnalysisViewBinding>>(R.layout.layout_ecg_analysis_view) {

    init {
        addChildClickViewIds(
            R.id.ll_root
        )
    }
    /**
     * When true, convert paints the name, value and unit grey.
     */
    private var mSignalQuantity = false
    // Layout text colours, taken from the first row bound.
    private var mNameColors: ColorStateList? = null
    private var mValueColors: ColorStateList? = null
    private var mDwColors: ColorStateList? = null
    /**
     * Only stores the flag. Rows already on screen keep their colours until they are bound again.
     */
    fun setSignalQuantity(signalQuantity: Boolean) {
        mSignalQuantity = signalQuantity
    }

    override fun convert(holder: BaseDataBindingHolder<LayoutEcgAnalysisViewBinding>, item: ArrhythmicAnalysis) {
        val dataBinding = holder.dataBinding ?: return
        item.let {
            // name and unit are forced non-null with !!, so a null in either throws during
            // binding.
            dataBinding.tv24Name.text = MedicalTermMapper.getLocalizedName(context, it.name!!)
            dataBinding.tv24Value.text = it.value
            dataBinding.tv24Dw.text = MedicalTermMapper.getLocalizedName(context, it.unit!!)
            dataBinding.imgSee.visibility = if (it.heartAge == true) View.VISIBLE else View.GONE
            // When heartAgeVis is true, the value block is hidden and the hide icon shows.
            // Otherwise the block is shown and setImageResource(0) clears the icon.
            if (it.heartAgeVis == true) {
                dataBinding.llContent.visibility = View.GONE
                dataBinding.imgSee.setImageResource(R.mipmap.ic_age_hide)
            } else {
                dataBinding.llContent.visibility = View.VISIBLE
                dataBinding.tv24Value.text = it.value
                dataBinding.imgSee.setImageResource(0)
            }

            // Captured once, on the first bind, before any setTextColor call, so these are the
            // layout's own colours and grey can never be saved here. They are reused to undo grey
            // on later binds.
            if (mNameColors == null) {
                mNameColors = dataBinding.tv24Name.textColors
                mValueColors = dataBinding.tv24Value.textColors
                mDwColors = dataBinding.tv24Dw.textColors
            }
            if (mSignalQuantity) {
                dataBinding.tv24Name.setTextColor(Color.parseColor("#9E9E9E"))
                dataBinding.tv24Value.setTextColor(Color.parseColor("#9E9E9E"))
                dataBinding.tv24Dw.setTextColor(Color.parseColor("#9E9E9E"))
            } else {
                dataBinding.tv24Name.setTextColor(mNameColors)
                dataBinding.tv24Value.setTextColor(mValueColors)
                dataBinding.tv24Dw.setTextColor(mDwColors)
            }
        }
    }

    /**
     * A payload refresh only runs the base implementation and does not rebind this row's views.
     */
    override fun convert(holder: BaseDataBindingHolder<LayoutEcgAnalysisViewBinding>, item: ArrhythmicAnalysis, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding
    }
}
