/*
 * No-argument action that does nothing; its body only evaluates Unit.
 */
package com.gartaria.live.ui.view.device

internal object NoOpVoidAction : () -> Unit {
    override fun invoke() {
        Unit
    }
}
