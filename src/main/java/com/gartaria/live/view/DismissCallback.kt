/*
 * Function object that forwards every invocation to its cancel callback.
 */
package com.gartaria.live.view

internal class DismissCallback(private val onCancel: () -> Unit) : () -> Unit {
    override fun invoke() { onCancel() }
}
