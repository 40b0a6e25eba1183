/*
 * When invoked, reports a successful step with a permission-granted message for the stored action
 * id.
 */
package com.gartaria.live.agent.executor

internal class AgentLocalInvokerOnOk1(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : () -> Unit {
    override fun invoke() {
        callback(AgentStepResult.success(actionId, "权限已授予"))
    }
}
