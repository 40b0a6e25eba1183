/*
 * Tracks one active flag and turns each update call into at most one onActivate or onDeactivate
 * callback, while listener add and remove calls go straight to EcgListenerRegistry.
 */
package com.gartaria.live.analysis.host

import com.gartaria.live.ecg.ecgmanager.EcgListenerRegistry

/**
 * ECG 侦听激活的状态机：skip 门控 + onActivate / onDeactivate 状态切换回调。
 */
class EcgActivationController {

    private var active = false


    val isActive: Boolean
        get() = active

    /**
     * 状态机推进。三种输入组合：
     * - shouldActivate=true,  skip=false → 激活 + onActivate
     * - shouldActivate=false, active=true → 失活 + onDeactivate
     * - 其他组合（skip=true / 未激活时请求失活）→ no-op
     */
    fun update(
        shouldActivate: Boolean,
        skip: Boolean,
        onActivate: () -> Unit,
        onDeactivate: () -> Unit
    ) {
        // Order matters here: skip is checked first and ignores the other inputs; a true
        // shouldActivate calls onActivate again even when already active, so repeated calls repeat
        // the callback.
        when {
            skip -> return
            shouldActivate -> {
                active = true
                onActivate()
            }
            active -> {
                active = false
                onDeactivate()
            }
            else -> return
        }
    }

    fun addListener(listener: () -> Unit) {
        EcgListenerRegistry.addListener(listener)
    }
    fun removeListener(listener: () -> Unit) {
        EcgListenerRegistry.removeListener(listener)
    }
}
