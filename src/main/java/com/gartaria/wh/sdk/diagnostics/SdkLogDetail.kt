/*
 * Collects log detail entries in insertion order through chained put calls, and toMap returns a
 * new copy, so later puts don't change maps already handed out.
 */
package com.gartaria.wh.sdk.diagnostics

/**
 * Small builder for log `detail` maps.
 */
class SdkLogDetail private constructor() {
    private val entries: MutableMap<String, Any?> = linkedMapOf()

    fun put(key: String, value: Any?): SdkLogDetail {
        entries[key] = value
        return this
    }

    fun toMap(): Map<String, Any?> = entries.toMap()

    companion object {
        fun empty(): SdkLogDetail = SdkLogDetail()
    }
}
