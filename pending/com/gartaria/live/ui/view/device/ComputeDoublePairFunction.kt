/*
 * Adapts the activity's formatValues to the (Double, Double) -> String function type, so it can be
 * passed as a formatting callback.
 */
package com.gartaria.live.ui.view.device

internal class ComputeDoublePairFunction(
    private val activity: DeviceAnalysisActivity
) : (Double, Double) -> String {
    fun computeValue(value1: Double, value2: Double): String {
        return activity.formatValues(value1, value2)
    }

    override fun invoke(value1: Double, value2: Double): String {
        return computeValue(value1, value2)
    }
}
