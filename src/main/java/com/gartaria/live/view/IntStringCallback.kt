/*
 * Function object that forwards an index and string pair unchanged.
 */
package com.gartaria.live.view

internal class IntStringCallback(private val onOk: (Int, String) -> Unit) : (Int, String) -> Unit {
    override fun invoke(i: Int, item: String) { onOk(i, item) }
}
