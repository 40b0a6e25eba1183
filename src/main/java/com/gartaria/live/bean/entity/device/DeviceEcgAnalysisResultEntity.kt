/*
 * Holds one ECG analysis result read from JSON by Gson, together with its waveform leads, analysis
 * lists, report level data and warning flags. Small helper methods turn nullable fields into fixed
 * defaults. resolvedReportEditionType picks a report level in three steps: first
 * reportEditionType, then deviceLevelVo through DeviceLevelHelper, then isLineReport.
 */
package com.gartaria.live.bean.entity.device

import com.google.gson.annotations.SerializedName
import com.gartaria.live.bean.GravityEntity
import com.gartaria.live.bean.entity.DeviceLevelVo
import com.gartaria.live.utils.DeviceLevelHelper
import com.gartaria.live.utils.ImageViewHelper

class DeviceEcgAnalysisResultEntity(

    val cadCardiomyopathyAnalysis: List<ArrhythmicAnalysis>,
    val avgHeartRate: String,
    val zeroPoint: String,
    val ecgData: ArrayList<Double>,
    val ecgDataII: ArrayList<Double>,
    val ecgDataIII: ArrayList<Double>,
    val ecgFileUrl: String,
    val channel: Int,
    val ecgDataId: String,
    var isHaveWarning: Boolean,

    val endTime: String,
    val healthIndexAnalysis: List<ArrhythmicAnalysis>,
    val healthRiskPrediction: List<ArrhythmicAnalysis>,
    val heartRateAnalysis: DeviceAnalysisEntity,
    val startTime: String,
    val diseaseTendencyAnalysis: List<ArrhythmicAnalysis>,
    val healthDataAnalysis: List<ArrhythmicAnalysis> = ArrayList(),
    val dataType: Int? = null,
    @SerializedName(value = "analysisStatus", alternate = ["analysis_status"])
    val analysisStatus: Int? = null,
    val isLineReport: Boolean,
    /** 报告等级 */
    val reportEditionType: Int? = null,
    val deviceLevelVo: DeviceLevelVo? = null,
    var gravityList: List<GravityEntity>? = ArrayList(),
    var reportDiagnoseVoList: List<ReportDiagnoseVo> = ArrayList(),
    var doctorInterpretationVo: DoctorInterpretationVo? = null,
    var motionInfo: MotionInfo,

    var diagnosisTime: String? = null,        // 诊断时间
    var lead: String? = null,                 // 导联
    var firstLevel: Boolean? = false,         // 是否一级告警
    val latestSegmentReport: LatestSegmentReportVo? = null,
    @SerializedName(value = "color", alternate = ["riskColor", "risk_color"])
    val color: String? = null,
    @SerializedName(value = "reference", alternate = ["referenceValue", "reference_value", "basis"])
    val reference: String? = null,
) {
    fun hasEcgWaveformPayload(): Boolean =
        !ecgFileUrl.isNullOrBlank() || ecgData.isNotEmpty() || ecgDataII.isNotEmpty() || ecgDataIII.isNotEmpty()

    fun isFirstLevelWarning(): Boolean = firstLevel == true

    // A missing status is treated as 2.
    fun resolvedAnalysisStatus(): Int = analysisStatus ?: 2

    // A missing type resolves to -1, so callers can compare with -1 instead of checking for null.
    fun resolvedDataType(): Int = dataType ?: -1

    /** 详情等级收口：有可识别的报告等级时按报告等级；否则回落到 deviceLevelVo 分级，再按 isLineReport。 */
    fun resolvedReportEditionType(): Int {
        // The method only returns here when the normalized level counts as a pro edition or equals
        // exactly 1. Any other normalized value falls through to the plan level below.
        reportEditionType?.let {
            val level = ImageViewHelper.normalizeLevel(it)
            when {
                ImageViewHelper.isProEdition(level) -> return level
                level == 1 -> return level
            }
        }
        val planLevel = DeviceLevelHelper.getLevelByPlus(deviceLevelVo)
        // For example, a null reportEditionType with a non-pro plan level and isLineReport true
        // gives 2. The same case with isLineReport false gives 1.
        return when {
            ImageViewHelper.isProEdition(planLevel) -> planLevel
            isLineReport -> 2
            else -> 1
        }
    }

    // Prints only a few summary fields and leaves out the raw lead arrays.
    override fun toString(): String {
        return "DeviceEcgAnalysisResultEntity(" +
                "avgHeartRate=$avgHeartRate, " +
                "endTime='$endTime', " +
                "healthIndexAnalysis=$healthIndexAnalysis, " +
                "healthRiskPrediction=$healthRiskPrediction, " +
                "heartRateAnalysis=$heartRateAnalysis, " +
                "startTime='$startTime', " +
                "ecgDataId='$ecgDataId'" +
                ")"
    }
}
