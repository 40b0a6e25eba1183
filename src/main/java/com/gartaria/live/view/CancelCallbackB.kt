/*
 * Wraps a no-argument cancel callback, forwarding every call to it unchanged.
 */
package com.gartaria.live.view

internal class CancelCallbackB(
    private val onCancel: (() -> Unit),
) : () -> Unit {
    override fun invoke() {
        onCancel()
    }
}
