/*
 * Wraps a string-to-string map and reads each value as a typed result, returning null when the key
 * is absent or the text does not parse.
 */
package com.gartaria.live.agent.executor

data class AgentActionParams(
    val values: Map<String, String> = emptyMap()
) {
    fun getString(key: String): String? = values[key]

    fun getInt(key: String): Int? = values[key]?.toIntOrNull()

    fun getFloat(key: String): Float? = values[key]?.toFloatOrNull()

    /**
     * Lowercases first, so "YES" gives true, while text like "maybe" gives null.
     */
    fun getBoolean(key: String): Boolean? = when (values[key]?.lowercase()) {
        "1", "true", "yes" -> true
        "0", "false", "no" -> false
        else -> null
    }

    companion object {
        val EMPTY = AgentActionParams()
    }
}
