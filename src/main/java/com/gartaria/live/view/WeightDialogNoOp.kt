/*
 * Shared, stateless no-argument callback whose invoke does nothing.
 */
package com.gartaria.live.view

internal object WeightDialogNoOp : (() -> Unit) {
    override fun invoke() {

    }
}
