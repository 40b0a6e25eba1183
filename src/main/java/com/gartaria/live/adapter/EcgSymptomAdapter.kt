/*
 * Shows ECG diagnosis entries as symptom items whose look depends on two adapter-wide flags,
 * isVipLocked and isChecked. Changing either flag redraws the whole list, and convert reads both
 * on every bind. They pick the background, the title colour and strike-through, whether the
 * description shows and whether a lock overlay covers the item. Taps on that overlay go to the
 * listener given to setLockClickListener.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.device.ReportDiagnoseVo
import com.gartaria.live.databinding.ItemEcgInterpretSymptomBinding
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.MedicalTermResolver
import com.gartaria.live.utils.ViewBackgrounds
import com.whoyx.health.app.device.R
import app.language.LanguageUtils

class EcgSymptomAdapter : BaseQuickAdapter<ReportDiagnoseVo, BaseDataBindingHolder<ItemEcgInterpretSymptomBinding>>(
        R.layout.item_ecg_interpret_symptom,
) {
    /**
     * Setting the current value again does nothing; a real change redraws every row, since every
     * row depends on it.
     */
    var isVipLocked: Boolean = false
        set(locked) {
            if (field == locked) return
            field = locked
            notifyDataSetChanged()
        }
    /**
     * When true, titles turn light grey and are struck through, and descriptions are shown even
     * while isVipLocked is set.
     */
    private var isChecked: Boolean = false

    /**
     * While null, taps on the lock overlay do nothing.
     */
    private var lockClickListener: (() -> Unit)? = null


    /**
     * Converted to pixels once, when the adapter is built.
     */
    private val bottomMarginPx = DensityUtils.dp2px(10f)

    fun setChecked(checked: Boolean) {
        if (isChecked == checked) return
        isChecked = checked
        notifyDataSetChanged()
    }

    fun setLockClickListener(listener: () -> Unit) {
        this.lockClickListener = listener
    }



    override fun convert(
            holder: BaseDataBindingHolder<ItemEcgInterpretSymptomBinding>,
            item: ReportDiagnoseVo,
    ) {
        val dataBinding = holder.dataBinding ?: return
        // The time-range flow is hidden for every row.
        dataBinding.flowTimeRanges.visibility = View.GONE

        // The card and dot backgrounds apply only when neither flag is set. For example, locked
        // false and checked true gives false.
        val showCard = !isVipLocked && !isChecked
        ViewBackgrounds.applyCardBackground(dataBinding.llSymptomItem, showCard)
        ViewBackgrounds.applyDotBackground(dataBinding.viewSymptomDot, showCard)

        // A null title becomes an empty string before translation.
        dataBinding.tvSymptomTitle.text = MedicalTermResolver.translate(context, item.diagnoseTitle ?: "")
        val titleTextColor = if (isChecked) "#D8D8D8" else "#333333"
        dataBinding.tvSymptomTitle.setTextColor(Color.parseColor(titleTextColor))
        // Only the strike-through bit is set or cleared, so other paint flags stay as they are.
        // Clearing it matters for recycled views that were struck through before.
        dataBinding.tvSymptomTitle.paintFlags = if (isChecked) {
            dataBinding.tvSymptomTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            dataBinding.tvSymptomTitle.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        val description = if (LanguageUtils.isEnglish(context)) item.riskDescEng else item.riskDesc
        val safeDescription = description ?: ""
        // Hidden while locked and not checked, or when the chosen description is null or empty.
        // For example, locked, checked and a non-empty text shows the description.
        if ((isVipLocked && !isChecked) || safeDescription.isEmpty()) {
            dataBinding.tvSymptomDescription.visibility = View.GONE
        } else {
            dataBinding.tvSymptomDescription.text = buildDescription(safeDescription, isChecked)
            dataBinding.tvSymptomDescription.visibility = View.VISIBLE
        }

        dataBinding.flVipItemLock.visibility = if (isVipLocked && !isChecked) View.VISIBLE else View.GONE
        // The listener is read at tap time, so one set after binding still applies. Taps only
        // arrive while the overlay is visible.
        dataBinding.flVipItemLock.setOnClickListener {
            lockClickListener?.invoke()
        }

        // The last row gets no bottom margin and all others get 10dp in pixels; with 5 items,
        // position 4 gets 0. Reassigning layoutParams makes the view lay out again.
        val layoutParams = dataBinding.llSymptomItem.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = if (holder.layoutPosition == data.size - 1) 0 else bottomMarginPx
        dataBinding.llSymptomItem.layoutParams = layoutParams
    }

    /**
     * Builds the text as the localized interpretation prefix plus ": ", followed by the
     * description. Each part gets its own colour, and both turn light grey when checked.
     */
    private fun buildDescription(description: String, checked: Boolean): CharSequence {
        val prefix = context.getString(R.string.interpretation) + ": "
        val prefixColor = if (checked) "#D8D8D8" else "#999999"
        val descriptionColor = if (checked) "#D8D8D8" else "#333333"
        val builder = SpannableStringBuilder(prefix)
        builder.setSpan(
                ForegroundColorSpan(Color.parseColor(prefixColor)),
                0,
                prefix.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        builder.append(description)
        // This span starts where the prefix ends and runs to the end after the append, so it
        // covers exactly the description.
        builder.setSpan(
                ForegroundColorSpan(Color.parseColor(descriptionColor)),
                prefix.length,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return builder
    }
}
