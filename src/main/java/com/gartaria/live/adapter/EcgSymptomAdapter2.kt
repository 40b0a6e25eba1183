/*
 * Binds ECG symptom rows inside a card: a translated symptom name, a row of chips for the
 * symptom's time ranges and an optional two-colored interpretation line. The card and dot
 * backgrounds are applied in their VIP style on every bind. The card's bottom margin is dropped on
 * the last row so the list ends flush.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.device.EcgSymptomVo
import com.gartaria.live.databinding.ItemEcgInterpretSymptomBinding
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.EcgReportTextHelper
import com.gartaria.live.utils.MedicalTermResolver
import com.gartaria.live.utils.ViewBackgrounds
import com.whoyx.health.app.device.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class EcgSymptomAdapter2 :
        BaseQuickAdapter<EcgSymptomVo, BaseDataBindingHolder<ItemEcgInterpretSymptomBinding>>(
                R.layout.item_ecg_interpret_symptom
        ) {
    /**
     * Blank ranges are dropped first, and with none left the chip layout is hidden. A new chip
     * adapter is still set on every bind, even for an empty list.
     */
    private fun bindTimeRanges(layout: TagFlowLayout, list: List<String>) {
        val values = list.filter { it.isNotBlank() }
        layout.visibility = if (values.isNotEmpty()) View.VISIBLE else View.GONE
        layout.adapter = TimeRangeChipAdapter(values, this, layout)
    }

    /**
     * Inflates one chip per range, passing the flow layout only for layout parameters and leaving
     * the adding of the view to the layout.
     */
    private class TimeRangeChipAdapter(
            list: List<String>,
            private val adapter: EcgSymptomAdapter2,
            private val layout: TagFlowLayout
    ) : TagAdapter<String>(list) {
        override fun getView(parent: FlowLayout?, position: Int, range: String): View {
            val view =
                    LayoutInflater.from(adapter.context).inflate(
                            R.layout.item_ecg_interpret_time_chip,
                            layout,
                            false
                    ) as TextView
            view.text = EcgReportTextHelper.formatDurationRange(range)
            return view
        }
    }

    /**
     * Converted to pixels once, when the adapter is created, and reused for every row except the
     * last.
     */
    private val itemBottomMargin = DensityUtils.dp2px(10f)

    /**
     * Returns empty text for null or empty input. Otherwise the localized label plus ": " is grey
     * and the description after it is dark. For a 16-character prefix and the description "ok",
     * the grey span covers 0–16 and the dark span 16–18.
     */
    private fun buildDescription(description: String? ): CharSequence {
        val rawDescription = description.orEmpty()
        if (rawDescription.isEmpty()) return ""

        val prefix = "${context.getString(R.string.interpretation)}: "
        return SpannableStringBuilder(prefix).apply {
            setSpan(
                    ForegroundColorSpan(Color.parseColor("#999999")),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val start = length
            append(rawDescription)
            setSpan(
                    ForegroundColorSpan(Color.parseColor("#333333")),
                    start,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun convert(
            holder: BaseDataBindingHolder<ItemEcgInterpretSymptomBinding>,
            item: EcgSymptomVo
    ) {
        val binding = holder.dataBinding ?: return
        ViewBackgrounds.applyCardBackground(binding.llSymptomItem, isVip = true)
        ViewBackgrounds.applyDotBackground(binding.viewSymptomDot, isVip = true)
        binding.tvSymptomTitle.text =
                MedicalTermResolver.translate(context, item.symptomName.orEmpty())
        bindTimeRanges(binding.flowTimeRanges, item.resolvedTimeRanges())
        binding.tvSymptomDescription.text = buildDescription(item.symptomDescription)
        // Visibility checks for blank while buildDescription checks only for empty, so a
        // whitespace-only description is built but hidden.
        binding.tvSymptomDescription.visibility =
                if (item.symptomDescription.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.tvSymptomTitle.setTextColor(Color.parseColor("#333333"))

        // With 3 rows, only position 2 gets a zero bottom margin; the others get the 10 dp margin.
        val isLastItem = holder.layoutPosition == data.size - 1
        binding.llSymptomItem.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = if (isLastItem) 0 else itemBottomMargin
        }
    }
}
