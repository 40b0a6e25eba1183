/*
 * Adapts a BLE connect callback to two lambdas: onFail reports a fixed message and drops msg,
 * while onTimeout forwards its msg.
 */
package com.gartaria.live.manager

class ConnectToDeviceCallback(
    private val onOk: () -> Unit,
    private val onFailure: (String) -> Unit
) : EcgBleManager.BleConnectCallback {
    override fun onSuccess() {
        onOk()
    }

    override fun onFail(msg: String) {
        onFailure("连接失败")
    }

    override fun onTimeout(msg: String) {
        onFailure(msg)
    }

}
