/*
 * Formats a device as name(address), using "-" in place of a null address.
 */
package com.gartaria.live.agent.executor

import com.gartaria.live.bean.entity.device.DeviceEntity

internal object AgentLocalInvokerInvokeSharedPrefsMsg1 : (DeviceEntity) -> CharSequence {
    override fun invoke(it: DeviceEntity): CharSequence =
        "${it.name}(${it.address ?: "-"})"
}
