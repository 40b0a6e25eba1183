/*
 * Action that resets the analysis in the view model, then requests the analysis result again for
 * the current deviceId.
 */
package com.gartaria.live.ui.view.device

internal class ResetAnalysisAction(
    private val activity: DeviceAnalysisActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.resetAnalysis()
        activity.viewModel.refreshAnalysisResult(activity.deviceId)
    }
}
