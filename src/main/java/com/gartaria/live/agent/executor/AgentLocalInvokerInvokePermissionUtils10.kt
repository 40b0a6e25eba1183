/*
 * Wraps a no-argument callback; invoking this object just runs it.
 */
package com.gartaria.live.agent.executor

internal class AgentLocalInvokerInvokePermissionUtils10(
    private val onOk: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOk()
    }
}
