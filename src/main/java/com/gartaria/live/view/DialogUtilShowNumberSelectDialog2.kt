/*
 * A single shared no-argument callback whose invoke has no effect.
 */
package com.gartaria.live.view

internal object DialogUtilShowNumberSelectDialog2 : () -> Unit {
    override fun invoke() {
    }
}
