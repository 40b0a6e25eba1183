/*
 * Gives AnalysisViewBinder one lookup from SectionKind to that section's root view, plus the two
 * disease views that swap when the section is locked.
 */
package analysis.report

import android.view.View

class SectionViews private constructor(
    private val views: Map<SectionKind, View>,
    val diseaseContent: View,
    val diseaseVipLock: View,
) {
    companion object {
        /**
         * Built on every call from the given bindings; all 14 SectionKind values have an entry
         * here.
         */
        fun from(bindings: DeviceAnalysisViews): SectionViews = SectionViews(
            views = mapOf(
                SectionKind.MANUAL_REVIEW_BANNER to bindings.manualReviewRoot,
                SectionKind.HEADER_SUMMARY to bindings.moduleHeaderSummaryRoot,
                SectionKind.ECG_SECTION to bindings.moduleEcgSectionRoot,
                SectionKind.MOTION_ROW to bindings.moduleMotionRowRoot,
                SectionKind.WARNING_PROGRESS to bindings.rlEcgPro,
                SectionKind.MANUAL_INTERPRET to bindings.manualInterpretRoot,
                SectionKind.PRO_REPORT_BANNER to bindings.proBannerRoot,
                SectionKind.MACHINE_INTERPRET to bindings.cardHealthGuidance,
                SectionKind.DISEASE_TENDENCY to bindings.cardHeartRateAnalysis,
                SectionKind.HEALTH_INDEX to bindings.cardHealthIndex,
                SectionKind.ECG_PARAMS to bindings.ll24ecg,
                SectionKind.FOOTER_NOTE to bindings.moduleFooterNoteRoot,
                SectionKind.REALTIME_HEART_TREND to bindings.moduleRealtimeHeartTrendRoot,
                SectionKind.REALTIME_MONITOR_EVENTS to bindings.moduleRealtimeMonitorEventsRoot,
            ),
            diseaseContent = bindings.llJbHeartRateAnalysis,
            diseaseVipLock = bindings.includeDiseaseVipLock,
        )
    }
    /**
     * Returns null only for a kind with no entry in the map, which does not happen for the current
     * enum; a new SectionKind needs a line in from, or setViewVisible leaves its view untouched.
     */
    fun getView(kind: SectionKind): View? = views[kind]
}
