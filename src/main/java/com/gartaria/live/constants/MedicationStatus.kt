package com.gartaria.live.constants

/**
 * 用药提醒 状态
 */
object MedicationStatus {
    // 用药提醒 未打开
    const val TAKE_STATUS_NO = 0

    // 用药提醒 打开 未延迟提醒
    const val TAKE_STATUS_OK = 1

    // 用药提醒 打开 延迟一次提醒
    const val TAKE_STATUS_1 = 1

    // 用药提醒 打开 延迟两次提醒
    const val TAKE_STATUS_2 = 2

    // 用药提醒 打开 延迟三次提醒
    const val TAKE_STATUS_3 = 3

    /**
     * 是否是 一直提醒
     */
    fun getNotifyStatusOk(status: Int): Boolean = status == TAKE_STATUS_OK
}
