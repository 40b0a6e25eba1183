/*
 * Classifies agent actions by app area, from BLE devices and navigation to individual health
 * metrics and account features; AgentCatalogSummary counts actions per constant.
 */
package com.gartaria.live.agent.registry

enum class AgentDomain {
    BLE,
    NAVIGATION,
    PERMISSION,
    ECG_REALTIME,
    HEALTH_BLOOD_PRESSURE,
    HEALTH_BLOOD_GLUCOSE,
    HEALTH_HEART_RATE,
    HEALTH_WEIGHT,
    HEALTH_SAO2,
    HEALTH_SLEEP,
    HEALTH_STEP,
    HEALTH_MOTION,
    HEALTH_MEDICATION,
    HEALTH_DIET,
    HEALTH_ECG_CLOUD,
    HOME,
    ACCOUNT,
    FAMILY,
    MESSAGE,
    FOREWARNING,
    SETTINGS,
    VIP,
    REPORT,
    DIALOG,
    HUAWEI_AUTH,
    ENTRY,
    OTA,
    OTHER,
}
