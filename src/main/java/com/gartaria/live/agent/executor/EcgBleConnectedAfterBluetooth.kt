/*
 * When invoked, reports success for the stored action id with a fixed message about connecting
 * once Bluetooth is on.
 */
package com.gartaria.live.agent.executor

private class EcgBleConnectedAfterBluetooth(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : () -> Unit {
    override fun invoke() {
        callback(AgentStepResult.success(actionId, message = "蓝牙开启后连接成功"))
    }
}
