package com.gartaria.live.view

/**
 * Holds an onOk function and runs it on each invocation.
 */
internal class OkCallbackB(
    private val onOk: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOk()
    }
}
