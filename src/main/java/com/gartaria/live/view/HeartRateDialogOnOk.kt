/*
 * Forwards two strings to the wrapped callback, keeping their order.
 */
package com.gartaria.live.view

internal class HeartRateDialogOnOk(private val onOk: (String, String) -> Unit) :
    (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        onOk(p1, p2)
    }
}
