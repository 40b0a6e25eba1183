/*
 * Wraps a callback taking three Ints, and forwards each call to onOk unchanged.
 */
package com.gartaria.live.view

internal class AllDateSelectListener(private val onOk: (Int, Int,Int) -> Unit) : (Int,Int,Int) -> Unit {
    override fun invoke(p1: Int,p2: Int,p3: Int) {
        onOk( p1,p2,p3)
    }

}
