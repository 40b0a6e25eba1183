/*
 * Mutable settings: an on/off flag, frequency strings and a nullable NotifyInfo list.
 */
package com.gartaria.live.bean.model

class BloodGlucoseNotifyModel {
    var id: Long = 0
    var notify: Boolean = true
    var notifyFrequency: List<String> = arrayListOf()
    var notifyList : List<NotifyInfo>?=null
}
