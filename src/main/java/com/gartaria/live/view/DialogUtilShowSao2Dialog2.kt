/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package com.gartaria.live.view

internal object DialogUtilShowSao2Dialog2 : () -> Unit {
    override fun invoke() {

    }
}
