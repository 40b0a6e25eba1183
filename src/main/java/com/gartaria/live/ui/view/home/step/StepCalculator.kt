/*
 * Derives today's step count from the sensor's cumulative total by keeping a per-day baseline in
 * SharedPrefs. When the date changes, it clears both that baseline and PhoneStepCounter's stored
 * daily count.
 */
package com.gartaria.live.ui.view.home.step

import com.gartaria.live.utils.DateUtils
import app.storage2.SharedPrefs

/**
 * 步数计算和日期管理工具类
 */
object StepCalculator {
    private const val KEY_INITIAL_STEPS = "initialSteps"
    private const val KEY_LAST_SAVED_DATE = "lastSavedDate"
    private const val KEY_LAST_CUMULATIVE_STEPS = "lastCumulativeSteps"

    /**
     * 根据传感器累计步数计算当日步数
     *
     * - 跨天时自动重置
     * - 累计值变小时重置
     *
     * @param cumulativeSteps 传感器返回的累计总步数
     * @return 当日步数
     */
    fun computeSteps(cumulativeSteps: Float): Int {
        resetIfNewDay()

        var initial = SharedPrefs.getFloat(KEY_INITIAL_STEPS, 0f)

        // Example: after a reset the baseline is 0, so a reading of 10500 becomes the baseline and
        // yields 0, and a later 10620 yields 120. A reading below the baseline, as after a reboot,
        // becomes the new baseline and today's count restarts at 0.
        if (initial <= 0f || cumulativeSteps < initial) {
            // 尚无基准 或 累计值变小 → 用当前累计值作为基准
            initial = cumulativeSteps
            SharedPrefs.putFloat(KEY_INITIAL_STEPS, initial)
        }

        SharedPrefs.putFloat(KEY_LAST_CUMULATIVE_STEPS, cumulativeSteps)
        return (cumulativeSteps - initial).toInt().coerceAtLeast(0)
    }

    /**
     * 若处于新的一天则重置初始步数和日期
     */
    fun resetIfNewDay() {
        val today = getTodayDate()
        val lastSavedDate = SharedPrefs.getString(KEY_LAST_SAVED_DATE, "")

        if (lastSavedDate != today) {
            SharedPrefs.putString(KEY_LAST_SAVED_DATE, today)
            SharedPrefs.putFloat(KEY_INITIAL_STEPS, 0f)
            // PhoneStepCounter reads and writes these same keys, so a day change also zeroes its
            // stored count.
            SharedPrefs.putString("todaySensorStepsDate", today)
            SharedPrefs.putInt("todaySensorSteps", 0)
        }
    }

    fun getTodayDate(): String = DateUtils.todayString()
}
