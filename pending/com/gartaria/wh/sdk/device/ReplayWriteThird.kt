/*
 * Stores a byte array and passes it to handleFrame whenever invoked, just as ReplayWriteFirst
 * does.
 */
package com.gartaria.wh.sdk.device

internal class ReplayWriteThird(
    private val d: EcgDevice,
    private val copy: ByteArray,
) : () -> Unit {
    override fun invoke() {
        d.handleFrame(copy)
    }
}
