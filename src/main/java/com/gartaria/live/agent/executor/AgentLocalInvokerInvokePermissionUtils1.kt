/*
 * Wraps a no-argument callback; invoking this object just runs it.
 */
package com.gartaria.live.agent.executor

internal class AgentLocalInvokerInvokePermissionUtils1(
    private val onOk: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOk()
    }
}
