package com.gartaria.live.view

/**
 * Wraps a no-argument confirm callback, delegating every call to it.
 */
internal class OkCallbackC(
    private val onOk: (() -> Unit),
) : () -> Unit {
    override fun invoke() {
        onOk()
    }
}
