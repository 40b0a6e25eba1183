/*
 * Fills the doctor-interpretation section of an ECG report from doctorInterpretationVo and returns
 * whether any interpretation was shown. It exits early and clears the symptom list when there is
 * no interpretation, no doctor report status, or no display text. Otherwise it sets the date,
 * shows the heart-rate row only for a disease status, and shows either the conclusion text or the
 * symptom list.
 */
package com.gartaria.live.analysis.modules

import android.view.View
import analysis.report.EcgReportConfig
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.utils.EcgReportTextHelper

/**
 * 医生解读栏：心率行 + 文案/症状 RV；返回是否已绑定解读内容。
 */
object DoctorInterpretationModule {

    fun bindInterpretation(data: DeviceEcgAnalysisResultEntity, deps: EcgReportConfig): Boolean {
        val interpretation = data.doctorInterpretationVo
        // Both early exits hide the symptom list and also empty the adapter, so rows from a
        // previous report do not stay bound.
        if (interpretation == null || !EcgReportTextHelper.hasDoctorReportStatus(interpretation)) {
            deps.views.rvManualInterpretSymptoms.visibility = View.GONE
            deps.manualSymptomAdapter.setList(emptyList())
            return false
        }

        val doctorName = EcgReportTextHelper.getTeacherName(deps.context)
        val showText = EcgReportTextHelper.getDoctorInterpretText(deps.context, interpretation, doctorName)
        // The text is built from the interpretation and the teacher name; a null or blank result
        // is treated as nothing to show.
        if (showText.isNullOrBlank()) {
            deps.views.rvManualInterpretSymptoms.visibility = View.GONE
            deps.manualSymptomAdapter.setList(emptyList())
            return false
        }

        deps.views.tvDoctorDate.text = interpretation.interpretationTime ?: ""
        // The heart-rate row appears only when the status is a disease status and avgHeartRate is
        // non-null; every other case hides it.
        if (EcgReportTextHelper.isDiseaseStatus(interpretation.doctorReportStatus)) {
            val avgHr = interpretation.avgHeartRate
            if (avgHr != null) {
                deps.views.llManualInterpretHeartRate.visibility = View.VISIBLE
                EcgReportTextHelper.setHeartRateText(
                    deps.views.tvManualInterpretHeartRate,
                    deps.context,
                    avgHr.toString(),
                )
            } else {
                deps.views.llManualInterpretHeartRate.visibility = View.GONE
            }
        } else {
            deps.views.llManualInterpretHeartRate.visibility = View.GONE
        }

        // Disease interpretations show the symptom list in place of the conclusion, and other
        // cases show showText and clear the list, so exactly one of the two is visible.
        if (EcgReportTextHelper.isDiseaseInterpret(interpretation)) {
            deps.views.tvManualInterpretConclusion.visibility = View.GONE
            deps.views.rvManualInterpretSymptoms.visibility = View.VISIBLE
            deps.manualSymptomAdapter.setList(interpretation.symptoms)
        } else {
            deps.views.tvManualInterpretConclusion.visibility = View.VISIBLE
            deps.views.tvManualInterpretConclusion.text = showText
            deps.views.rvManualInterpretSymptoms.visibility = View.GONE
            deps.manualSymptomAdapter.setList(emptyList())
        }
        return true
    }
}
