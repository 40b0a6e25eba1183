package com.gartaria.wh.sdk

/**
 * ECG / respiration stream selection.
 */
enum class EcgMode {
    /**
     * A DeviceSnapshot holds exactly one of these as currentMode.
     */
    ECG,
    RESP,
}
