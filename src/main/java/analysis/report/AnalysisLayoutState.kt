/*
 * Holds the per-section state and a set of report flags that AnalysisViewBinder reads to show or
 * hide report sections.
 */
package analysis.report

/**
 * 统一报告区块状态。
 */
class AnalysisLayoutState {
    companion object {
        /**
         * Prefills one entry for every SectionKind, so later queries find an entry without
         * creating one.
         */
        fun create(): AnalysisLayoutState {
            val layout = AnalysisLayoutState()
            SectionKind.values().forEach { kind ->
                layout.states[kind] = EcgChartState(kind)
            }
            return layout
        }
    }
    var isReportReady = false
    var isWarning = false
    var isHeartTrend = false
    var isMonitorEvents = false
    var isDiseaseTendency = false
    var isBodyGrayed = false
    var isManualReview = false
    var isMachineInterpret = false
    var isRealtime = false
    var isProRecord = false
    var isDoctorReport = false
    var isHealthIndex = false

    /** 各区块的状态条目 */
    val states = mutableMapOf<SectionKind, EcgChartState>()

    // ==================== 查询 ====================

    fun getOrCreateItem(kind: SectionKind): EcgChartState = states.getOrPut(kind) { EcgChartState(kind) }

    /**
     * Reads pinned, which AnalysisViewBinder treats as a lock on the machine-interpretation and
     * disease sections; both queries insert a default entry if the kind is missing.
     */
    fun isKindEnabled(kind: SectionKind): Boolean = getOrCreateItem(kind).pinned

    /** 该区块是否可见 */
    fun isKindVisible(kind: SectionKind): Boolean = getOrCreateItem(kind).expanded

}
