/*
 * Action that calls only the view model's stopAnalysis and changes no activity fields.
 */
package com.gartaria.live.ui.view.device

internal class StopAnalysisAction(
    private val activity: DeviceAnalysisActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.stopAnalysis()
    }
}
