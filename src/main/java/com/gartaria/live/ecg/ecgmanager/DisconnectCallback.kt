/*
 * Receives the disconnect report response without acting on it; completion only defers to the base
 * callback.
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.live.bean.entity.DeviceListEntity
import com.gartaria.live.repository.api.API

/**
 * 断开设备接口回调
 */
class DisconnectCallback : API.BaseResponseCallback<DeviceListEntity>() {
    override fun onRequestFinished() {
        super.onRequestFinished()
    }

    override fun onSuccess(data: DeviceListEntity) {

    }
}
