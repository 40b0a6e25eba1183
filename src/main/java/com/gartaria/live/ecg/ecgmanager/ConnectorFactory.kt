/*
 * Builds a new DeviceConnector on each call, wiring in the three singleton connect actions from
 * this package.
 */
package com.gartaria.live.ecg.ecgmanager

internal object ConnectorFactory : () -> DeviceConnector {

    override fun invoke(): DeviceConnector {
        return DeviceConnector(
            connectAction = ConnectAction,
            scanAndConnectAction = ScanAndConnectAction,
            scanByNameAction = ScanByNameAction
        )
    }
}
