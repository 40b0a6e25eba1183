/*
 * Report summary record whose fields all start null; only reportType can be assigned from outside
 * the class.
 */
package com.gartaria.live.ui.view.pdf.entity

class ReportFileDataEntity {
    var monitorDuration: String? = null
        private set
    var reportDate: String? = null
        private set
    var abnormalEvent: String? = null
        private set
    var avgHeartRate: String? = null
        private set
    /**
     * Unlike the other fields, this one has a public setter.
     */
    var reportType: Int? = null
    var reportUrl: String? = null
        private set
    var unionId: String? = null
        private set
    var createTime: String? = null
        private set
}
