/*
 * Identifies a historical ECG record by a day and a time of day, and formats it into one parameter
 * string.
 */
package com.gartaria.live.agent.executor

/** 历史心电：某一天 + 起始小时（或具体时间） */
data class EcgHistoryTarget(
    val date: String,
    val hour: Int,
    val minute: Int? = null,
    val second: Int? = null
) {
    /**
     * Hour and minute are zero-padded, a missing minute becomes 00, and seconds are added only
     * when set: hour 9 alone gives "<date> 09:00", while 9, 5 and 7 give "<date> 09:05:07".
     */
    fun toParamValue(): String {
        val time = buildString {
            append(hour.toString().padStart(2, '0'))
            append(':')
            append((minute ?: 0).toString().padStart(2, '0'))
            second?.let {
                append(':')
                append(it.toString().padStart(2, '0'))
            }
        }
        return "$date $time"
    }

    /**
     * The display label is exactly the parameter value.
     */
    fun displayLabel(): String = toParamValue()
}
