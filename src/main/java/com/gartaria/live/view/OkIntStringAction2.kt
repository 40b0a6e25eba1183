/*
 * Forwards an index and a String item to the stored callback, through invoke or invokeOk.
 */
package com.gartaria.live.view

class OkIntStringAction2(private val onOk: (Int, String) -> Unit) : (Int, String) -> Unit {
    fun invokeOk(index: Int, item: String) = onOk(index, item)

    override fun invoke(index: Int, item: String) = invokeOk(index, item)
}
