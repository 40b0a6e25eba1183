/*
 * Wires each tappable view on the report page to a callback from the injected actions, so the
 * binder holds no logic of its own. Call it after the views exist; calling it again replaces each
 * listener.
 */
package com.gartaria.live.analysis.modules

import analysis.report.EcgReportConfig

/** 绑定报告页各按钮与入口的点击（业务回调由外部注入）。 */
object ActionButtonsBinder {

    fun bindClickListeners(deps: EcgReportConfig) {
        val views = deps.views
        val actions = deps.actions

        views.llSpeedEcg.setOnClickListener { actions.onSetSpeed() }
        views.llGainEcg.setOnClickListener { actions.onSetGain() }
        views.imgTips.setOnClickListener { actions.onOpenProTipDialog() }
        views.rlHeartTrend.setOnClickListener { actions.onToHeartActivity() }

        views.rlAlgorithmCapability.setOnClickListener { actions.onOpenAlgorithmCapability() }
        views.imgAlgorithmHelp.setOnClickListener { actions.onOpenAlgorithmCapability() }

        // The respiration row is made inert: it is not clickable, not focusable, and any earlier
        // listener is removed.
        views.rlResp.isClickable = false
        views.rlResp.isFocusable = false
        views.rlResp.setOnClickListener(null)

        views.btnSearchDevice.setOnClickListener { actions.onOpenDeviceAddPage() }
        views.llSeeMore.setOnClickListener { actions.onSeeMoreDisease() }
        views.imgHead.setOnClickListener { actions.onToDoctor() }
    }
}
