/*
 * Derives which sections of the analysis page are shown or enabled from the flags on an
 * AnalysisContext. buildSectionState first computes local booleans and copies them into the flags
 * of a fresh AnalysisLayoutState. It then sets visibility and enabled state on the items for each
 * SectionKind from those flags, and realtime pages override the analysis items. The footer note is
 * decided last, because shouldShowFooterNote reads the visibility the items already hold.
 * defaultSectionState gives a fixed layout that sets only a few items.
 */
package analysis.report

import com.gartaria.live.bean.model.EcgReportDataType

/**
 * 分析页各区块可见性/启用状态构建。
 */
object SectionVisibilityBuilder {

    /**
     * Must run after every other item is set, because it reads their current visibility. On
     * realtime pages the footer follows the two realtime items; otherwise it follows the manual
     * content or any of the four analysis items.
     */
    private fun shouldShowFooterNote(
        ctx: AnalysisContext,
        state: AnalysisLayoutState,
        manualInterpretCardVisible: Boolean,
        manualReviewVisible: Boolean,
    ): Boolean {
        if (ctx.isRealtime) {
            return state.getOrCreateItem(SectionKind.REALTIME_HEART_TREND).isVisible ||
                state.getOrCreateItem(SectionKind.REALTIME_MONITOR_EVENTS).isVisible
        }
        return manualReviewVisible ||
            manualInterpretCardVisible ||
            state.getOrCreateItem(SectionKind.MACHINE_INTERPRET).isVisible ||
            state.getOrCreateItem(SectionKind.DISEASE_TENDENCY).isVisible ||
            state.getOrCreateItem(SectionKind.HEALTH_INDEX).isVisible ||
            state.getOrCreateItem(SectionKind.ECG_PARAMS).isVisible
    }

    fun buildSectionState(
        ctx: AnalysisContext,
        manualInterpretReady: Boolean,
    ): AnalysisLayoutState {
        val state = AnalysisLayoutState.create()

        val stable = ctx.isStable
        val basicDataType = ctx.isBasicDataType
        // The grayed body applies only to history pages whose dataType EcgReportDataType marks as
        // grayed.
        val bodyGrayed = ctx.isHistory && EcgReportDataType.isReportBodyGrayed(ctx.dataType)

        val reportReady = basicDataType || bodyGrayed
        state.isReportReady = reportReady

        var hasWarning = false
        var showHeartTrend = false
        var showMonitorEvents = false

        var showHealthIndex = ctx.hasHealthIndexAnalysis
        var showDoctorReport = ctx.hasHealthDataAnalysis
        var showMachineInterpret = ctx.needsDoctorReview
        var showDiseaseTendency = ctx.hasDiseaseTendencyAnalysis

        // History example: reportReady true, stable true and health index on give showHeartTrend
        // false, but hasWarning is true through the stable branch. Pages that are not history show
        // monitor events only when stable with a basic data type.
        if (ctx.isHistory) {
            showHeartTrend = reportReady && !stable
            hasWarning = showHeartTrend || (stable && (showHealthIndex || showDoctorReport))
        } else {
            showMonitorEvents = stable && basicDataType
            showHeartTrend = basicDataType
            hasWarning = showHeartTrend
        }

        var showReportContent = false
        // Report content is considered only when the type is neither basic nor grayed. When it
        // matches, the four analysis sections are switched off so they do not show beside it.
        if (!basicDataType && !bodyGrayed) {
            showReportContent = ctx.matchesDataType
            if (showReportContent) {
                showHealthIndex = false
                showDoctorReport = false
                showMachineInterpret = false
                showDiseaseTendency = false
            }
        }

        var manualReviewVisible = manualInterpretReady && !stable
        var interpretReady = manualInterpretReady
        // 实时且稳定时不展示人工解读相关内容
        if (ctx.isRealtime && stable) {
            interpretReady = false
            manualReviewVisible = false
            showReportContent = false
        }
        val manualInterpretCardVisible = interpretReady && (hasWarning || showReportContent)

        // Several flags take values from locals with other names; e.g. isBodyGrayed holds
        // manualReviewVisible and isRealtime holds showDiseaseTendency && showHeartTrend. The item
        // calls below read these flags, so each pairing must be kept in step.
        state.isReportReady = reportReady
        state.isWarning = hasWarning
        state.isHeartTrend = showHeartTrend
        state.isMonitorEvents = showMonitorEvents
        state.isDiseaseTendency = showReportContent
        state.isBodyGrayed = manualReviewVisible
        state.isManualReview = manualInterpretCardVisible
        state.isMachineInterpret = showMachineInterpret && showHeartTrend
        state.isRealtime = showDiseaseTendency && showHeartTrend
        state.isProRecord = showHealthIndex && hasWarning && !showReportContent
        state.isDoctorReport = showDoctorReport && hasWarning && !showReportContent
        state.isHealthIndex = ctx.isRealtime && basicDataType && hasWarning

        state.getOrCreateItem(SectionKind.MANUAL_REVIEW_BANNER).setVisible(manualReviewVisible)

        state.getOrCreateItem(SectionKind.HEADER_SUMMARY).setVisible(true)
        state.getOrCreateItem(SectionKind.ECG_SECTION).setVisible(true)
        state.getOrCreateItem(SectionKind.MANUAL_INTERPRET).setVisible(manualInterpretCardVisible)

        state.getOrCreateItem(SectionKind.PRO_REPORT_BANNER).setVisible(state.isHealthIndex)
        state.getOrCreateItem(SectionKind.MACHINE_INTERPRET).setVisible(state.isMachineInterpret)
        // Being enabled requires showMonitorEvents, which only the branch for pages that are not
        // history can set.
        state.getOrCreateItem(SectionKind.MACHINE_INTERPRET).setEnabled(
            showMonitorEvents && ctx.hasReportDiagnoses
        )
        state.getOrCreateItem(SectionKind.DISEASE_TENDENCY).setVisible(state.isRealtime)
        state.getOrCreateItem(SectionKind.DISEASE_TENDENCY).setEnabled(
            showMonitorEvents && ctx.hasDiseaseTendencyAnalysis
        )
        state.getOrCreateItem(SectionKind.HEALTH_INDEX).setVisible(state.isProRecord)
        state.getOrCreateItem(SectionKind.ECG_PARAMS).setVisible(state.isDoctorReport)

        state.getOrCreateItem(SectionKind.MOTION_ROW).setVisible(state.isReportReady)
        state.getOrCreateItem(SectionKind.WARNING_PROGRESS).setVisible(ctx.isRealtime)

        // Realtime pages hide the five analysis items even when their flags are true, and the
        // flags keep their earlier values. The realtime heart trend item follows showHeartTrend.
        if (ctx.isRealtime) {
            state.getOrCreateItem(SectionKind.PRO_REPORT_BANNER).setVisible(false)
            state.getOrCreateItem(SectionKind.MACHINE_INTERPRET).setVisible(false)
            state.getOrCreateItem(SectionKind.DISEASE_TENDENCY).setVisible(false)
            state.getOrCreateItem(SectionKind.HEALTH_INDEX).setVisible(false)
            state.getOrCreateItem(SectionKind.ECG_PARAMS).setVisible(false)
            state.getOrCreateItem(SectionKind.REALTIME_HEART_TREND).setVisible(showHeartTrend)
            state.getOrCreateItem(SectionKind.REALTIME_MONITOR_EVENTS).setVisible(false)
        } else {
            state.getOrCreateItem(SectionKind.REALTIME_HEART_TREND).setVisible(false)
            state.getOrCreateItem(SectionKind.REALTIME_MONITOR_EVENTS).setVisible(false)
        }

        state.getOrCreateItem(SectionKind.FOOTER_NOTE).setVisible(
            shouldShowFooterNote(ctx, state, manualInterpretCardVisible, manualReviewVisible)
        )
        return state
    }

    /**
     * Fallback layout: the report is ready and the realtime heart trend is shown, while monitor
     * events stay hidden. The analysis items such as MACHINE_INTERPRET are not set here.
     */
    fun defaultSectionState(): AnalysisLayoutState {
        val state = AnalysisLayoutState.create()
        state.getOrCreateItem(SectionKind.HEADER_SUMMARY).setVisible(true)
        state.getOrCreateItem(SectionKind.ECG_SECTION).setVisible(true)
        state.getOrCreateItem(SectionKind.FOOTER_NOTE).setVisible(true)
        state.getOrCreateItem(SectionKind.MOTION_ROW).setVisible(true)
        state.getOrCreateItem(SectionKind.WARNING_PROGRESS).setVisible(true)
        state.getOrCreateItem(SectionKind.REALTIME_HEART_TREND).setVisible(true)
        state.getOrCreateItem(SectionKind.REALTIME_MONITOR_EVENTS).setVisible(false)
        state.isReportReady = true
        return state
    }
}
