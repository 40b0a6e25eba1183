/*
 * Binds diagnosis items into rows that show a colored, localized title, an optional interpretation
 * text and an optional heart-rate text. Each text is picked in English or the other language by
 * LanguageUtils. Both texts go through updateForRecyclerView, together with a cached view width
 * and a per-position state taken from mPositionsAndStates, which defaults to 0. The width is read
 * once, after the first bound row is laid out, and reused for later rows.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.device.ReportDiagnoseVo
import com.gartaria.live.databinding.ItemHealthGuidanceBinding
import app.language.LanguageUtils
import com.gartaria.live.utils.MedicalTermMapper

/**
健康指导
 */
class HealthGuidanceAdapter : BaseQuickAdapter<ReportDiagnoseVo, BaseDataBindingHolder<ItemHealthGuidanceBinding>>(
    R.layout.item_health_guidance
) {
    /**
     * Width of tvDes in pixels. It stays 0 until the callback posted on the first bind runs, so
     * rows bound before then receive 0.
     */
    private var etvWidth: Int = 0
    /**
     * Keyed by adapter layout position. A missing key yields null, which convert turns into state
     * 0.
     */
    private var mPositionsAndStates: SparseArray<Int> = SparseArray<Int>()

    override fun convert(holder: BaseDataBindingHolder<ItemHealthGuidanceBinding>, item: ReportDiagnoseVo) {
        holder.dataBinding?.let {
            // Hides the divider under the final row only; with 5 items, position 4 gets GONE.
            if (holder.layoutPosition==data.size-1){
                it.viewLine.visibility=View.GONE
            } else {
                it.viewLine.visibility=View.VISIBLE
            }
            if (etvWidth == 0) {
                // post defers the read until the view has been laid out and has a real width.
                it.tvDes.post { run { etvWidth = it.tvDes.width } }
            }
            it.tvDes.setGrayFirst(2)
            it.tvHeartDes.setGrayFirst(2)
            // riskDesc decides visibility even in English mode, where riskDescEng is the text
            // shown.
            if (item.riskDesc.isNotEmpty()) {
                it.tvDes.updateForRecyclerView(
                    "${context.getString(R.string.interpretation)}  ${if (LanguageUtils.isEnglish(
                            context
                        )
                    ) item.riskDescEng else item.riskDesc}", etvWidth, mPositionsAndStates[holder.layoutPosition] ?: 0
                )
                it.tvDes.visibility = View.VISIBLE
            } else {
                it.tvDes.visibility = View.GONE
            }
            if (item.heartDesc.isNullOrEmpty()) {
                it.tvHeartDes.visibility = View.GONE
            } else {
                it.tvHeartDes.updateForRecyclerView(
                    "${context.getString(R.string.heart_rate)}  ${if (LanguageUtils.isEnglish(
                            context
                        )
                    ) item.heartDescEng else item.heartDesc}", etvWidth, mPositionsAndStates[holder.layoutPosition] ?: 0
                )
                it.tvHeartDes.visibility = View.VISIBLE
            }

            it.tvTitle.text = MedicalTermMapper.getLocalizedName(context,item.diagnoseTitle)
            // Only "red" and "green" set a color; any other value leaves the current text color
            // unchanged.
            when (item.diagnoseColor) {
                "red" -> it.tvTitle.setTextColor(Color.parseColor("#f8422a"))
                "green" -> it.tvTitle.setTextColor(Color.parseColor("#29bf9e"))
            }
        }
    }

    /**
     * Grays the first two characters, so des must be at least two characters long; "ab" works,
     * while "a" makes setSpan throw.
     */
    fun setDes(des: String): Spannable {
        var ssb = SpannableString(des)
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#939393")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    override fun convert(holder: BaseDataBindingHolder<ItemHealthGuidanceBinding>, item: ReportDiagnoseVo, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.dataBinding?.let {

        }
    }
}
