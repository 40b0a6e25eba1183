/*
 * Adapts the activity's runOnUiThread to a function that takes a block, so work can be sent to the
 * UI thread through an (() -> Unit) -> Unit value.
 */
package com.gartaria.live.ui.view.device

internal class RunOnUiThreadWrapper(
    private val activity: DeviceAnalysisActivity
) : (() -> Unit) -> Unit {
    fun runBlockOnUiThread(block: () -> Unit) {
        activity.runOnUiThread {
            block.invoke()
        }
    }

    override fun invoke(block: () -> Unit) {
        runBlockOnUiThread(block)
    }
}
