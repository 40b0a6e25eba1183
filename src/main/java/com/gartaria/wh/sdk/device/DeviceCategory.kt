package com.gartaria.wh.sdk.device

/** 健康量測設備大類 */
enum class DeviceCategory {
    /**
     * Renaming an entry changes its name string and what valueOf accepts.
     */
    ECG,      // 心電圖
    BLOOD_PRESSURE,  // 血壓
    SPO2      // 血氧
}
