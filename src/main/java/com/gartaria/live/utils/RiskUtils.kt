/*
 * Classifies SOS risk items and builds their display text. The classification combines the type
 * check, the sosId check and the recall check. The display path appends the localized recalled
 * suffix only when isRecalled equals 1.
 */
package com.gartaria.live.utils

import android.content.Context
import com.gartaria.live.bean.entity.homepage.UserRiskEntity
import com.whoyx.health.app.device.R

/**
 * 风险列表：SOS / 撤回标识工具
 */
object RiskUtils {

    /**
     * 是否为带 sosId 且未撤回的 SOS 风险。
     */
    fun isUnrecalledSosRisk(item: UserRiskEntity): Boolean {
        // All three must hold: type 5, a non-blank sosId, and isRecalled not equal to 1.
        if (!isSosRiskType(item.riskType)) return false
        val sosId = item.sosId
        if (sosId.isNullOrBlank()) return false
        return !isRecalled(item)
    }

    /**
     * SOS 风险展示文本：撤回后追加统一标签，未撤回保持原文。
     */
    fun getRiskDisplayContent(context: Context, item: UserRiskEntity): String =
        appendRecalledSuffix(context, item.riskContent, item.isRecalled)

    /**
     * SOS 风险撤回标签收口，避免重复拼接撤回后缀。
     */
    fun appendRecalledSuffix(context: Context, content: String?, isRecalled: Int?): String {
        val text = content.orEmpty()
        // Only the value 1 counts as recalled. A null or any other value returns the text as
        // given, with null content turned into "".
        if (isRecalled != 1) return text
        val suffix = context.getString(R.string.sos_recalled_suffix)
        // The endsWith check makes repeated calls add the suffix only once.
        return if (text.endsWith(suffix)) text else text + suffix
    }

    /**
     * 判断风险类型是否属于 SOS 触发（类型 5）。
     */
    fun isSosRiskType(riskType: Int?): Boolean = riskType == 5

    /**
     * 判断 SOS 风险是否已被撤回。
     */
    fun isRecalled(item: UserRiskEntity): Boolean = item.isRecalled == 1
}
