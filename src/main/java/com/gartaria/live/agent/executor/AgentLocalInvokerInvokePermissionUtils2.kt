package com.gartaria.live.agent.executor

/**
 * Adapts onDenied to a one-argument Boolean callback by dropping the argument.
 */
internal class AgentLocalInvokerInvokePermissionUtils2(
    private val onDenied: () -> Unit
) : (Boolean) -> Unit {
    // The boolean result is ignored; any denial is reported the same way.
    override fun invoke(result: Boolean) {
        onDenied()
    }
}
