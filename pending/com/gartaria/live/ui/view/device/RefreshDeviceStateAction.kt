/*
 * Action that asks the view model to refresh the device state and then the analysis result for the
 * activity's deviceId, but only while the connection reports connected; otherwise it does nothing.
 */
package com.gartaria.live.ui.view.device

internal class RefreshDeviceStateAction(
    private val activity: DeviceAnalysisActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.deviceConnection.isConnected()) {
            activity.viewModel.refreshDeviceState(activity.deviceId)
            activity.viewModel.refreshAnalysisResult(activity.deviceId)
        }
    }
}
