/*
 * Converts device serial numbers between three shapes: a BLE name ("WH_ECG:" plus a suffix), an
 * API serial ("WH" plus 11 digits, or an 11-character alpha serial kept as is), and a bare
 * 11-digit number. Public methods trim and null-check first. They then use extractSn to get the
 * bare suffix and the 11-character shape checks to validate it. createDeviceInfo pairs a BLE name
 * with its API serial. Because "WH_ECG:" itself starts with "WH", the branching methods test the
 * BLE prefix before any "WH" check.
 */
package com.gartaria.live.utils

object DeviceSnParser {

    private const val BLE_NAME_PREFIX = "WH_ECG:"


    /**
     * Bare 11-digit input gains "WH" ("12345678901" → "WH12345678901"). "WH…" and alpha input pass
     * through unchecked, an invalid BLE name yields "", and other text comes back trimmed but
     * unchanged.
     */
    fun toApiSn(rawOrApiSn: String?): String {
        val input = rawOrApiSn?.trim().orEmpty()
        if (input.isEmpty()) return ""
        if (input.startsWith(BLE_NAME_PREFIX)) return parseBleName(input)?.sn.orEmpty()
        if (isAlphaSn(input)) return input
        if (isWhPrefixed(input)) return input
        return if (isNumericSn(input)) "WH$input" else input
    }


    fun toBleName(rawSn: String?): String {
        val input = rawSn?.trim().orEmpty()
        val bareSn = extractSn(input)
        if (bareSn.isEmpty()) return ""
        return addPrefix(bareSn)
    }


    /**
     * resolveDeviceName returns either "" or a prefixed name, so this returns deviceName's
     * resolved name when it is non-empty and otherwise snNo's.
     */
    fun pickSn(deviceName: String?, snNo: String?): String {
        val deviceNameValue = resolveDeviceName(deviceName)
        if (deviceNameValue.startsWith(BLE_NAME_PREFIX)) return deviceNameValue

        val snNoValue = resolveDeviceName(snNo)
        if (snNoValue.startsWith(BLE_NAME_PREFIX)) return snNoValue

        return deviceNameValue.ifEmpty { snNoValue }
    }


    fun isValidRaw(raw: String?): Boolean {
        val content = extractRawContent(raw)
        if (content.isEmpty()) return false
        if (content.startsWith(BLE_NAME_PREFIX)) {
            val sn = stripPrefix(content) ?: return false
            return isValidSn(sn)
        }
        if (isAlphaSn(content)) return true
        if (isWhPrefixed(content)) return isValidApiSn(content)
        return isNumericSn(content)
    }


    /**
     * Compares canonical forms, so "12345678901", "WH12345678901" and "WH_ECG:12345678901" all
     * match; two blank inputs never count as the same.
     */
    fun isSameSn(first: String?, second: String?): Boolean {
        val a = canonicalSn(first)
        val b = canonicalSn(second)
        return a.isNotEmpty() && a == b
    }


    fun parseBleName(bleName: String?): DeviceSnInfo? {
        val normalizedName = bleName?.trim().orEmpty()
        if (normalizedName.isEmpty()) return null
        if (!normalizedName.startsWith(BLE_NAME_PREFIX)) return null
        val sn = stripPrefix(normalizedName) ?: return null
        if (!isValidSn(sn)) return null
        return createDeviceInfo(name = normalizedName, suffix = sn)
    }


    /**
     * Builds the name from the bare suffix, so "WH12345678901" gives name "WH_ECG:12345678901" and
     * sn "WH12345678901"; "WHabc" fails validation and yields null.
     */
    fun parseSn(sn: String?): DeviceSnInfo? {
        val normalizedSn = sn?.trim().orEmpty()
        if (normalizedSn.isEmpty()) return null
        if (normalizedSn.startsWith(BLE_NAME_PREFIX)) return parseBleName(normalizedSn)
        val suffix = extractSn(normalizedSn)
        if (suffix.isEmpty() || !isValidSn(suffix)) return null
        return createDeviceInfo(name = addPrefix(suffix), suffix = suffix)
    }


    fun canonicalSn(input: String?): String {
        val trimmed = input?.trim().orEmpty()
        if (trimmed.isEmpty()) return ""
        parseSn(trimmed)?.let { return it.sn }
        parseBleName(trimmed)?.let { return it.sn }
        // Text that parseSn rejects falls through to toApiSn, so its canonical form is usually the
        // trimmed text itself.
        return toApiSn(trimmed)
    }

    /**
     * Removes a single leading "WH". A BLE name would become "_ECG:…", which is why the callers in
     * this object check the BLE prefix first.
     */
    fun stripWhPrefix(sn: String?): String {
        val value = sn?.trim().orEmpty()
        if (value.isEmpty()) return ""
        if (!isWhPrefixed(value)) return value
        return value.removePrefix("WH")
    }

    /**
     * Unlike toApiSn, this returns the serial without "WH" ("WH12345678901" → "12345678901") and
     * returns "" for any unrecognised shape.
     */
    fun extractScannedSn(scanContent: String?): String {
        val content = extractRawContent(scanContent)
        if (content.isEmpty()) return ""

        if (content.startsWith(BLE_NAME_PREFIX)) {
            val sn = stripPrefix(content).orEmpty()
            return if (isValidSn(sn)) sn else ""
        }
        if (isAlphaSn(content)) return content
        if (isWhPrefixed(content)) {
            val sn = stripWhPrefix(content)
            return if (isNumericSn(sn)) sn else ""
        }
        if (isNumericSn(content)) return content

        return ""
    }

    fun resolveDeviceName(input: String?): String {
        val value = input?.trim().orEmpty()
        if (value.isEmpty()) return ""
        if (value.startsWith(BLE_NAME_PREFIX)) return value
        parseSn(value)?.let { return it.name }
        parseBleName(value)?.let { return it.name }
        // Input that parseSn rejects goes to toBleName, which prefixes whatever extractSn keeps:
        // "WHxyz" becomes "WH_ECG:xyz", and unrecognised text becomes "".
        return toBleName(value)
    }

    private fun addPrefix(suffix: String): String {
        return "$BLE_NAME_PREFIX$suffix"
    }

    /**
     * Returns the bare suffix without validating BLE suffixes or "WH" bodies, and returns "" when
     * no known shape matches.
     */
    private fun extractSn(input: String): String {
        val value = input.trim()
        if (value.isEmpty()) return ""
        if (value.startsWith(BLE_NAME_PREFIX)) return stripPrefix(value).orEmpty()
        if (isAlphaSn(value)) return value
        if (isWhPrefixed(value)) return stripWhPrefix(value)
        if (isNumericSn(value)) return value
        return ""
    }

    // Picks the first line that is not a numbered "第…" label and has no colon; falls back to the whole input
    fun extractRawContent(raw: String?): String {
        val input = raw?.trim().orEmpty()
        if (input.isEmpty()) return ""

        val preferredLine = input.lineSequence()
            .map { it.trim() }
            .firstOrNull { line ->
                line.isNotEmpty() &&
                    !line.startsWith("第") &&
                    !line.contains("：") &&
                    !line.contains(":")
            }

        // The label is removed only on the whole-input fallback, because a chosen line can never
        // start with "第". Both full-width and ASCII colon forms are removed.
        return (preferredLine ?: input)
            .removePrefix("第1条：")
            .removePrefix("第1条:")
            .trim()
    }

    private fun stripPrefix(bleName: String): String? {
        if (!bleName.startsWith(BLE_NAME_PREFIX)) return null
        val sn = bleName.removePrefix(BLE_NAME_PREFIX).trim()
        return sn.ifEmpty { null }
    }

    private fun createDeviceInfo(name: String, suffix: String): DeviceSnInfo {
        return DeviceSnInfo(name = name, sn = normalizeSn(suffix))
    }

    private fun normalizeSn(suffix: String): String {
        if (isAlphaSn(suffix)) return suffix
        if (isNumericSn(suffix)) return "WH$suffix"
        return toApiSn(suffix)
    }

    private fun isValidSn(suffix: String): Boolean {
        return isAlphaSn(suffix) || isNumericSn(suffix)
    }

    /**
     * Char.isDigit also accepts non-ASCII Unicode digits, not only 0–9.
     */
    private fun isNumericSn(body: String): Boolean {
        return body.length == 11 && body.all { it.isDigit() }
    }

    /**
     * Accepts "A" or "a" followed by 10 digits, e.g. "A1234567890".
     */
    private fun isAlphaSn(value: String): Boolean {
        return value.length == 11 && value.startsWith("A", ignoreCase = true) && value.drop(1).all { it.isDigit() }
    }

    private fun isWhPrefixed(value: String): Boolean {
        return value.startsWith("WH")
    }

    private fun isValidApiSn(apiSn: String): Boolean {
        if (!isWhPrefixed(apiSn)) return false
        return isNumericSn(stripWhPrefix(apiSn))
    }
}
