/*
 * Wraps a callback taking two Ints, and forwards each call to onOk unchanged.
 */
package com.gartaria.live.view

internal class AutoShutDownListener(private val onOk: (Int, Int) -> Unit) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        onOk(p1, p2)
    }

}
