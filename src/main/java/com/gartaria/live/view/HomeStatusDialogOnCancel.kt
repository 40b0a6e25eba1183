/*
 * Wraps a cancel callback as a function object that forwards each call.
 */
package com.gartaria.live.view

internal class HomeStatusDialogOnCancel(
    private val onCancle: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancle()
    }
}
