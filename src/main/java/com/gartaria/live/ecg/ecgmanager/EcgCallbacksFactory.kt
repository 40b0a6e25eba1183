package com.gartaria.live.ecg.ecgmanager

/**
 * Builds the coordinator that reads protocol frames (command replies) from the SDK: raw frames go
 * to EcgManager's data listeners, config to its config listeners, the serial number to its SN
 * handling.
 */
internal object EcgCallbacksFactory : () -> BleNotifyIndicateCoordinator {
    override fun invoke(): BleNotifyIndicateCoordinator {
        return BleNotifyIndicateCoordinator(
            payloadInterpreter = ManagerFactory(),
            onIndicateData = { EcgManager.onRawData(it) },
            onConfigParsed = {
                EcgManager.dispatchConfig(it)
                EcgManager.onConfigData(it)
            },
            onIndicateFail = { EcgManager.onError(it) },
            onDeviceSnParsed = { EcgManager.handleIndicatedSn(it) },
        )
    }
}
