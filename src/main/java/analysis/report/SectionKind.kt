package analysis.report

/**
 * 统一报告区块枚举。每个 kind 对应 layout XML 中的一个区块。
 */
enum class SectionKind {
    /** 人工复核 */
    MANUAL_REVIEW_BANNER,
    /** 报告头部概览 */
    HEADER_SUMMARY,
    /** 心电区块 */
    ECG_SECTION,
    /** 人工解读 */
    MANUAL_INTERPRET,
    /** 专业报告横幅 */
    PRO_REPORT_BANNER,
    /** 机器解读 */
    MACHINE_INTERPRET,
    /** 疾病倾向 */
    DISEASE_TENDENCY,
    /** 健康指标 */
    HEALTH_INDEX,
    /** 心电参数 */
    ECG_PARAMS,
    /** 页脚 */
    FOOTER_NOTE,
    /** 运动状态行 */
    MOTION_ROW,
    /** 预警进度 */
    WARNING_PROGRESS,
    /** 实时心率趋势 */
    REALTIME_HEART_TREND,
    /** 实时监测事件 */
    REALTIME_MONITOR_EVENTS,
}
