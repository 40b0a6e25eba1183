package app.diagnostic

/**
 * 监测模式
 */
enum class MonitorMode {
    /**
     * Each ModeItem holds one of these as its fixed mode value.
     */
    ECG,    // 心电
    RESP,   // 呼吸
    AUTO    // 自动
}
