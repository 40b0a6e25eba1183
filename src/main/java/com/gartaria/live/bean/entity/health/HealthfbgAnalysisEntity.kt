/*
 * Same four fields as HealthAnalysisEntity but a standalone class, so it cannot be used where that
 * type is expected.
 */
package com.gartaria.live.bean.entity.health

class HealthfbgAnalysisEntity(
    // 数据
    val dataValue: String,
    // 参考范围
    val referenceValue: String,
    // 1 正常，2 不正常
    val status: Int,
    val statusValue: String,
) {

}
