/*
 * Reminder settings: the time list, a switch status defaulting to 1, and integer reminder
 * frequencies.
 */
package com.gartaria.live.bean.entity.setting

/**
 * description 提醒设置响应结果
 */
class NotifySettingResponse {

    /** 时间列表和开关状态 */
    var remindTimeList: MutableList<NotifySettingEntity>? = null
    /**
     * 开关状态
     */
    var remindStatus = 1

    var remindFrequency: List<Int>? = null

}
