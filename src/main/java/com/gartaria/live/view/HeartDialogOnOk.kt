/*
 * Forwards the low and high strings to the wrapped callback in the same order.
 */
package com.gartaria.live.view

internal class HeartDialogOnOk(
    private val onOk: (low:String,high:String) -> Unit
) : (String, String) -> Unit {
    override fun invoke(low: String, high: String) {
        onOk(low,high)
    }
}
