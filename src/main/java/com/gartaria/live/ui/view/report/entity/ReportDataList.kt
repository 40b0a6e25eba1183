/*
 * Wraps a nullable list of report file entities, null until assigned.
 */
package com.gartaria.live.ui.view.report.entity

import com.gartaria.live.ui.view.pdf.entity.ReportFileDataEntity

class ReportDataList {
    var data: List<ReportFileDataEntity>? = null
}
