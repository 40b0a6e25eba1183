/*
 * Builds the report screen in two calls. buildLayout fills every report module from one analysis
 * result and returns the section state. apply then pushes that state onto the views and shows the
 * data view, so buildLayout has to run first for the same result.
 */
package analysis.report

import com.gartaria.live.analysis.modules.DiseaseTendencyRenderer
import com.gartaria.live.analysis.modules.DoctorInterpretationModule
import com.gartaria.live.analysis.modules.EcgDoctorReportModule
import com.gartaria.live.analysis.modules.EcgReportBanner
import com.gartaria.live.analysis.modules.HealthDataRenderer
import com.gartaria.live.analysis.modules.HealthIndexRenderer
import com.gartaria.live.analysis.modules.ViewVisibilityToggler
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.model.EcgReportDataType
import com.gartaria.live.utils.EcgReportTextHelper

object AnalysisCoordinator {
    fun apply(
        deps: EcgReportConfig,
        layout: AnalysisLayoutState,
        showLive: Boolean,
    ) {
        AnalysisViewBinder.bind(
            binding = deps.binding,
            layout = layout,
            machineInterpretAdapter = deps.machineInterpretAdapter,
            showLive = showLive,
            showSections = deps.isHistoryMode,
        )
        ViewVisibilityToggler.showDataView(deps)
    }

    fun buildLayout(
        entity: DeviceEcgAnalysisResultEntity,
        deps: EcgReportConfig,
    ): AnalysisLayoutState {
        val analysisContext = AnalysisContext.create(
            isHistory = deps.isHistoryMode,
            entity = entity,
            deviceLeave = deps.resolveDeviceLeave(entity),
        )
        val isBasicPromo = analysisContext.isBasicDataType
        val interpret = entity.doctorInterpretationVo
        val isNoiseData = EcgReportTextHelper.isNoiseStatus(interpret?.doctorReportStatus)
        val historyMode = deps.isHistoryMode
        // Greying only happens in history mode; in realtime grayBody stays false whatever the data
        // type. Example: history mode, a greyed type and no noise status give grayBody true,
        // lockDoctorReport true and second-expanded renderers.
        val grayBody = historyMode && EcgReportDataType.isReportBodyGrayed(entity.resolvedDataType())
        val lockDoctorReport = isNoiseData || grayBody
        // Runs before any module renders, and the adapter's checked flag follows grayBody.
        deps.machineInterpretAdapter.setChecked(grayBody)

        // Its result becomes manualInterpretReady for the section state built at the end.
        val quality = DoctorInterpretationModule.bindInterpretation(
            data = entity,
            deps = deps,
        )
        EcgReportBanner.bindReportBanner(
            data = entity,
            deps = deps,
            showBannerForEdition = isBasicPromo,
        )

        // Either a noise status or a greyed body passes interpretAlreadyBound as true.
        EcgDoctorReportModule.render(
            data = entity,
            deps = deps,
            interpretAlreadyBound = lockDoctorReport,
            showStandaloneHeartRate = grayBody,
        )
        // All three renderers get the same pair: the first expansion follows noise status and the
        // second follows greying.
        DiseaseTendencyRenderer.render(
            data = entity,
            deps = deps,
            showSummary = isBasicPromo,
            isFirstExpanded = isNoiseData,
            isSecondExpanded = grayBody,
        )
        HealthIndexRenderer.render(
            data = entity,
            deps = deps,
            isFirstExpanded = isNoiseData,
            isSecondExpanded = grayBody,
        )
        HealthDataRenderer.render(
            data = entity,
            deps = deps,
            isFirstExpanded = isNoiseData,
            isSecondExpanded = grayBody,
        )

        // Section visibility is decided from the context plus the interpretation result, after
        // every module has been bound.
        return SectionVisibilityBuilder.buildSectionState(
            ctx = analysisContext,
            manualInterpretReady = quality,
        )
    }
}
