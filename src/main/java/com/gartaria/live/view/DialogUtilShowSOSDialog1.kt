/*
 * Wraps an (Int, Int) callback and passes both arguments to it unchanged on each call.
 */
package com.gartaria.live.view

internal class DialogUtilShowSOSDialog1(
    private val onOk: (Int, Int) -> Unit,
) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        onOk(p1, p2)
    }
}
