/*
 * Wraps a cancel callback so that each invocation runs it once.
 */
package com.gartaria.live.view

internal class DialogUtilShowPayDialog2(private val onCancel: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onCancel()
    }
}
