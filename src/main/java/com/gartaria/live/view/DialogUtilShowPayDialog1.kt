/*
 * Forwards the payType string it receives to the wrapped callback unchanged.
 */
package com.gartaria.live.view

internal class DialogUtilShowPayDialog1(private val onOk: (String) -> Unit) : (String) -> Unit {
    override fun invoke(payType: String) {
        onOk(payType)
    }
}
