/*
 * Reports success for the stored action id, but only from inside a block handed to
 * MainThreadUtil.runOnMainThread. The thread the callback runs on depends on that helper.
 */
package com.gartaria.live.agent.executor

import com.gartaria.live.utils.MainThreadUtil

private class EcgBleConnectedOnMain(
    private val callback: (AgentStepResult) -> Unit,
    private val actionId: String
) : () -> Unit {
    override fun invoke() {
        MainThreadUtil.runOnMainThread {
            callback(AgentStepResult.success(actionId, message = "连接成功"))
        }
    }
}
