/*
 * When invoked, reports a successful step for the stored action id with a fixed factory-reset
 * message.
 */
package com.gartaria.live.agent.executor

private class EcgBleFactoryReset(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : () -> Unit {
    override fun invoke() {
        callback(AgentStepResult.success(actionId, message = "已恢复出厂设置"))
    }
}
