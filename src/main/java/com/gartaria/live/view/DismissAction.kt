/*
 * Function object that forwards each call to the wrapped dismissal callback.
 */
package com.gartaria.live.view

internal class DismissAction(private val onCancle: () -> Unit) : () -> Unit {
    override fun invoke() { onCancle() }
}
