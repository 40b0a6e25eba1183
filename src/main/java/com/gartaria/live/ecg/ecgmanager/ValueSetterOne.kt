/*
 * Passes each RSSI reading from the polling controller to EcgManager.updateRssi.
 */
package com.gartaria.live.ecg.ecgmanager

internal object ValueSetterOne : (Int) -> Unit {

    override fun invoke(rssi: Int) {
        EcgManager.updateRssi(rssi)
    }
}
