/*
 * When invoked, reports a successful step for the stored action id with a fixed triple-lead mode
 * message.
 */
package com.gartaria.live.agent.executor

private class EcgBleTripleLeadSent(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : () -> Unit {
    override fun invoke() {
        callback(AgentStepResult.success(actionId, message = "已下发三导模式"))
    }
}
