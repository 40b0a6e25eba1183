/*
 * When invoked, reports a successful step for the stored action id with a fixed success message.
 */
package com.gartaria.live.agent.executor

private class EcgBleAutoConnected(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : () -> Unit {
    override fun invoke() {
        callback(AgentStepResult.success(actionId, message = "自动连接成功"))
    }
}
