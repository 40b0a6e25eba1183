/*
 * A single shared instance whose invoke does nothing at all.
 */
package com.gartaria.live.agent.executor

private object EcgBleNoOp : () -> Unit {
    override fun invoke() {}
}
