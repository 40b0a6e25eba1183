/*
 * Holds two flags for one chart section: isVisible and setVisible read and write expanded, while
 * setEnabled writes pinned.
 */
package analysis.report

/**
 * 单段图表的展开/固定状态。
 */
class EcgChartState(private val kind: SectionKind) {

    /** 展开状态。 */
    var expanded: Boolean = false

    /** 固定状态。 */
    var pinned: Boolean = false

    val isVisible: Boolean get() = expanded

    fun setVisible(visible: Boolean) { expanded = visible }

    fun setEnabled(enabled: Boolean) { pinned = enabled }
}
