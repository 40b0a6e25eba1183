/*
 * Passes each battery reading from the polling controller to EcgManager.updateBattery.
 */
package com.gartaria.live.ecg.ecgmanager

internal object ValueSetterTwo : (Int) -> Unit {

    override fun invoke(battery: Int) {
        EcgManager.updateBattery(battery)
    }
}
