package analysis.report

/**
 * 单段图表的展开/固定状态。
 */
internal class EcgChartState(private val kind: SectionKind) {

    /** 展开状态。 */
    var expanded: Boolean = false

    /** 固定状态。 */
    var pinned: Boolean = false
}
