/*
 * Calls onTriggered once per false-to-true change of the emergency flag; repeated true samples
 * don't fire again.
 */
package com.gartaria.wh.sdk.motion

class EmergencySosTracker(
    private val onTriggered: () -> Unit
) {
    private var active = false

    fun onEmergencySample(sample: Boolean) {
        if (sample == active) return
        active = sample
        if (active) onTriggered()
    }

    fun reset() {
        active = false
    }
}
