/*
 * Serializable daily report entry carrying a date label, a status code and a week text.
 */
package com.gartaria.live.bean.entity.health

import java.io.Serializable

class AnalysisDailyEntity(
    // 报告时间，例如"07月12日"
    val reportDate: String,
    // 生成状态
    val status: Int,
    val week: String
) : Serializable {
}
