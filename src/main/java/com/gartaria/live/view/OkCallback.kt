package com.gartaria.live.view

/**
 * Forwards each zero-argument invocation to the wrapped onOk callback.
 */
internal class OkCallback(
    private val onOk: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOk()
    }
}
