/*
 * Gathers the widgets of a device analysis screen behind one object, so callers can reach a view
 * without knowing which included module layout holds it. The class stores only the activity
 * binding. Every module binding and every view property is a getter that walks the path from that
 * binding again on each access, so nothing is cached. Callers build the object with the
 * constructor or Factory.create, then read its properties to set text, fill lists, drive charts
 * and toggle visibility. No member here changes any state.
 */
package analysis.report

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartaria.live.databinding.ActivityDeviceAnalysisLayoutBinding
import com.gartaria.live.databinding.ModuleEcgSectionBinding
import com.gartaria.live.databinding.ModuleProReportBannerBinding
import com.gartaria.live.ecgview.ECGShowView
import com.gartaria.live.ecgview.EcgEventSegmentListView
import com.gartaria.live.ecgview.EcgView
import com.gartaria.live.view.TimeColorProgressBar
import com.gartaria.live.view.analysis.AnalysisRealtimeHeartTrendChartView

/**
 * Holds a single constructor argument, and each property below is derived from it on demand. Two
 * wrappers made over the same binding therefore return identical view instances.
 */
class DeviceAnalysisViews(private val activityBinding: ActivityDeviceAnalysisLayoutBinding) {

    /**
     * The module bindings are getters rather than stored fields, so each view getter resolves the
     * module and then the child on every call. The cost is two property reads, with no lookup by
     * id.
     */
    private val headerBinding get() = activityBinding.moduleHeaderSummary
    /**
     * Unlike most module bindings this one is public, so callers can reach ECG section children
     * that have no property of their own.
     */
    val ecgSectionBinding: ModuleEcgSectionBinding get() = activityBinding.moduleEcgSection
    private val diseaseBinding get() = activityBinding.moduleDiseaseTendency
    private val healthIndexBinding get() = activityBinding.moduleHealthIndex
    private val ecgParamsBinding get() = activityBinding.moduleEcgParams
    private val footerBinding get() = activityBinding.moduleFooterNote
    /**
     * Supplies only tvDate, cardHealthGuidance, rvHealthGuidance and tvMachineInterpretHeartRate
     * below. The doctor-side fields come from manualInterpretBinding instead.
     */
    private val machineInterpretBinding get() = activityBinding.moduleMachineInterpret
    /**
     * Read only through manualReviewRoot. This class exposes none of its children.
     */
    private val manualReviewBinding get() = activityBinding.moduleManualReview
    private val manualInterpretBinding get() = activityBinding.moduleManualInterpret
    private val realtimeMonitorEventsBinding get() = activityBinding.moduleRealtimeMonitorEvents
    /**
     * Public for the same reason as ecgSectionBinding. Callers can reach banner children beyond
     * proBannerRoot.
     */
    val proBannerBinding: ModuleProReportBannerBinding get() = activityBinding.moduleProReportBanner
    private val motionRowBinding get() = activityBinding.moduleMotionRow
    private val realtimeHeartBinding get() = activityBinding.moduleRealtimeHeartTrend


    // --- Header Summary ---
    val tvHeartRate: TextView get() = headerBinding.tvHeartRate
    val tvLeadOff: TextView get() = headerBinding.tvLeadOff
    val llVipRisk: LinearLayout get() = headerBinding.llVipRisk
    val imgHeart: ImageView get() = headerBinding.imgHeart
    val tvDes: TextView get() = headerBinding.tvDes
    val tvNumNor: TextView get() = headerBinding.tvNumNor
    val tvLatestAnalysis: TextView get() = headerBinding.tvLatestAnalysis
    val moduleHeaderSummaryRoot: View get() = headerBinding.moduleHeaderSummaryRoot

    // --- ECG Section ---
    val btnSearchDevice: View get() = ecgSectionBinding.btnSearchDevice
    val tvBreeyNum: TextView get() = ecgSectionBinding.tvBreeyNum
    /**
     * Listed with the ECG section but read from the header summary module. Moving the view between
     * layouts means changing this binding path.
     */
    val tvConnectTime: TextView get() = headerBinding.tvConnectTime
    val imgBle: ImageView get() = ecgSectionBinding.imgBle

    val tvSpeedEcg: TextView get() = ecgSectionBinding.tvSpeedEcg
    val tvThreeEcg: TextView get() = ecgSectionBinding.tvThreeEcg
    val tvOneEcg: TextView get() = ecgSectionBinding.tvOneEcg
    val tvYjBreey: TextView get() = ecgSectionBinding.tvYjBreey
    val tvMmEcg: TextView get() = ecgSectionBinding.tvMmEcg

    val ecgView: EcgView get() = ecgSectionBinding.ecgView
    val timeColorProgressBar: TimeColorProgressBar get() = ecgSectionBinding.timeColorProgressBar
    val imgBreey: ImageView get() = ecgSectionBinding.imgBreey

    val llSearch: LinearLayout get() = ecgSectionBinding.llSearch

    // --- Disease Section ---
    val llJbHeartRateAnalysis: LinearLayout get() = diseaseBinding.llJbHeartRateAnalysis
    val tvJbHeartRateAnalysis: TextView get() = diseaseBinding.tvJbHeartRateAnalysis
    val cardHeartRateAnalysis: View get() = diseaseBinding.cardHeartRateAnalysis
    val rvAbnormal: RecyclerView get() = diseaseBinding.rvAbnormal
    val imgIconSeemore: ImageView get() = diseaseBinding.imgIconSeemore
    val tvSeeMore: TextView get() = diseaseBinding.tvSeeMore
    val llSeeMore: LinearLayout get() = diseaseBinding.llSeeMore
    val includeDiseaseVipLock: View get() = diseaseBinding.includeDiseaseVipLock
    /**
     * Grouped under the disease heading, yet both this view and llHistory are resolved from the
     * ECG section module.
     */
    val llGainEcg: LinearLayout get() = ecgSectionBinding.llGainEcg
    val llHistory: LinearLayout get() = ecgSectionBinding.llHistory
    // --- Health Index ---
    val rvHealthAnalysis: RecyclerView get() = healthIndexBinding.rvHealthAnalysis
    val cardHealthIndex: View get() = healthIndexBinding.cardHealthIndex

    // --- ECG Params ---
    val rvEcgParameters: RecyclerView get() = ecgParamsBinding.rvEcgParameters
    val ll24ecg: View get() = ecgParamsBinding.ll24ecg


    /**
     * The footer group has no heading. Its members come from footerBinding, apart from llReport,
     * which is read straight from the activity layout.
     */
    val llFooterAiDisclaimer: View get() = footerBinding.llFooterAiDisclaimer
    val tvFooterDeviceNote: TextView get() = footerBinding.tvFooterDeviceNote
    /**
     * Belongs to the activity layout itself rather than to an included module, like llData24ecg.
     */
    val llReport: RelativeLayout get() = activityBinding.llReport
    val llHeaderWarning: View get() = headerBinding.llHeaderWarning
    val tvHeaderWarning: TextView get() = headerBinding.tvHeaderWarning
    val llLatestAnalysis: View get() = headerBinding.llLatestAnalysis
    val llSpeedEcg: LinearLayout get() = ecgSectionBinding.llSpeedEcg
    val tvDate: TextView get() = machineInterpretBinding.tvDate
    val cardHealthGuidance: View get() = machineInterpretBinding.cardHealthGuidance
    val rvHealthGuidance: RecyclerView get() = machineInterpretBinding.rvHealthGuidance
    val tvHeaderDetail: TextView get() = headerBinding.tvHeaderDetail
    val tvDoctorDate: TextView get() = manualInterpretBinding.tvDoctorDate
    /**
     * Uses the binding's generated root, whereas header, footer, motion and ECG roots are read
     * through named ids in their own layouts.
     */
    val manualReviewRoot: View get() = manualReviewBinding.root
    val imgTips: ImageView get() = ecgSectionBinding.imgTips
    val llManualInterpretHeartRate: LinearLayout get() = manualInterpretBinding.llManualInterpretHeartRate
    val tvManualInterpretHeartRate: TextView get() = manualInterpretBinding.tvManualInterpretHeartRate

    val cardDoctor: View get() = manualInterpretBinding.cardDoctor
    val tvMachineInterpretHeartRate: TextView get() = machineInterpretBinding.tvMachineInterpretHeartRate

    val tvManualInterpretConclusion: TextView get() = manualInterpretBinding.tvManualInterpretConclusion
    val imgHead: ImageView get() = manualInterpretBinding.imgHead
    val rvManualInterpretSymptoms: RecyclerView get() = manualInterpretBinding.rvManualInterpretSymptoms
    val moduleFooterNoteRoot: View get() = footerBinding.moduleFooterNoteRoot
    /**
     * Same pattern as manualReviewRoot. The whole manual interpretation module is reached through
     * its binding root.
     */
    val manualInterpretRoot: View get() = manualInterpretBinding.root
    val proBannerRoot: View get() = proBannerBinding.root
    /**
     * Read directly from the activity binding, so it exists outside every module layout.
     */
    val llData24ecg: LinearLayout get() = activityBinding.llData24ecg
    val moduleMotionRowRoot: View get() = motionRowBinding.moduleMotionRowRoot
    val rlHeartTrend: View get() = motionRowBinding.rlHeartTrend
    val moduleEcgSectionRoot: View get() = ecgSectionBinding.moduleEcgSectionRoot
    val rlEcgPro: RelativeLayout get() = ecgSectionBinding.rlEcgPro
    val tvSport: TextView get() = motionRowBinding.tvSport
    val rlMotionState: View get() = motionRowBinding.rlMotionState
    val tvMotionHrValue: TextView get() = motionRowBinding.tvMotionHrValue
    val tvMotionHrUnit: TextView get() = motionRowBinding.tvMotionHrUnit
    val rlResp: View get() = motionRowBinding.rlResp
    val tvBreatheValue: TextView get() = motionRowBinding.tvBreatheValue
    val tvBreatheUnit: TextView get() = motionRowBinding.tvBreatheUnit
    val rlAlgorithmCapability: View get() = motionRowBinding.rlAlgorithmCapability
    val tvAlgorithmValue: TextView get() = motionRowBinding.tvAlgorithmValue
    val tvAlgorithmUnit: TextView get() = motionRowBinding.tvAlgorithmUnit
    val imgAlgorithmHelp: View get() = motionRowBinding.imgAlgorithmHelp
    val imgBgHeart: ImageView get() = headerBinding.imgBgHeart
    val tvHeartTrendEmpty: TextView get() = realtimeHeartBinding.tvHeartTrendEmpty
    val moduleRealtimeHeartTrendRoot: View get() = realtimeHeartBinding.moduleRealtimeHeartTrendRoot

    /**
     * A custom chart type from the analysis view package. Its empty-state text, tvHeartTrendEmpty,
     * is a separate view in the same module.
     */
    val chartRealtimeHeartTrend: AnalysisRealtimeHeartTrendChartView get() = realtimeHeartBinding.chartRealtimeHeartTrend

    val ecgEventSegmentList: EcgEventSegmentListView get() = ecgSectionBinding.ecgEventSegmentList
    val rlEcgTop: RelativeLayout get() = ecgSectionBinding.rlEcgTop
    /**
     * A second ECG display type in the same section as ecgView. Callers choose which one to drive.
     */
    val ecgHistory: ECGShowView get() = ecgSectionBinding.ecgHistory
    val rvMonitorEvents: RecyclerView get() = realtimeMonitorEventsBinding.rvMonitorEvents
    val tvMonitorEventTotal: TextView get() = realtimeMonitorEventsBinding.tvMonitorEventTotal

    /**
     * The empty label and the list rvMonitorEvents are separate views in the same module, and
     * callers set their visibility independently.
     */
    val tvMonitorEventsEmpty: TextView get() = realtimeMonitorEventsBinding.tvMonitorEventsEmpty
    val moduleRealtimeMonitorEventsRoot: View get() = realtimeMonitorEventsBinding.moduleRealtimeMonitorEventsRoot

    /**
     * Returns the same binding passed in, giving access to views this class does not wrap.
     */
    fun getBinding() = activityBinding

    companion object Factory {
        /**
         * Equivalent to calling the constructor. Each call creates a new wrapper over the given
         * binding.
         */
        fun create(binding: ActivityDeviceAnalysisLayoutBinding): DeviceAnalysisViews {
            return DeviceAnalysisViews(binding)
        }
    }
}
