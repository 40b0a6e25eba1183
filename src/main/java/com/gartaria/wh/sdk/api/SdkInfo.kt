/*
 * Holds SDK version details; companion constants provide fixed protocol and platform strings.
 */
package com.gartaria.wh.sdk.api

data class SdkInfo(
    val version: String,
    val protocolVersion: String,
    val platform: String,
) {
    companion object {
        const val PROTOCOL_VERSION: String = "1.0"
        const val PLATFORM: String = "android"
    }
}
