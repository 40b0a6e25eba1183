/*
 * Function object that forwards a time string and an integer unchanged.
 */
package com.gartaria.live.view

internal class StringIntCallback(private val onOk: (String, Int) -> Unit) : (String, Int) -> Unit {
    override fun invoke(time: String, i: Int) { onOk(time, i) }
}
