/*
 * Wraps a callback taking an Int and a String, and forwards each call to onOk unchanged.
 */
package com.gartaria.live.view

internal class BloodGlucoseListener(private val onOk: (Int, String) -> Unit) : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        onOk(p1, p2)
    }

}
