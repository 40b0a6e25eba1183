/*
 * Open holder for one measured value, its reference range and a status code.
 */
package com.gartaria.live.bean.entity.health

open class BMIEntity(
    // 数据
    val dataValue: String,
    // 参考范围
    val referenceValue: String,
    // 1 正常，2 不正常
    val status: Int,
    val statusValue: String,
) {

}
