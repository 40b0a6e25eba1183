/*
 * A single shared instance whose invoke does nothing at all.
 */
package com.gartaria.live.agent.executor

private object EcgBleNoOpB : () -> Unit {
    override fun invoke() {}
}
