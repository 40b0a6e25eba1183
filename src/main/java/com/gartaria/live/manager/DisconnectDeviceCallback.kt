/*
 * Response callback for a disconnect request; the success data is ignored, and request completion
 * is left to the base class.
 */
package com.gartaria.live.manager

import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.repository.api.API

class DisconnectDeviceCallback : API.BaseResponseCallback<DeviceEntity>() {
    override fun onSuccess(data: DeviceEntity) {
    }

    override fun onRequestFinished() {
        super.onRequestFinished()
    }

}
