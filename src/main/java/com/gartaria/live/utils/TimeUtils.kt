/*
 * Enforces a once-per-day cooldown per key using a stored timestamp. recordRequestTime saves the
 * current time, shouldRequestToday checks it and getRemainingTime reports what is left.
 */
package com.gartaria.live.utils

import com.gartaria.live.utils.hawk.HawkUtils
import com.orhanobut.hawk.Hawk

object TimeUtils {

    private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L

    /** 判断是否可以今天重新访问 */
    fun shouldRequestToday(key: String): Boolean {
        val lastRequestTime = Hawk.get(key, 0L)
        val currentTime = System.currentTimeMillis()
        // A key that was never recorded reads as 0 and always passes.
        return lastRequestTime == 0L || currentTime - lastRequestTime > ONE_DAY_MILLIS
    }

    /** 每次访问后记录时间 */
    fun recordRequestTime(key: String) {
        val now = System.currentTimeMillis()
        HawkUtils.put(key, now)
    }

    /** 获取剩余冷却时间（毫秒） */
    fun getRemainingTime(key: String): Long {
        val last = HawkUtils.getLong(key, 0L)
        if (last == 0L) return 0L
        val now = System.currentTimeMillis()
        // The result goes negative once a day has passed; 25 hours after recording it gives
        // -3600000.
        return ONE_DAY_MILLIS - (now - last)
    }
}
