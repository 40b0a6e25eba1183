/*
 * Action that marks the activity as running, starts its timer for analysisDuration, then asks the
 * view model to start an analysis of analysisType.
 */
package com.gartaria.live.ui.view.device

internal class StartAnalysisAction(
    private val activity: DeviceAnalysisActivity
) : () -> Unit {
    override fun invoke() {
        activity.isRunning = true
        activity.startTimer(activity.analysisDuration)
        activity.viewModel.startAnalysis(activity.analysisType, activity.deviceId)
    }
}
