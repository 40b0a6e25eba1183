/*
 * Wraps an (Int, Number) callback so that each call passes the position and number on to it
 * unchanged.
 */
package com.gartaria.live.view

internal class DialogUtilShowMotionNumberSelectDialog1(private val onOk: (Int, Number) -> Unit) :
    (Int, Number) -> Unit {
    override fun invoke(position: Int, number: Number) {
        onOk(position, number)
    }
}
