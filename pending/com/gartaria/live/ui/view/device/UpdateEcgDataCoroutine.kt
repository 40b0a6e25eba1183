/*
 * Pushes prepared lead data into the activity's ECG view, dismisses the loading view and then
 * starts auto-scrolling. An exception in any of these steps is written to FileLogger and is not
 * rethrown.
 */
package com.gartaria.live.ui.view.device

import com.gartaria.live.utils.FileLogger

internal class UpdateEcgDataCoroutine(
    private val activity: DeviceAnalysisActivity,
    private val ecgData: List<List<Float>>
) {
    suspend fun invoke() {
        try {
            activity.ecgContainer.ecgView.replaceLeadsData(this.ecgData)
            // If replaceLeadsData throws, execution jumps to the catch block, so the loading view
            // stays visible and scrolling never starts.
            activity.loadingView.dismiss()
            activity.ecgContainer.ecgView.startAutoScroll()
            Unit
        } catch (e: Exception) {
            FileLogger.logError("UI更新异常", e.toString())
        }
    }
}
