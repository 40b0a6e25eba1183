/*
 * Turns an AnalysisLayoutState into view visibility on the device analysis screen. bind looks up
 * each SectionKind's root view through SectionViews and shows or hides it, mostly from the
 * layout's expanded flag. It then sets four fixed rows through applySectionVisibility and applies
 * the pinned locks to the machine-interpretation adapter and the disease card. Every change is
 * VISIBLE or GONE, never INVISIBLE, so hidden sections take no space.
 */
package analysis.report

import android.view.View
import com.gartaria.live.adapter.EcgSymptomAdapter
import com.gartaria.live.databinding.ActivityDeviceAnalysisLayoutBinding

object AnalysisViewBinder {

    /**
     * A null view is skipped by the safe call instead of failing.
     */
    private fun setViewVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Three cases: showSections false hides all four rows. Otherwise showLive shows heart trend,
     * motion and respiration and hides algorithm capability, and when not live algorithm
     * capability takes the place of heart trend.
     */
    private fun applySectionVisibility(
        views: DeviceAnalysisViews,
        showLive: Boolean,
        showSections: Boolean,
    ) {
        if (!showSections) {
            views.run {
                rlHeartTrend.visibility = View.GONE
                rlAlgorithmCapability.visibility = View.GONE
                rlMotionState.visibility = View.GONE
                rlResp.visibility = View.GONE
            }
            return
        }
        if (showLive) {
            views.run {
                rlHeartTrend.visibility = View.VISIBLE
                rlAlgorithmCapability.visibility = View.GONE
                rlMotionState.visibility = View.VISIBLE
                rlResp.visibility = View.VISIBLE
            }
        } else {
            views.run {
                rlHeartTrend.visibility = View.GONE
                rlAlgorithmCapability.visibility = View.VISIBLE
                rlMotionState.visibility = View.VISIBLE
                rlResp.visibility = View.VISIBLE
            }
        }
    }

    fun bind(
        binding: ActivityDeviceAnalysisLayoutBinding,
        layout: AnalysisLayoutState,
        machineInterpretAdapter: EcgSymptomAdapter,
        showLive: Boolean,
        showSections: Boolean,
    ) {
        val views = DeviceAnalysisViews(binding)
        val sections = SectionViews.from(views)
        val showHeartTrend = layout.isKindVisible(SectionKind.REALTIME_HEART_TREND)
        val showMonitorEvents = layout.isKindVisible(SectionKind.REALTIME_MONITOR_EVENTS)
        // The data container stays visible if the warning flag, the disease-tendency flag or a
        // realtime section is on; with all three false it is hidden.
        val anyRealtimeModule = showHeartTrend || showMonitorEvents
        val anyModuleOn =
            layout.isWarning || layout.isDiseaseTendency || anyRealtimeModule
        views.llData24ecg.visibility = if (anyModuleOn) View.VISIBLE else View.GONE
        views.llReport.visibility = View.VISIBLE
        setViewVisible(sections.getView(SectionKind.MANUAL_REVIEW_BANNER), layout.isKindVisible(SectionKind.MANUAL_REVIEW_BANNER))
        setViewVisible(sections.getView(SectionKind.HEADER_SUMMARY), layout.isKindVisible(SectionKind.HEADER_SUMMARY))
        setViewVisible(sections.getView(SectionKind.ECG_SECTION), layout.isKindVisible(SectionKind.ECG_SECTION))
        setViewVisible(sections.getView(SectionKind.MOTION_ROW), layout.isKindVisible(SectionKind.MOTION_ROW))
        // Warning progress needs three things: not live, showSections (which AnalysisCoordinator
        // passes as history mode), and its own expanded flag.
        setViewVisible(sections.getView(SectionKind.WARNING_PROGRESS), !showLive && showSections && layout.isKindVisible(SectionKind.WARNING_PROGRESS))
        setViewVisible(sections.getView(SectionKind.MANUAL_INTERPRET), layout.isKindVisible(SectionKind.MANUAL_INTERPRET))
        setViewVisible(sections.getView(SectionKind.PRO_REPORT_BANNER), layout.isKindVisible(SectionKind.PRO_REPORT_BANNER))
        setViewVisible(sections.getView(SectionKind.MACHINE_INTERPRET), layout.isKindVisible(SectionKind.MACHINE_INTERPRET))
        setViewVisible(sections.getView(SectionKind.DISEASE_TENDENCY), layout.isKindVisible(SectionKind.DISEASE_TENDENCY))
        setViewVisible(sections.getView(SectionKind.HEALTH_INDEX), layout.isKindVisible(SectionKind.HEALTH_INDEX))
        setViewVisible(sections.getView(SectionKind.ECG_PARAMS), layout.isKindVisible(SectionKind.ECG_PARAMS))
        setViewVisible(sections.getView(SectionKind.FOOTER_NOTE), layout.isKindVisible(SectionKind.FOOTER_NOTE))
        setViewVisible(sections.getView(SectionKind.REALTIME_HEART_TREND), showHeartTrend)
        setViewVisible(sections.getView(SectionKind.REALTIME_MONITOR_EVENTS), layout.isKindVisible(SectionKind.REALTIME_MONITOR_EVENTS))
        // Here showSections is the motion row's visibility, not the bind parameter, so the four
        // rows follow the motion section.
        applySectionVisibility(views, showLive, layout.isKindVisible(SectionKind.MOTION_ROW))
        // A pinned entry locks the section: the adapter gets it as isVipLocked, and for disease
        // tendency exactly one of the content and the lock view is shown.
        machineInterpretAdapter.isVipLocked = layout.isKindEnabled(SectionKind.MACHINE_INTERPRET)
        val diseaseLocked = layout.isKindEnabled(SectionKind.DISEASE_TENDENCY)
        sections.diseaseContent.visibility = if (diseaseLocked) View.GONE else View.VISIBLE
        sections.diseaseVipLock.visibility = if (diseaseLocked) View.VISIBLE else View.GONE
    }
}
