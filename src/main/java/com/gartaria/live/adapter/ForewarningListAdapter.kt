/*
 * Binds each forewarning entry to a row showing its time, a styled heart-rate line, a flow of
 * symptom tags, an optional VIP unlock card and a doctor interpretation block. convert derives one
 * grayed decision from the doctor report status and passes it to the heart-rate and tag binders,
 * which then switch to muted colors and strike-through. The unlock card and interpretation blocks
 * decide their own visibility. Tag names come from symptoms first and fall back to diseases. Text
 * sizes and margins are converted from sp and dp using the current display metrics.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.forewarning.ForewarningListEntity
import com.gartaria.live.databinding.AdapterForewarningWarnItemBinding
import com.gartaria.live.utils.EcgReportTextHelper
import com.gartaria.live.utils.HealthTypes
import com.gartaria.live.utils.HealthTypes.HealthTypesMapper.getWarningColorName
import com.gartaria.live.utils.MedicalTermResolver
import com.whoyx.health.app.device.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Adapter for the forewarning list items.
 */
class ForewarningListAdapter :
    BaseQuickAdapter<ForewarningListEntity, BaseDataBindingHolder<AdapterForewarningWarnItemBinding>>(
        R.layout.adapter_forewarning_warn_item
    ) {
    /**
     * One tag entry: color is the raw warning color name from the entity, and grayFlag forces the
     * muted, struck-through look for that tag alone.
     */
    private data class SymptomDisplay(
        val name: String,
        val color: String?,
        val grayFlag: Boolean = false
    )

    /**
     * Taps on these three child views are delivered through the adapter's child click listener
     * rather than as a row click.
     */
    init {
        addChildClickViewIds(
            R.id.img_head,
            R.id.img_vip_unlock_card,
            R.id.ll_basis
        )
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterForewarningWarnItemBinding>,
        item: ForewarningListEntity
    ) {
        val binding = holder.dataBinding ?: return
        // The divider is hidden only for the row at layout position 0 and shown for every other
        // row, so recycled holders get it back.
        binding.dl1.isGone = holder.layoutPosition == 0

        binding.tvTime.text = item.warningTime
        val displaySymptomList = buildSymptomList(item)
        // Disease/noise status still shows the result, but grayed out.
        val grayByDoctorStatus = EcgReportTextHelper.isDiseaseOrNoiseStatus(
            item.doctorInterpretationVo?.doctorReportStatus
        )

        // Heart rate display.
        bindHeartRate(binding, item, grayByDoctorStatus)

        // Symptom and tag blocks.
        bindSymptomTags(binding.llSymptoms, displaySymptomList, grayByDoctorStatus)
        bindVipUnlockCard(binding, item)

        // Doctor interpretation block.
        bindInterpretation(binding, item)
    }

    /**
     * Symptoms win when at least one has a non-blank name. Otherwise, including when symptoms is
     * null, empty or all blank, the disease names are used. For example, two symptoms with blank
     * names plus one named disease yield a single tag from the disease. Entries with null or blank
     * names are dropped in both branches.
     */
    private fun buildSymptomList(item: ForewarningListEntity): List<SymptomDisplay> {
        val symptoms = item.symptoms
        if (!symptoms.isNullOrEmpty()) {
            val symptomList = symptoms.mapNotNull { symptom ->
                symptom.symptomName?.takeIf { it.isNotBlank() }
                    ?.let { SymptomDisplay(it, symptom.color) }
            }
            if (symptomList.isNotEmpty()) {
                return symptomList
            }
        }

        return (item.diseaseList ?: emptyList()).mapNotNull { disease ->
            disease.diseaseName?.takeIf { it.isNotBlank() }
                ?.let { SymptomDisplay(it, disease.color) }
        }
    }

    private fun bindHeartRate(
        binding: AdapterForewarningWarnItemBinding,
        item: ForewarningListEntity,
        grayByDoctorStatus: Boolean
    ) {
        // Noise status forces "-" even when a rate exists. Otherwise the doctor's average rate
        // takes precedence over the entry's own rate: avgHeartRate 68 with heartRate 75 shows 68,
        // and both null shows "-".
        val displayHeartRate = if (EcgReportTextHelper.isNoiseStatus(item.doctorInterpretationVo?.doctorReportStatus)) {
            "-"
        } else {
            item.doctorInterpretationVo?.avgHeartRate?.toString()
                ?: item.heartRate?.toString()
                ?: "-"
        }
        var labelColor = if (grayByDoctorStatus) {
            Color.parseColor("#D8D8D8")
        } else {
            Color.parseColor("#666666")
        }
        var valueColor = if (grayByDoctorStatus) {
            Color.parseColor("#D8D8D8")
        } else {
            Color.parseColor("#333333")
        }
        val hrLabel = context.getString(R.string.heart_rate)
        val bpmText = context.getString(R.string.times_per_minute)
        // Builds label, value and unit as one text: label and unit at 12sp, the value at 18sp
        // bold, each piece with its own color span.
        val spannable = SpannableStringBuilder()
        appendStyled(spannable, "$hrLabel: ", labelColor, 12)
        appendStyled(spannable, displayHeartRate, valueColor, 18, bold = true)
        appendStyled(spannable, bpmText, valueColor, 12)
        binding.tvHeartRateValue.text = spannable
        // The strike-through flag is set or cleared on every bind, since the TextView is reused
        // across rows and would otherwise keep the previous row's flag.
        if (grayByDoctorStatus) {
            binding.tvHeartRateValue.paintFlags = binding.tvHeartRateValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvHeartRateValue.paintFlags = binding.tvHeartRateValue.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    private fun bindSymptomTags(
        tagLayout: TagFlowLayout,
        symptomList: List<SymptomDisplay>,
        grayByDoctorStatus: Boolean
    ) {
        // With no tags the layout is hidden and its adapter cleared, so a recycled row does not
        // keep the previous entry's tags.
        tagLayout.isVisible = symptomList.isNotEmpty()
        if (symptomList.isEmpty()) {
            tagLayout.adapter = null
            return
        }
        // A fresh TagAdapter is created on each bind and captures this row's list and grayed
        // decision. Each tag view is inflated with tagLayout for its layout params but is not
        // attached to it.
        tagLayout.adapter = object : TagAdapter<SymptomDisplay>(symptomList) {
            override fun getView(parent: FlowLayout?, position: Int, symptom: SymptomDisplay): View {
                val tagView = LayoutInflater.from(context)
                    .inflate(R.layout.item_forewarning_symptom_tag, tagLayout, false)
                val dot = tagView.findViewById<TextView>(R.id.tv_symptom_dot)
                val text = tagView.findViewById<TextView>(R.id.tv_symptom_name)
                text.text = MedicalTermResolver.translate(context, symptom.name)

                // The dot always uses symptomColor, which already returns the muted color in the
                // grayed case; the name text gets its own color and strike-through below.
                val tagColor = symptomColor(symptom, grayByDoctorStatus)
                dot.setTextColor(tagColor)
                if (grayByDoctorStatus || symptom.grayFlag) {
                    text.setTextColor(Color.parseColor("#D6D6D6"))
                    text.paintFlags = text.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    text.setTextColor(Color.parseColor("#333333"))
                    text.paintFlags = text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
                return tagView
            }
        }
    }

    private fun bindVipUnlockCard(
        binding: AdapterForewarningWarnItemBinding,
        item: ForewarningListEntity
    ) {
        val showVipUnlockCard = item.shouldShowVipUnlockCard()
        // Visibility follows the entity's own decision. Below, if llSymptoms lacks margin layout
        // params, the safe cast yields null and its margin is left as it was.
        binding.flVipUnlockCard.isVisible = showVipUnlockCard
        // Extra bottom spacing under the tags only when the unlock card is hidden.
        val bottomMargin = if (showVipUnlockCard) 0 else dpToPx(23)
        (binding.llSymptoms.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = bottomMargin
    }

    private fun bindInterpretation(
        binding: AdapterForewarningWarnItemBinding,
        item: ForewarningListEntity
    ) {
        val vo = item.doctorInterpretationVo
        // The block is hidden when there is no interpretation object, no report status, or the
        // composed text is blank. This way recycled rows hide the block rather than show the
        // previous row's text.
        if (vo == null || !EcgReportTextHelper.hasDoctorReportStatus(vo)) {
            binding.llInterpret.isGone = true
            return
        }
        // The teacher name is resolved from the context and passed into the text builder along
        // with the report object.
        val teacherName = EcgReportTextHelper.getTeacherName(context)
        val interpretText = EcgReportTextHelper.getDoctorInterpretText(context, vo, teacherName)
        if (interpretText.isNullOrBlank()) {
            binding.llInterpret.isGone = true
            return
        }
        binding.llInterpret.isVisible = true
        binding.tvDoctorDes.text = interpretText
    }

    /**
     * The muted override comes first, so a grayed row ignores its warning level. Otherwise the raw
     * color name is compared against each warning level's name, and a null or unrecognised name
     * falls to the final default color.
     */
    private fun symptomColor(symptom: SymptomDisplay, grayByDoctorStatus: Boolean): Int {
        if (grayByDoctorStatus || symptom.grayFlag) {
            return Color.parseColor("#D6D6D6")
        }
        return when (symptom.color) {
            HealthTypes.WarningLevel.RED.getWarningColorName() -> Color.parseColor("#EB5843")
            HealthTypes.WarningLevel.ORANGE.getWarningColorName() -> Color.parseColor("#F28911")
            HealthTypes.WarningLevel.YELLOW.getWarningColorName() -> Color.parseColor("#F0C041")
            HealthTypes.WarningLevel.BLUE.getWarningColorName() -> Color.parseColor("#87A9E8")
            else -> Color.parseColor("#23C6AB")
        }
    }

    /**
     * Scales by display density and truncates: for example, 23dp at density 2.75 gives 63.25, then
     * 63 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * The result is in pixels, which is why applySpans passes dip = false to AbsoluteSizeSpan; for
     * example, 18sp at a scale of 3.0 gives 54 px.
     */
    private fun spToPx(sp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    private fun appendStyled(
        builder: SpannableStringBuilder,
        text: String,
        color: Int,
        size: Int,
        bold: Boolean = false
    ) {
        // The start is taken before appending, so the spans cover only the newly added piece and
        // not earlier ones.
        val start = builder.length
        builder.append(text)
        builder.applySpans(start, builder.length, color, size, bold)
    }

    private fun SpannableStringBuilder.applySpans(
        start: Int,
        end: Int,
        color: Int,
        size: Int,
        bold: Boolean = false
    ) {
        // Exclusive-exclusive bounds keep pieces appended later from inheriting this piece's
        // color, size or bold style.
        setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(AbsoluteSizeSpan(spToPx(size), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) {
            setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
