/*
 * Carries the reading of one sleep record. For sleep time, total, deep and light sleep it keeps
 * status codes, reference text and scale text, along with REM and awake scale text. SleepStatus
 * gives names to codes 1 to 3.
 */
package com.gartaria.live.bean.entity.sleep

class SleepExplainEntity {
    /**
     * Starts as "--" rather than null, as does the deep-sleep reference.
     */
    var sleepingTime: String? = "--"
    var totalSleepingTime: String? = null
    var deepSleepingReference: String? = "--"
    var sleepingTimeStatus: Int? = 0
    var totalSleepingStatus: Int? = 0
    var deepSleepingStatus: Int? = null
    var totalSleepingReference: String? = null
    var remScale: String? = null
    var awakeScale: String? = null
    var sleepingTimeReference: String? = null
    var lightSleepingStatus: Int? = 0
    var lightSleepingScale: String? = null
    var lightSleepingReference: String? = null
    var deepSleepingScale: String? = null


    object SleepStatus {
        /**
         * 正常
         */
        const val SLEEP_STATUS_NORMAL = 1

        /**
         * 过早
         */
        const val SLEEP_STATUS_EARLY = 2

        /**
         * 过晚
         */
        const val SLEEP_STATUS_LATE = 3

    }
}
