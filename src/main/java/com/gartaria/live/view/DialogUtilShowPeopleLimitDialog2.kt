/*
 * Wraps a cancel callback so that each invocation runs it once.
 */
package com.gartaria.live.view

internal class DialogUtilShowPeopleLimitDialog2(private val onCancle: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCancle()
    }
}
