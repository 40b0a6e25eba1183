/*
 * Open base class for a value, reference range and status; HealthHateAnalysisEntity extends it.
 */
package com.gartaria.live.bean.entity.health

open class HealthAnalysisEntity(
    // 数据
    val dataValue: String,
    // 参考范围
    val referenceValue: String,
    // 1 正常，2 不正常
    val status: Int,
    val statusValue: String,
)
