/*
 * Maps raw device SNs and MAC strings to API SNs and uppercase storage keys. resolveApiSn does the
 * work: it strips a WH_ECG: prefix and hands the suffix on, keeps A-format and WH-prefixed values,
 * prefixes bare 11-digit strings with WH, and returns anything else trimmed but unchanged.
 */
package com.gartaria.wh.sdk.offline

/**
 * 设备 SN 在 BLE 与 API 之间的编解码。
 */
object BleDeviceSnCodec {

    /**
     * 去掉 WH_ECG: 前缀后的后缀 SN：A 格式原样返回，裸数字 → WH+数字；其余交给 [resolveApiSn]
     */
    private fun resolveSuffixSn(suffix: String): String {
        if (isAFormatSn(suffix)) return suffix
        if (isBareDigitSn(suffix)) return "WH$suffix"
        // A suffix that is neither form goes back through resolveApiSn, so "WH_ECG:WH123" yields
        // "WH123".
        return resolveApiSn(suffix)
    }

    /**
     * A + 后续 10 位数字（共 11 位）
     */
    private fun isAFormatSn(value: String): Boolean =
        value.length == 11 && value.startsWith("A", ignoreCase = true) && value.drop(1).all { it.isDigit() }

    /** 11 位纯数字 */
    private fun isBareDigitSn(body: String): Boolean =
        body.length == 11 && body.all { it.isDigit() }

    fun looksLikeMacStorageKey(key: String): Boolean {
        val s = key.trim()
        // Only uppercase hex is accepted and separators are rejected, so pass the output of
        // macToStorageKey rather than a raw "aa:bb:…" MAC.
        return s.length in 12..17 && s.all { it.isDigit() || it in 'A'..'F' }
    }

    /** 仅移除分隔符，不追加 WH */
    fun macToStorageKey(macAddress: String): String =
        macAddress.trim().uppercase().replace(":", "").replace("-", "")

    fun normalizeApiSn(raw: String): String = resolveApiSn(raw)

    /**
     * 处理 WH_ECG: 前缀、A 格式、WH 前缀与裸数字 SN
     */
    fun resolveApiSn(input: String?): String {
        val s = input?.trim().orEmpty()
        if (s.isEmpty()) return ""
        if (s.startsWith("WH_ECG:")) {
            return resolveSuffixSn(s.removePrefix("WH_ECG:").trim())
        }
        if (isAFormatSn(s)) {
            return s
        }
        // A bare "WH" (length 2) skips this and comes back unchanged; "12345678901" becomes
        // "WH12345678901".
        if (s.startsWith("WH") && s.length > 2) return s
        return if (isBareDigitSn(s)) "WH$s" else s
    }

    /** API SN 规范化后大写，供存储键用 */
    fun toStorageKey(apiSn: String): String =
        normalizeApiSn(apiSn.trim()).uppercase()
}
