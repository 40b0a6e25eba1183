/*
 * Wraps an OK callback as a function object and calls it once per invoke.
 */
package com.gartaria.live.view

internal class OkAction(private val onOk: () -> Unit) : () -> Unit {
    override fun invoke() { onOk() }
}
