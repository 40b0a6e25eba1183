package com.gartaria.live.bean.entity.setting

/**
 * One reminder time (HH:mm) and its switch, 1 on and 0 off.
 */
class NotifySettingEntity {
    var remindTime: String? = null
    var status: Int? = null
    var type: Int? = null
}
