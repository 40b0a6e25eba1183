/*
 * Function object that forwards three integers to the wrapped callback unchanged.
 */
package com.gartaria.live.view

internal class TripleIntCallback2(private val onOk: (Int, Int, Int) -> Unit) : (Int, Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int, third: Int) { onOk(first,second,third) }
}
