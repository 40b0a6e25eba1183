/*
 * Sets offlineUploadBatchPoints to 50 on a copy of the config; the other fields keep their values.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

object FiftyCountConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        return config.copy(offlineUploadBatchPoints = 50)
    }
}
