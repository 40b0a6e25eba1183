/*
 * Wraps a no-argument confirm callback as a function object that forwards each call.
 */
package com.gartaria.live.view

internal class HomeStatusDialogOnOk(
    private val onOk: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOk()
    }
}
