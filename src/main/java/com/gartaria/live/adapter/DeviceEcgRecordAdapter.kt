/*
 * Binds each ECG analysis record to a list row and uses the record's dataType, through
 * EcgReportDataType, to pick a detailed block (llHave) or a compact block (llNoHave). convert
 * first runs the shared steps: the data-binding model, the lead label and the pending tag.
 * Shell-list records then get the compact block filled in place. Every other record goes through
 * heart rate, then the doctor's interpretation, then the review-status styling. Rows are recycled,
 * so each path sets colours, strike-through flags and visibility explicitly, and applyReviewStatus
 * runs last so that nothing undoes its grey strike-through.
 */
package com.gartaria.live.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordEntity
import com.gartaria.live.bean.model.EcgReportDataType
import com.gartaria.live.databinding.AdapterDeviceAnalysisRecordItemBinding
import com.gartaria.live.utils.EcgReportTextHelper
import com.gartaria.live.utils.MedicalTermResolver
import com.whoyx.health.app.device.R

class DeviceEcgRecordAdapter() : BaseQuickAdapter<DeviceECGAnalysisRecordEntity, BaseDataBindingHolder<AdapterDeviceAnalysisRecordItemBinding>>(R.layout.adapter_device_analysis_record_item) {

    companion object {}

    /**
     * Taps on img_head go to the adapter's child-click listener, not to the item click listener.
     */
    init{
        addChildClickViewIds(R.id.img_head)
    }

    /**
     * Only forwards to bindTypeView, which switches the layout blocks and resets the title style.
     */
    private fun bindBaseInfo(binding: AdapterDeviceAnalysisRecordItemBinding, item: DeviceECGAnalysisRecordEntity) {
        bindTypeView(binding, item)
    }

    private fun bindChannel(binding: AdapterDeviceAnalysisRecordItemBinding, item: DeviceECGAnalysisRecordEntity) {
        // Only a channel value of exactly 3 is labelled three-lead; any other value, including 0,
        // is labelled single lead.
        binding.tvChannel.text = if (item.channel == 3) {
            context.getString(R.string.three_lead)
        } else {
            context.getString(R.string.single_lead)
        }
    }

    private fun applyReviewStatus(binding: AdapterDeviceAnalysisRecordItemBinding, status: String?) {
        // When the doctor's report status is not a disease or noise status, the row keeps the
        // styling that bindHeartRate gave it.
        if (!EcgReportTextHelper.isDiseaseOrNoiseStatus(status)) return
        // tvItem is struck through only when it is shown with non-blank text, so it is skipped
        // when errorArray was empty; tvHeart is struck through regardless.
        val tvItem = if (binding.tvItem.isVisible && binding.tvItem.text?.isNotBlank() == true) {
            binding.tvItem
        } else {
            null
        }
        tvItem?.let {
            // The spans go on a new SpannableString; the next bind replaces the whole text, so the
            // spans never carry over to another record.
            val spannable = SpannableString(it.text.toString()).apply {
                setSpan(ForegroundColorSpan(Color.parseColor("#D8D8D8")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            it.text = spannable
        }
        binding.tvHeart.apply {
            setTextColor(Color.parseColor("#D8D8D8"))
            // tvHeart gets its strike-through from a paint flag rather than a span, which is why
            // bindHeartRate clears that flag on every bind.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * rlDoctor is shown only when there is an interpretation object, the helper reports a doctor
     * status and the generated text is non-blank; each failed check hides it, so a recycled row
     * never shows an earlier record's interpretation.
     */
    private fun bindDoctorInterpretation(binding: AdapterDeviceAnalysisRecordItemBinding, item: DeviceECGAnalysisRecordEntity) {
        val vo = item.doctorInterpretationVo
        if (vo == null || !EcgReportTextHelper.hasDoctorReportStatus(vo)) {
            binding.rlDoctor.isVisible = false
            return
        }
        val text = EcgReportTextHelper.getDoctorInterpretText(context, vo, EcgReportTextHelper.getTeacherName(context))
        if (text.isNullOrBlank()) {
            binding.rlDoctor.isVisible = false
            return
        }
        binding.rlDoctor.isVisible = true
        binding.tvDoctorDes.text = text
    }

    private fun bindHeartRate(binding: AdapterDeviceAnalysisRecordItemBinding, item: DeviceECGAnalysisRecordEntity) {
        bindBaseInfo(binding, item)
        // Records that do not use the detailed layout return here, and tvHeart and tvItem keep
        // whatever they held before.
        if (!EcgReportDataType.listShowHaveLayout(item.dataType)) {
            return
        }
        // Both null and 0 show "-"; a value of 72 shows "72" followed by the times_per_minute
        // string.
        binding.tvHeart.text = if (item.avgHeartRate != null) {
            if (item.avgHeartRate == 0) {
                "-"
            } else {
                "${item.avgHeartRate}${context.getString(R.string.times_per_minute)}"
            }
        } else {
            "-"
        }
        binding.tvHeart.apply {
            setTextColor(Color.parseColor("#383635"))
            // Clears only the strike-through flag that applyReviewStatus may have set on this
            // recycled view and keeps the other paint flags.
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        if (item.errorArray.isNullOrEmpty()) {
            binding.tvItem.isVisible = false
        } else {
            binding.tvItem.isVisible = true
            binding.tvItem.text = MedicalTermResolver.joinTerms(context, item.errorArray)
            // The colour is set on every bind, so applyReviewStatus always starts from the normal
            // style.
            binding.tvItem.setTextColor(Color.parseColor("#333333"))
        }
    }

    /**
     * If neither the pending case nor the heart-rate tier case applies, only tvPendingAnalysis is
     * hidden. On the non-shell path, bindTypeView runs later and sets tvType and tvQualityPoor
     * visibility again. The visibility chosen here therefore lasts only for shell-list records,
     * but the text and background of tvType stay.
     */
    private fun bindPendingState(binding: AdapterDeviceAnalysisRecordItemBinding, dataType: Int) {
        val shellPending = EcgReportDataType.showListPendingAnalysisTag(dataType)
        val shellHR = EcgReportDataType.isHeartRateTierShell(dataType)
        binding.tvPendingAnalysis.isVisible = shellPending
        if (shellPending) {
            binding.tvPendingAnalysis.setText(R.string.quality_poor_status)
            binding.tvType.isVisible = false
            binding.tvQualityPoor.isVisible = false
        } else if (shellHR) {
            binding.tvPendingAnalysis.isVisible = false
            binding.tvType.isVisible = true
            val abnormal = EcgReportDataType.isHeartRateTierListAbnormalTag(dataType)
            // The single abnormal flag picks the label and its background together.
            binding.tvType.setText(if (abnormal) R.string.abnormal else R.string.normal)
            binding.tvType.setBackgroundResource(if (abnormal) R.drawable.bg_record_hava_symptom else R.drawable.bg_record_symptom)
            binding.tvQualityPoor.isVisible = false
        }
    }

    private fun bindTypeView(binding: AdapterDeviceAnalysisRecordItemBinding, item: DeviceECGAnalysisRecordEntity) {
        val isPendingAnalysis = EcgReportDataType.showListPendingAnalysisTag(item.dataType)
        val haveLayout = EcgReportDataType.listShowHaveLayout(item.dataType)
        binding.llHave.isVisible = haveLayout
        binding.llNoHave.isVisible = !haveLayout
        // The type tag shows only in the detailed layout and never together with the pending tag;
        // tvQualityPoor also needs isHaveFlag.
        binding.tvType.isVisible = !isPendingAnalysis && haveLayout
        binding.tvQualityPoor.isVisible = haveLayout && item.isHaveFlag
        val reportType = EcgReportDataType.fromCode(item.dataType)
        binding.tvDefault.text = reportType.title(context)
        // The colour and typeface are reset because the shell branch of convert may have made
        // tvDefault bold on a recycled row.
        binding.tvDefault.setTextColor(Color.parseColor("#333333"))
        binding.tvDefault.setTypeface(null, Typeface.NORMAL)
        binding.tvDefaultDes.text = reportType.listDesc(context)
        binding.ivNoHaveIcon.setImageResource(R.mipmap.icon_ai)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterDeviceAnalysisRecordItemBinding>,
        item: DeviceECGAnalysisRecordEntity
    ) {
        val binding = holder.dataBinding ?: return
        binding.model = item
        // Evaluates the layout's pending expressions for the new model now, before the direct
        // setters below, so a later binding pass cannot overwrite what they set.
        binding.executePendingBindings()
        bindChannel(binding, item)
        bindPendingState(binding, item.dataType)
        // Shell-list records skip bindTypeView and bindHeartRate: the compact block is forced on
        // and the doctor block is hidden.
        if (EcgReportDataType.isPendingMachineInterpretShellList(item.dataType)) {
            val code = EcgReportDataType.fromCode(item.dataType)
            binding.llHave.isVisible = false
            binding.llNoHave.isVisible = true
            binding.tvDefault.text = code.title(context)
            // Heart-rate tier shells get a normal title with the formatted average heart rate as
            // the description; other shells get a bold title with the type's list description.
            binding.tvDefault.setTypeface(null, if (EcgReportDataType.isHeartRateTierShell(item.dataType)) Typeface.NORMAL else Typeface.BOLD)
            binding.tvDefaultDes.text = if (EcgReportDataType.isHeartRateTierShell(item.dataType)) {
                EcgReportDataType.formatHeartRateValue(context, item.avgHeartRate)
            } else {
                code.listDesc(context)
            }
            binding.ivNoHaveIcon.setImageResource(R.mipmap.icon_ai)
            binding.rlDoctor.isVisible = false
        } else {
            bindHeartRate(binding, item)
            bindDoctorInterpretation(binding, item)
            // Must run after bindHeartRate and bindDoctorInterpretation, because it restyles the
            // text that those two set.
            applyReviewStatus(binding, item.doctorInterpretationVo?.doctorReportStatus)
        }
    }

    /**
     * Partial refreshes change no views beyond what the base implementation does.
     */
    override fun convert(
        holder: BaseDataBindingHolder<AdapterDeviceAnalysisRecordItemBinding>,
        item: DeviceECGAnalysisRecordEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding ?: return
    }

}
