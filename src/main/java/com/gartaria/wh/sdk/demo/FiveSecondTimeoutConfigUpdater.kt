/*
 * Sets scanSessionTimeoutMs to 5000 ms on a copy of the config; the other fields keep their
 * values.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.WHSdkConfig

object FiveSecondTimeoutConfigUpdater : (WHSdkConfig) -> WHSdkConfig {
    override fun invoke(config: WHSdkConfig): WHSdkConfig {
        return config.copy(scanSessionTimeoutMs = 5000)
    }
}
