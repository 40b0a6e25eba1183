/*
 * Forwards an index and a Number item to the stored callback, through invoke or invokeOk.
 */
package com.gartaria.live.view

class OkIntNumberAction(private val onOk: (Int, Number) -> Unit) : (Int, Number) -> Unit {
    fun invokeOk(index: Int, item: Number) = onOk(index, item)

    override fun invoke(index: Int, item: Number) = invokeOk(index, item)
}
