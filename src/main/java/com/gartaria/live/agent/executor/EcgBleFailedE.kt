/*
 * Turns an error text into a failed step result for the stored action id, passing the text
 * unchanged.
 */
package com.gartaria.live.agent.executor

private class EcgBleFailedE(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : (String) -> Unit {
    override fun invoke(msg: String) {
        callback(AgentStepResult.failed(actionId, message = msg))
    }
}
