/*
 * When invoked, reports a failed step with a permission-denied message for the stored action id.
 */
package com.gartaria.live.agent.executor

internal class AgentLocalInvokerOnDenied1(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : () -> Unit {
    override fun invoke() {
        callback(AgentStepResult.failed(actionId, "权限被拒绝"))
    }
}
