/*
 * Function object that forwards two integers to the wrapped callback unchanged.
 */
package com.gartaria.live.view

internal class PairIntCallback(private val onOk: (Int, Int) -> Unit) : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) { onOk(first, second) }
}
