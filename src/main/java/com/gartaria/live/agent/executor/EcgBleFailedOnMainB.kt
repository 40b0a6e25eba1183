/*
 * Reports the given error text as a failed step for the stored action id. The report runs only
 * inside a block passed to MainThreadUtil.runOnMainThread.
 */
package com.gartaria.live.agent.executor

import com.gartaria.live.utils.MainThreadUtil

private class EcgBleFailedOnMainB(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : (String) -> Unit {
    override fun invoke(msg: String) {
        MainThreadUtil.runOnMainThread {
            callback(AgentStepResult.failed(actionId, message = msg))
        }
    }
}
