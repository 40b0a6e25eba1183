/*
 * Supplies one fixed reference line for every warning item, and getReferencesForItem ignores its
 * argument. Also splits raw reference text into trimmed, non-empty entries.
 */
package com.gartaria.live.utils

import com.gartaria.live.bean.entity.forewarning.ForewarningListEntity

/**
 * 预警参考依据数据源
 *
 * 当前固定使用 《心律失常紧急处理专家共识(2014)》、《远程心电图危险分级中国专家共识》，
 * 以本地常量返回参考依据列表。
 */
object ForewarningReferenceParser {

    /**
     * 当前所有预警列表项统一展示同一组参考依据
     */
    private val references = listOf(
        "依据《心律失常紧急处理专家共识(2014)》《远程心电图危险分级中国专家共识》"
    )

    /**
     * 返回完整的参考依据列表
     */
    fun getReferences(): List<String> = references

    /**
     * 返回指定预警项的参考依据（当前与 [getReferences] 相同）
     */
    fun getReferencesForItem(item: ForewarningListEntity): List<String> = references

    /**
     * 文本清洗规则：按换行和分号拆分，去除首尾空白并过滤空项
     */
    fun parseReferences(raw: String): List<String> {
        if (raw.isBlank()) return emptyList()
        // Splits on newlines and on both fullwidth and ASCII semicolons, so "A；B;\n C" gives [A,
        // B, C] after trimming and dropping the empty piece.
        return raw
            .split('\n', '；', ';')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }
}
