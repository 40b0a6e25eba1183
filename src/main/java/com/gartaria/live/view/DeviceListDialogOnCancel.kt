/*
 * Wraps a cancel callback as a function object that forwards each call.
 */
package com.gartaria.live.view

internal class DeviceListDialogOnCancel(
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancel()
    }
}
