/*
 * Lists the four generation states a report can have.
 */
package com.gartaria.live.ui.view.health

enum class ReportGenerateStatus {
    GENERATED,
    NOT_GENERATED,
    CANNOT_GENERATE,
    INSUFFICIENT_DATA
}
