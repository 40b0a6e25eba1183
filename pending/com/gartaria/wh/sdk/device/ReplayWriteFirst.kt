/*
 * Passes the stored byte array to handleFrame each time this is invoked.
 */
package com.gartaria.wh.sdk.device

internal class ReplayWriteFirst(
    private val d: EcgDevice,
    private val copy: ByteArray,
) : () -> Unit {
    override fun invoke() {
        d.handleFrame(copy)
    }
}
