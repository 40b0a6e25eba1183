/*
 * Turns an analysis result, which may be null, into a device level through DeviceLevelHelper. A
 * null entity passes a null deviceLevelVo to the helper, and a null level becomes 0.
 */
package com.gartaria.live.ui.view.device

import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.utils.DeviceLevelHelper

internal object DeviceLevelMapper : (DeviceEcgAnalysisResultEntity?) -> Int {
    override fun invoke(it: DeviceEcgAnalysisResultEntity?): Int {
        return DeviceLevelHelper.extractDeviceLevel(it?.deviceLevelVo) ?: 0
    }
}
