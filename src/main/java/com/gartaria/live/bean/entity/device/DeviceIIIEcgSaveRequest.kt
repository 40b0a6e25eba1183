/*
 * Serializable request that carries one recording's samples for single-lead or three-lead devices,
 * plus breathing data, gravity data and device identifiers.
 */
package com.gartaria.live.bean.entity.device

import com.gartaria.live.bean.GravityEntity
import java.io.Serializable

class DeviceIIIEcgSaveRequest : Serializable {
    //兼容三导、单导
    var channel = 0

    var gain = 0
    var zeroPoint = 0
    var sampleRate = 0
    var ecgData: List<Double>? = ArrayList()
    var breatheData: List<Double>? = ArrayList()
    //兼容三导、单导
    var ecgDataII: List<Double>? = ArrayList()
    var ecgDataIII: List<Double>? = ArrayList()
    var gravity: List<GravityEntity>? = ArrayList()
    var startTime = ""
    var endTime = ""
    var protocol = ""
    var snNo = ""
    var deviceName = ""
    var isLineReport: Int? = null
}
