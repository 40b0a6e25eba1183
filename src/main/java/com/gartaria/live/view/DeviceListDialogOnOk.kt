/*
 * Wraps a DeviceEntity callback as a function object that passes each chosen item straight
 * through.
 */
package com.gartaria.live.view

import com.gartaria.live.bean.entity.homepage.DeviceEntity

internal class DeviceListDialogOnOk(
    private val onOk: (DeviceEntity) -> Unit
) : (DeviceEntity) -> Unit {
    override fun invoke(item: DeviceEntity) {
        onOk(item)
    }
}
