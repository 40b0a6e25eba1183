/*
 * Hands back a copy of the config with defaultMode set to EcgMode.RESP; nothing else changes.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.WHSdkConfig

object RespModeConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        return config.copy(defaultMode = EcgMode.RESP)
    }
}
