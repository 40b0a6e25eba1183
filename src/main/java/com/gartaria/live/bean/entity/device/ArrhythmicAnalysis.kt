/*
 * Holds one arrhythmia analysis item: a labelled value with its unit, reference value and a status
 * code, plus optional Chinese and English explanation texts and heart-age flags. Every constructor
 * parameter has a default, so an instance can be built with no arguments and filled in later
 * through the var fields.
 */
package com.gartaria.live.bean.entity.device

/**
 * @className: ArrhythmicAnalysis
 * @description: 心律失常分析数据实体类
 */

class ArrhythmicAnalysis(
    //英文动态label
    val times: String? = null,
    //动态标签，区分原因时刻，比如：内室率缓慢
    val label: String? = null,
    //名称
    var name: String? = null,
    //单位
    var unit: String? = null,
    //英文名称
    val nameEn: String? = null,
    //数值
    var value: String? = null,
    //参考值，默认为null
    val referenceValue: String? = null,
    //状态（0正常，1偏低，2偏高）
    var status: Int? = null,

    //是否为心脏年龄
    var heartAge: Boolean? = false,
    var heartAgeVis: Boolean? = false,
    //名词解析
    var nounExplain: String? = null,
    var nounExplainEng: String? = null,
    //健康辅导
    var aiExplain: String? = null,
    var aiExplainEng: String? = null
) {
    /**
     * Prints only label, name, value and status, leaving out the explanation texts and English
     * fields.
     */
    override fun toString(): String {
        return "ArrhythmicAnalysis(label=$label, name=$name, value=$value, status=$status)"
    }
}
