/*
 * Builds a new DevicePollingController whose RSSI and battery readings go to EcgManager's update
 * methods.
 */
package com.gartaria.live.ecg.ecgmanager

internal object RateControllerFactory : () -> DevicePollingController {

    override fun invoke(): DevicePollingController {
        return DevicePollingController(
            onRssiRead = ValueSetterOne,
            onBatteryRead = ValueSetterTwo
        )
    }
}
