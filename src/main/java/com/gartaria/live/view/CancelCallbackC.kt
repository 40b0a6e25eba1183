/*
 * Holds a no-argument function and runs it whenever invoked.
 */
package com.gartaria.live.view

internal class CancelCallbackC(
    private val onCancle: (() -> Unit),
) : () -> Unit {
    override fun invoke() {
        onCancle()
    }
}
