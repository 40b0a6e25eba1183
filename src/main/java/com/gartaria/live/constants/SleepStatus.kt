/*
 * Turns numeric sleep status codes into display text, with one mapper per sleep metric. Each
 * mapper resolves its labels from string resources through the given Context.
 */
package com.gartaria.live.constants

import android.content.Context
import com.gartaria.live.R

object SleepStatus {

    /**
     * Codes 1, 2 and 3 map to normal, early and late. Any other code, such as 0 or -1, yields
     * "--".
     */
    fun getSleepTimeStatus(context: Context, status: Int) =
        when (status) {
            1 -> context.getString(R.string.normal)
            2 -> context.getString(R.string.sleep_early)
            3 -> context.getString(R.string.sleep_late)
            else -> "--"
        }

    fun getTotalSleepStatus(context: Context, status: Int) =
        when (status) {
            1 -> context.getString(R.string.normal)
            2 -> context.getString(R.string.sleep_less)
            3 -> context.getString(R.string.sleep_more)
            else -> "--"
        }

    /**
     * Only codes 1 and 2 have labels here. Any other code gives an empty string rather than the
     * "--" used by the first two mappers, so callers may show blank text.
     */
    fun getLightSleepStatus(context: Context, status: Int) =
        when (status) {
            1 -> context.getString(R.string.normal)
            2 -> context.getString(R.string.sleep_long)
            else -> ""
        }

    /**
     * Returns an empty string for every code except 1 and 2, the same as the light-sleep mapper.
     */
    fun getDeepSleepStatus(context: Context, status: Int) =
        when (status) {
            1 -> context.getString(R.string.normal)
            2 -> context.getString(R.string.sleep_less)
            else -> ""
        }

    /**
     * Only code 0 resolves to a label here, whereas the other mappers send 0 to their default.
     */
    fun getSleepAvgHrStatus(context: Context, status: Int) =
        when (status) {
            0 -> context.getString(R.string.night)
            else -> ""
        }
}
