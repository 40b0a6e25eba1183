/*
 * When invoked, reports a successful step for the stored action id with a fixed logout message.
 */
package com.gartaria.live.agent.executor

private class LogoutSucceeded(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : () -> Unit {
    override fun invoke() {
        callback(AgentStepResult.success(actionId, message = "已退出登录"))
    }
}
