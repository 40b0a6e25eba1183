/*
 * Reads level data from a possibly null DeviceLevelVo, mapping isPlus true to level 2 and anything
 * else, null included, to 1.
 */
package com.gartaria.live.utils

import com.gartaria.live.bean.entity.DeviceLevelVo

object DeviceLevelHelper {
    fun getLevelByPlus(vo: DeviceLevelVo?): Int = resolveLevel(vo?.isPlus)

    fun extractDeviceLevel(vo: DeviceLevelVo?): Int? = vo?.deviceLevel

    fun getValidDaysText(vo: DeviceLevelVo?): String? = vo?.validDays?.toString()

    fun resolveLevel(isPlus: Boolean?): Int = if (isPlus == true) 2 else 1
}
