/*
 * Puts the footer into its data state, with the device note hidden and the AI disclaimer shown.
 */
package com.gartaria.live.analysis.modules

import android.view.View
import analysis.report.EcgReportConfig

/** 控制页脚两段文案（设备说明 / AI 说明）的显隐。 */
object ViewVisibilityToggler {

    fun showDataView(deps: EcgReportConfig) {
        val views = deps.views
        views.tvFooterDeviceNote.visibility = View.GONE
        views.llFooterAiDisclaimer.visibility = View.VISIBLE
    }
}
