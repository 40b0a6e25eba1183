/*
 * Builds styled heart-rate text and doctor-interpretation sentences for ECG report screens, and
 * answers yes/no questions about interpretation status strings and data types. setHeartRateText
 * chains the private appendStyledText, which appends a piece and calls applyTextSpans so each
 * piece gets its own color, sp-converted size and optional bold. The status checks compare
 * doctorReportStatus against the literal codes "100", "101" and "102". No state is shared between
 * calls.
 */
package com.gartaria.live.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.TextView
import com.gartaria.live.bean.entity.device.DoctorInterpretationVo
import com.gartaria.live.bean.model.EcgReportDataType
import com.whoyx.health.app.device.R

object EcgReportTextHelper {

    fun setHeartRateText(
        textView: TextView,
        context: Context,
        heartRateText: String,
        feelingText: String? = null,
        isCritical: Boolean = false
    ) {
        val labelColor = if (isCritical) Color.parseColor("#D8D8D8") else Color.parseColor("#666666")

        val valColor = if (isCritical) Color.parseColor("#D8D8D8") else Color.parseColor("#333333")

        val label  = context.getString(R.string.heart_rate) + ": "
        val unit   = context.getString(R.string.times_per_minute)
        // A blank or null feeling adds nothing; otherwise it is wrapped in full-width parentheses,
        // e.g. "tired" becomes "（tired）".
        val feelingPart = feelingText?.takeIf { it.isNotBlank() }?.let { "\uFF08$it\uFF09" }.orEmpty()

        val sb: SpannableStringBuilder = SpannableStringBuilder()
            .appendStyledText(label, labelColor, sizeSp = 12, context)
            .appendStyledText(heartRateText, valColor, sizeSp = 18, context, bold = true)
            .appendStyledText(unit, valColor, sizeSp = 12, context)
            .also { sb ->
                if (feelingPart.isNotEmpty()) {
                    val feelingColor = if (isCritical) Color.parseColor("#D8D8D8") else Color.parseColor("#999999")
                    sb.appendStyledText(feelingPart, feelingColor, sizeSp = 12, context)
                }
            }

        textView.text = sb
        // The strike-through flag is set for critical text and explicitly cleared otherwise.
        // Without the clearing branch, a TextView once shown as critical would keep the
        // strike-through.
        textView.paintFlags = if (isCritical) {
            textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    fun getTeacherName(context: Context): String {
        return context.getString(R.string.teacher_liu_sa)
    }

    fun getDoctorInterpretText(
        context: Context,
        interpretVo: DoctorInterpretationVo,
        doctorName: String
    ): String? {
        val ctx = context
        return when (interpretVo.doctorReportStatus) {
            "100" -> ctx.getString(R.string.record_doctor_interpret_consistent, doctorName)
            "101" -> {
                // Blank or null symptom names are dropped and the rest are translated and joined,
                // e.g. ["A", "", null, "B"] gives "A' | B'". If nothing is left, the whole
                // function returns null rather than a sentence with an empty disease list.
                val diseaseNames = interpretVo.symptoms
                    .mapNotNull { it.symptomName?.takeIf { s -> s.isNotBlank() } }
                    .joinToString(" | ") { MedicalTermResolver.translate(context, it) }
                    .takeIf { it.isNotBlank() } ?: return null
                ctx.getString(R.string.record_doctor_interpret_disease, doctorName, diseaseNames)
            }
            "102" -> ctx.getString(R.string.record_doctor_interpret_noise, doctorName)
            else -> null
        }
    }

    fun formatDurationRange(range: String): String {
        // Every hyphen becomes a tilde and a trailing "s" is added only when missing, so " 3-5 "
        // gives "3~5s" while "3-5S" is returned as "3~5S".
        val normalized = range.trim().replace('-', '~')
        return if (normalized.endsWith("s", ignoreCase = true)) {
            normalized
        } else {
            normalized + "s"
        }
    }

    fun isAnalysisComplete(analysisStatus: Int): Boolean = analysisStatus == 1

    fun hasDoctorReportStatus(doctorInterpretationVo: DoctorInterpretationVo?): Boolean =
        !doctorInterpretationVo?.doctorReportStatus.isNullOrBlank()

    fun isNoiseStatus(doctorReportStatus: String?): Boolean = doctorReportStatus == "102"

    fun isDiseaseStatus(doctorReportStatus: String?): Boolean = doctorReportStatus == "101"

    fun isDiseaseOrNoiseStatus(doctorReportStatus: String?): Boolean =
        doctorReportStatus == "101" || doctorReportStatus == "102"

    fun hasNoiseInterpretation(
        dataType: Int,
        interpretVo: DoctorInterpretationVo?
    ): Boolean {
        // The checks run in order: a non-noise data type or a missing or blank status returns
        // false before the status codes are examined. For "101", the result is true only if at
        // least one symptom has a non-blank name.
        if (!EcgReportDataType.isNoiseLike(dataType)) return false
        if (interpretVo == null || !hasDoctorReportStatus(interpretVo)) return false
        return when (interpretVo.doctorReportStatus) {
            "102" -> true
            "100" -> true
            "101" -> interpretVo.symptoms.any { it.symptomName?.isNotBlank() == true }
            else -> false
        }
    }

    fun isDiseaseInterpret(interpretVo: DoctorInterpretationVo?): Boolean {
        val status = interpretVo?.doctorReportStatus
        return status == "101"
    }

    fun canEditDoctorInterpret(
        doctorInterpretationVo: DoctorInterpretationVo?,
        hasReportDiagnoseList: Boolean,
        dataType: Int
    ): Boolean {
        // Editing needs a diagnose list and a dataType of 0 or 1. After that, only a missing,
        // blank or "100" status allows it.
        if (!hasReportDiagnoseList || dataType !in 0..1) return false
        val doctorReportStatus = doctorInterpretationVo?.doctorReportStatus
        return doctorReportStatus.isNullOrBlank() || doctorReportStatus == "100"
    }

    // ========== 内部工具方法 ==========

    private fun SpannableStringBuilder.appendStyledText(
        text: String, color: Int, sizeSp: Int, context: Context, bold: Boolean = false
    ): SpannableStringBuilder {
        // The start index is taken before appending, so the spans cover only the newly added text
        // and not earlier pieces.
        val start = length
        append(text)
        applyTextSpans(this, start, length, color, sizeSp, context, bold)
        return this
    }

    private fun applyTextSpans(
        sb: SpannableStringBuilder,
        start: Int, end: Int,
        color: Int, sizeSp: Int,
        context: Context,
        bold: Boolean = false
    ) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting this piece's color and
        // size.
        sb.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With dip = false the size is read as pixels, so the sp value is converted first. For
        // example, 12 sp at a scaled density of 3 gives 36 px.
        sb.setSpan(AbsoluteSizeSpan(sizeSp.spToPx(context), false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) {
            sb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The float from applyDimension is truncated by toInt, so 12.9 px becomes 12 px.
     */
    private fun Int.spToPx(context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), context.resources.displayMetrics).toInt()
}
