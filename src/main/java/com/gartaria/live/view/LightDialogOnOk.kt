/*
 * Forwards height1 and light to the wrapped callback, keeping their order.
 */
package com.gartaria.live.view

internal class LightDialogOnOk(
    private val onOk: (height1:Int, light:String) -> Unit
) : (Int, String) -> Unit {
    override fun invoke(height1: Int, light: String) {
        onOk(height1,light)
    }
}
