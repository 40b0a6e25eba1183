/*
 * Wraps a no-argument callback and runs it each time this object is invoked.
 */
package com.gartaria.live.view

internal class DialogUtilShowRenewDialog1(private val onOk: () -> Unit) : () -> Unit {
    override fun invoke() {
        onOk()
    }
}
