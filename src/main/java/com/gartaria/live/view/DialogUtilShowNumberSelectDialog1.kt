/*
 * Adapts a callback with named (position, number) parameters to a plain function type, passing
 * both arguments straight through.
 */
package com.gartaria.live.view

internal class DialogUtilShowNumberSelectDialog1(
    private val onOk: (position: Int, number: Number) -> Unit,
) : (Int, Number) -> Unit {
    override fun invoke(position: Int, number: Number) {
        onOk(position, number)
    }
}
