/*
 * When invoked, reports a successful step for the stored action id with a fixed LED message.
 */
package com.gartaria.live.agent.executor

private class EcgBleLedSet(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : () -> Unit {
    override fun invoke() {
        callback(AgentStepResult.success(actionId, message = "已设置 LED"))
    }
}
