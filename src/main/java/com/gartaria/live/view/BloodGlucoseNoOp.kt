/*
 * A single shared zero-argument function object whose invoke does nothing.
 */
package com.gartaria.live.view

internal object BloodGlucoseNoOp : () -> Unit {
    override fun invoke() {
    }

}
