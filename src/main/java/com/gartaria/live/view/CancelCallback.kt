/*
 * Wraps a no-argument cancel callback and forwards each invocation.
 */
package com.gartaria.live.view

internal class CancelCallback(
    private val onCancel: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCancel()
    }
}
