/*
 * Hands the stored byte array to handleFrame when invoked, with the same body as ReplayWriteFirst.
 */
package com.gartaria.wh.sdk.device

internal class ReplayWriteFourth(
    private val d: EcgDevice,
    private val copy: ByteArray,
) : () -> Unit {
    override fun invoke() {
        d.handleFrame(copy)
    }
}
