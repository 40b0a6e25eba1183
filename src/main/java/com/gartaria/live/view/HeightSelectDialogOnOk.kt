/*
 * Forwards an Int and a String to the wrapped callback, keeping their order.
 */
package com.gartaria.live.view

internal class HeightSelectDialogOnOk(
    private val onOk: (low:Int,high:String) -> Unit
) : (Int, String) -> Unit {
    override fun invoke(low: Int, high: String) {
        onOk(low,high)
    }
}
