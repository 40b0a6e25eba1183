/*
 * Wraps a no-argument cancel callback as a function object that simply calls it.
 */
package com.gartaria.live.view

internal class SyncProgressDialogCancel(private val onCancel: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        onCancel()
    }
}
