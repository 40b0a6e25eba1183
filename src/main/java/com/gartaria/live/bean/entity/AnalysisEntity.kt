/*
 * Serializable analysis report with all-nullable fields: result title, supplementary threshold,
 * content, and English title and content.
 */
package com.gartaria.live.bean.entity

import java.io.Serializable

class AnalysisEntity:Serializable {
    /**
     * 分析结果报告中中文标题
     */
    var analysisResult: String ?= null

    /**
     *补充阈值
     */
    var analysisStandard: String ?= null

    /**
     * 分析结果报告
     */
    var analysisContent: String ?= null
    /**
     * 分析结果报告中英文标题
     */
    var analysisResultEng: String ?= null

    /**
     * 分析结果报告
     */
    var analysisContentEng: String ?= null



    /**
     * Prints only the three non-English fields, so the English title and content never appear in
     * logs.
     */
    override fun toString(): String {
        return "AnalysisEntity(analysisResult=$analysisResult, analysisStandard=$analysisStandard, analysisContent=$analysisContent)"
    }

}
