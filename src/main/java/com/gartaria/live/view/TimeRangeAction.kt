/*
 * Forwards start and end strings to the stored callback, through invoke or invokeRange.
 */
package com.gartaria.live.view

class TimeRangeAction(private val onOk: (String, String) -> Unit) : (String, String) -> Unit {
    fun invokeRange(start: String, end: String) = onOk(start, end)

    override fun invoke(start: String, end: String) = invokeRange(start, end)
}
