/*
 * A single shared no-argument function that does nothing, for places that require a callback.
 */
package com.gartaria.live.view

internal object HeightSelectDialogNoOp : () -> Unit {
    override fun invoke() {
        // 不做任何事
    }
}
