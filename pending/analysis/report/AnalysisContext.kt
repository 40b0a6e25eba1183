package analysis.report

import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.utils.EcgReportTextHelper

/**
 * deviceLeave is stored as given and only affects isStable.
 */
class AnalysisContext private constructor(
    private val mode: AnalysisMode,
    private val entity: DeviceEcgAnalysisResultEntity,
    private val deviceLeave: Int,
) {
    companion object {
        fun create(
            isHistory: Boolean,
            entity: DeviceEcgAnalysisResultEntity,
            deviceLeave: Int,
        ): AnalysisContext = AnalysisContext(if (isHistory) AnalysisMode.HISTORY else AnalysisMode.REALTIME, entity, deviceLeave)
    }
    /**
     * Resolved from the entity on every read, not cached.
     */
    val dataType: Int get() = entity.resolvedDataType()

    /**
     * A null list and an empty list both count as no analysis.
     */
    fun hasDiseaseTendencyAnalysis(): Boolean {
        val list = entity.diseaseTendencyAnalysis
        return !(list == null || list.isEmpty())
    }

    fun hasHealthDataAnalysis(): Boolean {
        val list = entity.healthDataAnalysis
        return !(list == null || list.isEmpty())
    }

    fun hasHealthIndexAnalysis(): Boolean {
        val list = entity.healthIndexAnalysis
        return !(list == null || list.isEmpty())
    }

    fun hasReportDiagnoses(): Boolean {
        val list = entity.reportDiagnoseVoList
        return !(list == null || list.isEmpty())
    }

    /**
     * Same 0..1 range as DataTypeRules.isBasicDataType; the two must change together.
     */
    fun isBasicDataType(): Boolean = dataType in 0..1

    fun isFirstLevelWarning(): Boolean = entity.isFirstLevelWarning

    fun isHistory(): Boolean = mode == AnalysisMode.HISTORY

    /**
     * Stable needs no first-level warning and deviceLeave exactly 0. Any other value, negative
     * included, is unstable.
     */
    fun isStable(): Boolean = !isFirstLevelWarning() && deviceLeave == 0

    fun isRealtime(): Boolean = mode == AnalysisMode.REALTIME

    fun needsDoctorReview(): Boolean {
        return EcgReportTextHelper.canEditDoctorInterpret(
            entity.doctorInterpretationVo,
            hasReportDiagnoses(),
            dataType,
        )
    }

    /**
     * True when the helper finds a noise interpretation for this data type.
     */
    fun matchesDataType(): Boolean {
        return EcgReportTextHelper.hasNoiseInterpretation(dataType, entity.doctorInterpretationVo)
    }
}
