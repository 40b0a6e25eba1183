/*
 * Selects whether an analysis context is treated as history or realtime.
 */
package analysis.report

enum class AnalysisMode {
    REALTIME,
    HISTORY,
}
