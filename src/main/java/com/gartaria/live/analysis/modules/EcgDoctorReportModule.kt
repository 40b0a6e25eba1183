/*
 * Renders the machine-interpretation section. When canEditDoctorInterpret allows it, this sets the
 * heart-rate text and binds reportDiagnoseVoList to the machine adapter; otherwise it empties that
 * adapter. tvDate is hidden on both paths.
 */
package com.gartaria.live.analysis.modules

import android.view.View
import analysis.report.EcgReportConfig
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.utils.EcgReportTextHelper

/**
 * 医生报告栏：`resolveDeviceLeave` 列表 + 心率行；最后隐藏 tvDate。
 */
object EcgDoctorReportModule {

    fun render(
        data: DeviceEcgAnalysisResultEntity,
        deps: EcgReportConfig,
        interpretAlreadyBound: Boolean,
        showStandaloneHeartRate: Boolean,
    ) {
        val doctorStatus = data.doctorInterpretationVo?.doctorReportStatus
        // A null diagnosis list counts the same as an empty one.
        val hasSymptoms = !data.reportDiagnoseVoList.isNullOrEmpty()
        if (EcgReportTextHelper.canEditDoctorInterpret(
                data.doctorInterpretationVo,
                hasSymptoms,
                data.resolvedDataType(),
            )
        ) {
            EcgReportTextHelper.isNoiseStatus(doctorStatus)
            // The rate shows "--" when interpretAlreadyBound is true or avgHeartRate is null or
            // blank, so "72" appears only when no interpretation was bound. Critical styling
            // applies when showStandaloneHeartRate is set or the doctor status is disease or
            // noise.
            EcgReportTextHelper.setHeartRateText(
                deps.views.tvMachineInterpretHeartRate,
                deps.context,
                if (interpretAlreadyBound) "--" else data.avgHeartRate?.takeIf { it.isNotBlank() } ?: "--",
                isCritical = showStandaloneHeartRate || EcgReportTextHelper.isDiseaseOrNoiseStatus(doctorStatus),
            )
            deps.machineInterpretAdapter.setList(data.reportDiagnoseVoList)
        } else {
            deps.machineInterpretAdapter.setList(emptyList())
        }
        deps.views.tvDate.visibility = View.GONE
    }
}
