/*
 * Wraps a no-argument denial callback; invoking this object just runs it.
 */
package com.gartaria.live.agent.executor

internal class AgentLocalInvokerInvokePermissionUtils7(
    private val onDenied: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDenied()
    }
}
