/*
 * Mutable device record; every field has a default, so DeviceBean() builds an empty one.
 */
package com.gartaria.live.ecg.bean

data class DeviceBean(
    var sn : String = "无",
    var version : String = "",
    var voltage : Int = 0,
    var flag : Int = 0,
    var leadOff : Int = 0,
    var leadOffString : String = "",
    var leadStatus : LeadStatus = LeadStatus()
)
