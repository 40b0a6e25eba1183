/*
 * One warning with type and level codes, hazard text and its readings; the reading list is
 * non-null but may be empty.
 */
package com.gartaria.live.bean.entity.health

class HealthWarningEntity(
    // 预警类型：1-心率，2-血压，3-血氧，4-压力
    val warningType: Int,
    // 预警等级：1-轻度，2-中度，3-重度
    val warningLevel: Int,
    // 预警危害描述
    val warningHazards: String,
    // 预警数据
    val dataList: List<HealthWarningItemEntity>,
) {

}
