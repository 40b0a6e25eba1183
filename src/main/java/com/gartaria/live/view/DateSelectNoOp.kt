/*
 * A single shared zero-argument function object whose invoke does nothing.
 */
package com.gartaria.live.view

internal object DateSelectNoOp : () -> Unit {
    override fun invoke() {
    }

}
