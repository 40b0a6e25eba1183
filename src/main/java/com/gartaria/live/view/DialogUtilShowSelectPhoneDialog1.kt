/*
 * Wraps an (Int, String) callback and forwards both arguments to it unchanged on each call.
 */
package com.gartaria.live.view

internal class DialogUtilShowSelectPhoneDialog1(
    private val onOk: (Int, String) -> Unit,
) : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        onOk(p1, p2)
    }
}
