package com.gartaria.wh.sdk.api

/**
 * Product feature flags for UI gating.
 */
object FeatureCapabilities {
    /**
     * Const flags are inlined into callers, so changing one needs recompiling them.
     */
    const val SUPPORTS_REALTIME_ECG: Boolean = true
    const val SUPPORTS_OFFLINE_SYNC: Boolean = true
    const val SUPPORTS_OTA: Boolean = true

    /**
     * Blood pressure is treated as **unsupported**.
     */
    const val SUPPORTS_BLOOD_PRESSURE: Boolean = false
}
