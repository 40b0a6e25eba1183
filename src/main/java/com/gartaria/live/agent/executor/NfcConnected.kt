/*
 * When invoked, reports a successful step for the stored action id with a fixed NFC connection
 * message.
 */
package com.gartaria.live.agent.executor

private class NfcConnected(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : () -> Unit {
    override fun invoke() {
        callback(AgentStepResult.success(actionId, message = "NFC 连接成功"))
    }
}
