package com.gartaria.live.ui.view.report.entity

/**
 * Report status read by CreateReportActivity; fields default to 0, false or empty.
 */
class ReportStatusEntity {

    var reportCount: Int = 0  //报告数量
        private set

    var reportStatus: Int = 0
        private set

    var isOnClick: Boolean = false //button 是否可点击
        private set
    val onClickMsg: String = ""

}
