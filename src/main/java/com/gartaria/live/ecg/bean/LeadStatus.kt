/*
 * Four mutable disconnection flags, all false by default, held in DeviceBean.leadStatus.
 */
package com.gartaria.live.ecg.bean

data class LeadStatus(
    var isIn2nDisconnected: Boolean = false,
    var isIn2pDisconnected: Boolean = false,
    var isIn1nDisconnected: Boolean = false,
    var isIn1pDisconnected: Boolean = false,
)
