/*
 * Wraps a (String, Int) callback and passes both arguments to it unchanged on each call.
 */
package com.gartaria.live.view

internal class DialogUtilShowSao2Dialog1(private val onOk: (String, Int) -> Unit) :
    (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) {
        onOk(p1,p2)
    }
}
