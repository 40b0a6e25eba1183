/*
 * Wraps a (position, item) callback as a function object that passes both arguments through
 * unchanged.
 */
package com.gartaria.live.view

internal class SexSelectDialogOk(private val onOk: (position: Int, item: String) -> Unit) : ((Int, String) -> Unit) {
    override fun invoke(position: Int, item: String) {
        onOk(position, item)
    }
}
