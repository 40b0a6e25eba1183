/*
 * Holds one byte array and feeds it to handleFrame every time it is invoked.
 */
package com.gartaria.wh.sdk.device

internal class ReplayWriteSecond(
    private val d: EcgDevice,
    private val copy: ByteArray,
) : () -> Unit {
    override fun invoke() {
        d.handleFrame(copy)
    }
}
