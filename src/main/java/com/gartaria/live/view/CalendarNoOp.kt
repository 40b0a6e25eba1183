/*
 * A single shared zero-argument function object whose invoke does nothing.
 */
package com.gartaria.live.view

internal object CalendarNoOp : () -> Unit {
    override fun invoke() {
    }

}
