/*
 * Wraps an (Int, String) callback so that each call passes the position and text on to it
 * unchanged.
 */
package com.gartaria.live.view

internal class DialogUtilShowMotionActionDialog1(private val onOk: (Int, String) -> Unit) :
    (Int, String) -> Unit {
    override fun invoke(position: Int, text: String) {
        onOk(position, text)
    }
}
