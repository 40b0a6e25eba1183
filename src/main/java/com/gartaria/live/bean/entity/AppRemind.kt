package com.gartaria.live.bean.entity

/**
 * All counters default to 0 and disease to an empty list, so an unfilled instance reports no
 * risks.
 */
class AppRemind {

    /**
     * 已守护天数
     */
    var guardDays = 0

    /**
     * 已解锁
     */
    var reportCount24h = 0

    /**
     * 报告过期时间
     */
    var expireDays = 0

    /**
     * 无明显风险 蓝色
     */
    var blueRiskCount = 0

    /**
     * 血压低风险 黄色
     */
    var yellowRiskCount = 0

    /**
     * 血压中风险 橙色
     */
    var orangeRiskCount = 0

    /**
     * 血压高风险  红色
     */
    var redRiskCount = 0

    /**
     * 累计已识别
     */
    var totalRiskRecognitionCount = 0

    /**
     * 与9大心脑血管风险有关
     */
    var disease: List<String> = emptyList()

}
