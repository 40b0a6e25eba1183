/*
 * Binds ECG analysis records to list rows and picks one of three layouts for each record. convert
 * first sets the lead label, then takes the line-report branch, the doctor-diagnosis branch or the
 * basic branch, in that order of priority. The diagnosis and basic branches both pass through
 * setQa, which sets the llHave/llNoHave/tvType visibility from the signal quality type, so
 * visibility set before that call is overwritten. Error lists become text either through
 * MedicalTermMapper.formatList or through spans that gray out and strike through flagged entries,
 * and a flagged heart rate gets the same gray-and-strike treatment.
 */
package com.gartaria.live.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordEntity
import com.gartaria.live.bean.entity.device.EcgDoctorDiagnoseVo
import com.gartaria.live.bean.entity.device.ErrorEx
import com.gartaria.live.bean.model.SignalQualityType
import com.gartaria.live.databinding.AdapterDeviceAnalysisRecordItemBinding
import com.gartaria.live.utils.MedicalTermMapper

class DeviceAnalysisRecordAdapter : BaseQuickAdapter<DeviceECGAnalysisRecordEntity, BaseDataBindingHolder<AdapterDeviceAnalysisRecordItemBinding>>(R.layout.adapter_device_analysis_record_item) {



    companion object {
        private const val SINGLE_LEAD = 1
        private const val THREE_LEAD = 3
        private const val NORMAL_TEXT_COLOR = "#383635"
        private const val GRAYED_OUT_COLOR = "#D8D8D8"
        private const val DEFAULT_TEXT_COLOR = "#333333"
    }

    init {
        // Only img_head is registered, so the adapter's child click listener receives taps on that
        // view and on no other child.
        addChildClickViewIds(R.id.img_head)//注册点击ChildClick事件
    }

    /**
     * Rows are recycled, so each branch must set every view it relies on; the order of the when
     * gives isLineReport == 1 priority over a present doctor diagnosis.
     */
    override fun convert(holder: BaseDataBindingHolder<AdapterDeviceAnalysisRecordItemBinding>, item: DeviceECGAnalysisRecordEntity) {
        val binding = holder.dataBinding ?: return

        // Assigning the model lets the layout's data-binding expressions fill any fields that are
        // not set by hand below.
        binding.model = item

        // 设置通道类型
        setupChannelType(binding, item)

        // 处理不同类型的记录
        when {
            // A line report always shows the no-have layout with fixed strings and hides the
            // doctor area, whatever its dataType or diagnosis.
            item.isLineReport == 1 -> {
                // 处理 isLineReport 为 1 的情况
                binding.tvType.visibility = View.GONE
                binding.llHave.visibility = View.GONE
                binding.llNoHave.visibility = View.VISIBLE
                binding.tvQualityPoor.visibility = View.VISIBLE
                binding.tvQualityPoor.text = context.getString(R.string.quality_poor_status)
                binding.tvDefault.text = context.getString(R.string.default_status)
                binding.tvDefault.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
                binding.rlDoctor.visibility = View.GONE
                binding.tvDefaultDes.text = context.getString(R.string.default_status_description)

            }
            item.ecgDoctorDiagnoseVo != null -> {
                handleDoctorDiagnosis(binding, item)
            }

            else -> {
                handleBasicRecord(binding, item)
            }
        }
    }

    private fun setupChannelType(binding: AdapterDeviceAnalysisRecordItemBinding, item: DeviceECGAnalysisRecordEntity) {
        // Only channel 3 maps to the three-lead label; 1, 0 or any other value shows single lead.
        binding.tvChannel.text = when (item.channel) {
            THREE_LEAD -> context.getString(R.string.three_lead)
            else -> context.getString(R.string.single_lead)
        }
    }

    private fun handleDoctorDiagnosis(binding: AdapterDeviceAnalysisRecordItemBinding, item: DeviceECGAnalysisRecordEntity) {
        // The null check repeats the caller's test so that a non-null diagnosis can be used here.
        val diagnoseVo = item.ecgDoctorDiagnoseVo ?: return

        showNormalDiagnosis(binding, diagnoseVo, item)

    }



    private fun showNoiseInterference(binding: AdapterDeviceAnalysisRecordItemBinding, diagnoseVo: EcgDoctorDiagnoseVo) {
        binding.llHave.visibility = View.GONE
        binding.llNoHave.visibility = View.VISIBLE
        binding.tvType.visibility = View.GONE
        binding.rlDoctor.visibility = View.VISIBLE
        binding.tvDoctorDes.text = diagnoseVo.diagnoseList.joinToString(" | ") { it.title }
    }

    private fun showNormalDiagnosis(binding: AdapterDeviceAnalysisRecordItemBinding, diagnoseVo: EcgDoctorDiagnoseVo, item: DeviceECGAnalysisRecordEntity) {
        // These visibilities are provisional: setQa below recomputes llHave, llNoHave and tvType
        // from the quality type, so only rlDoctor keeps the value set here.
        binding.llHave.visibility = View.VISIBLE
        binding.llNoHave.visibility = View.GONE
        binding.tvType.visibility = View.VISIBLE
        binding.rlDoctor.visibility = View.VISIBLE

        // A noisy recording replaces the rate with "--" in the summary; for example, titles A and
        // B with rate 72 give "A | B," followed by result_template filled with 72.
        val heartRate = if (diagnoseVo.isNoise) "--" else diagnoseVo.avgHeartRate
        binding.tvDoctorDes.text = buildString {
            append(diagnoseVo.diagnoseList.joinToString(" | ") { it.title })
            append(",")
            append(context.getString(R.string.result_template, heartRate))
        }



        setQa(binding, item)
        setupErrorItems(binding, diagnoseVo.errorArrayEx)
        setupHeartRate(binding, diagnoseVo, item)
    }

    private fun  setQa(binding: AdapterDeviceAnalysisRecordItemBinding, item:DeviceECGAnalysisRecordEntity){

        // The record's dataType code chooses the quality type, and that type drives the whole
        // layout below.
        val qualityType = SignalQualityType.fromCode(item.dataType)
        applySignalQualityView(binding, item, qualityType)

    }

    private fun applySignalQualityView(
        binding: AdapterDeviceAnalysisRecordItemBinding,
        item: DeviceECGAnalysisRecordEntity,
        qualityType: SignalQualityType
    ) {
        binding.llHave.visibility = if (qualityType.showHaveLayout) View.VISIBLE else View.GONE
        binding.llNoHave.visibility = if (qualityType.showHaveLayout) View.GONE else View.VISIBLE
        binding.tvType.visibility = if (qualityType.showHaveLayout) View.VISIBLE else View.GONE
        // The poor-quality label appears only inside the have layout, and only when the record's
        // isHaveFlag is set.
        binding.tvQualityPoor.visibility = if (qualityType.showHaveLayout && item.isHaveFlag) View.VISIBLE else View.GONE

        binding.tvDefault.text = qualityType.displayText
        // 质量码 6 使用单独的文字颜色
        if (qualityType.code == 6) {
            binding.tvDefault.setTextColor(Color.parseColor("#7A5021"))
        } else {
            binding.tvDefault.setTextColor(Color.parseColor("#333333"))
        }
        // Descriptions are always requested with isLineReport = false, because line reports take
        // the first branch of convert and never reach setQa.
        binding.tvDefaultDes.text = SignalQualityType.getDescriptionText(context, qualityType, isLineReport = false)
    }

    private fun setupErrorItems(binding: AdapterDeviceAnalysisRecordItemBinding, errorArray: List<ErrorEx>?) {

        // Visibility and text are set separately; an empty or null list hides tvItem and clears
        // its text, so a recycled row shows no stale errors.
        binding.tvItem.visibility = if (!errorArray.isNullOrEmpty()) View.VISIBLE else View.GONE
        val styledText = formatColoredErrors(errorArray, context)
        if (styledText != null) {
            binding.tvItem.text = styledText
            binding.tvItem.setTextColor(Color.parseColor(NORMAL_TEXT_COLOR))
        } else {
            binding.tvItem.text = ""
        }

    }

    private fun setupHeartRate(binding: AdapterDeviceAnalysisRecordItemBinding, diagnoseVo: EcgDoctorDiagnoseVo, item:DeviceECGAnalysisRecordEntity) {
        // The rate comes from the record, not from the diagnosis; 0 shows "-", and 75 shows "75"
        // followed by the times_per_minute string.
        binding.tvHeart.text = if (item.avgHeartRate == 0) "-" else item.avgHeartRate.toString() + context.getString(R.string.times_per_minute)
        if (diagnoseVo.avgHeartRateGrayFlag) {
            binding.tvHeart.setTextColor(Color.parseColor(GRAYED_OUT_COLOR))
            // The strike flag is OR-ed in here and masked out with inv() below, instead of
            // replacing all flags, so other paint flags survive; the else branch clears a strike
            // left over from a recycled row.
            binding.tvHeart.paintFlags = binding.tvHeart.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvHeart.setTextColor(Color.parseColor(NORMAL_TEXT_COLOR))
            binding.tvHeart.paintFlags = binding.tvHeart.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Without a doctor diagnosis the doctor area is hidden, and the error list uses
     * MedicalTermMapper.formatList with one plain color instead of per-item spans.
     */
    private fun handleBasicRecord(binding: AdapterDeviceAnalysisRecordItemBinding, item:DeviceECGAnalysisRecordEntity) {
        binding.rlDoctor.visibility = View.GONE
        setQa(binding, item)

        // 根据 errorArray 是否为空或 null 来控制 tvItem 的显示
        if (!item.errorArray.isNullOrEmpty()) {
            binding.tvItem.visibility = View.VISIBLE
            // Unlike setupHeartRate, a zero rate is printed here as "0" rather than "-".
            binding.tvHeart.text = item.avgHeartRate.toString() + context.getString(R.string.times_per_minute)
            binding.tvHeart.paintFlags = binding.tvHeart.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.tvItem.text = MedicalTermMapper.formatList(context, item.errorArray)
            binding.tvItem.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
            binding.tvHeart.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
        } else {
            binding.tvItem.visibility = View.GONE
            binding.tvHeart.text = item.avgHeartRate.toString() + context.getString(R.string.times_per_minute)
            binding.tvHeart.paintFlags = binding.tvHeart.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.tvHeart.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR))
        }
    }

    //设置错误列表颜色
    private fun formatColoredErrors(
        errorList: List<ErrorEx>?,
        context: Context,
        separator: String = " | "
    ): SpannableString? {
        // A null result tells setupErrorItems to clear tvItem.
        if (errorList.isNullOrEmpty()) return null

        // The full label is built first and the spans are laid over it afterwards; the loop
        // recomputes each localized name and must get the same lengths as this join, or the span
        // offsets drift.
        val finalString = errorList.joinToString(separator) { error ->
            val safeText = error.doctorResultText.takeIf { it.isNotBlank() } ?: "未知错误"
            MedicalTermMapper.getLocalizedName(context, safeText)
        }

        val spannable = SpannableString(finalString)
        var runningIndex = 0

        for ((index, error) in errorList.withIndex()) {
            // A blank doctorResultText falls back to the same fixed label used in the join above,
            // which keeps the lengths aligned.
            val text = error.doctorResultText.takeIf { it.isNotBlank() } ?: "未知错误"
            val localizedText = MedicalTermMapper.getLocalizedName(context, text)
            val length = localizedText.length

            // 字体颜色
            val color = if (error.grayFlag) "#D8D8D8" else "#383635"
            // Example: localized lengths 3 and 5 with the separator " | " give spans 0–3 and 6–11
            // in an 11-character string.
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor(color)),
                runningIndex,
                runningIndex + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 删除线
            if (error.grayFlag) {
                spannable.setSpan(
                    StrikethroughSpan(),
                    runningIndex,
                    runningIndex + length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            runningIndex += length
            // The separator length is added only between entries, so runningIndex ends exactly at
            // the end of the string.
            if (index < errorList.size - 1) runningIndex += separator.length
        }

        return spannable
    }

   // region 增量刷新
    override fun convert(holder: BaseDataBindingHolder<AdapterDeviceAnalysisRecordItemBinding>, item: DeviceECGAnalysisRecordEntity, payloads: List<Any>) {
        // Payload updates are passed to the base class; this override does no partial rebinding of
        // its own.
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding

    }
//endregion
}
