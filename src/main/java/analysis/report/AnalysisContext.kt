/*
 * Wraps one ECG analysis result with its mode and device-leave value, and derives flags from them
 * on each access, with nothing cached. AnalysisCoordinator builds it through create and passes it
 * to SectionVisibilityBuilder.
 */
package analysis.report

import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.utils.EcgReportTextHelper

class AnalysisContext private constructor(
    private val mode: AnalysisMode,
    private val entity: DeviceEcgAnalysisResultEntity,
    private val deviceLeave: Int,
) {
    companion object {
        /**
         * The only way in, since the constructor is private; a true isHistory picks HISTORY and
         * false picks REALTIME.
         */
        fun create(
            isHistory: Boolean,
            entity: DeviceEcgAnalysisResultEntity,
            deviceLeave: Int,
        ): AnalysisContext = AnalysisContext(if (isHistory) AnalysisMode.HISTORY else AnalysisMode.REALTIME, entity, deviceLeave)
    }
    val dataType: Int get() = entity.resolvedDataType()

    val hasDiseaseTendencyAnalysis: Boolean get() {
        val list = entity.diseaseTendencyAnalysis
        return !(list == null || list.isEmpty())
    }

    val hasHealthDataAnalysis: Boolean get() {
        val list = entity.healthDataAnalysis
        return !(list == null || list.isEmpty())
    }

    val hasHealthIndexAnalysis: Boolean get() {
        val list = entity.healthIndexAnalysis
        return !(list == null || list.isEmpty())
    }

    val hasReportDiagnoses: Boolean get() {
        val list = entity.reportDiagnoseVoList
        return !(list == null || list.isEmpty())
    }

    /**
     * Uses the same 0..1 range as DataTypeRules.isBasicDataType, so types 0 and 1 are basic and 2
     * or above, or any negative value, is not.
     */
    val isBasicDataType: Boolean get() = dataType in 0..1

    val isFirstLevelWarning: Boolean get() = entity.isFirstLevelWarning()

    val isHistory: Boolean get() = mode == AnalysisMode.HISTORY

    /**
     * Needs deviceLeave to be exactly 0; any other value, negative included, makes it unstable
     * even when there is no first-level warning.
     */
    val isStable: Boolean get() = !isFirstLevelWarning && deviceLeave == 0

    val isRealtime: Boolean get() = mode == AnalysisMode.REALTIME

    val needsDoctorReview: Boolean get() {
        return EcgReportTextHelper.canEditDoctorInterpret(
            entity.doctorInterpretationVo,
            hasReportDiagnoses,
            dataType,
        )
    }

    val matchesDataType: Boolean get() {
        return EcgReportTextHelper.hasNoiseInterpretation(dataType, entity.doctorInterpretationVo)
    }
}
