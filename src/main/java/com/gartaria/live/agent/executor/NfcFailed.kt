/*
 * Takes no error text and always reports a failed step with a fixed NFC message.
 */
package com.gartaria.live.agent.executor

private class NfcFailed(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : () -> Unit {
    override fun invoke() {
        callback(AgentStepResult.failed(actionId, message = "NFC 连接失败"))
    }
}
