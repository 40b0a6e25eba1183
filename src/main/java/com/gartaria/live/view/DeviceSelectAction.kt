/*
 * Forwards a selected DeviceEntity to the stored callback, either through invoke or by calling
 * invokeOk directly.
 */
package com.gartaria.live.view

import com.gartaria.live.bean.entity.homepage.DeviceEntity

class DeviceSelectAction(private val onOk: (DeviceEntity) -> Unit) : (DeviceEntity) -> Unit {
    fun invokeOk(device: DeviceEntity) = onOk.invoke(device)

    override fun invoke(device: DeviceEntity) = invokeOk(device)
}
