/*
 * Mutable request body for one ECG segment, with the ecgData samples held as strings.
 */
package com.gartaria.live.bean.entity.device

class DeviceEcgSaveRequest {
    var gain = 0
    var id = 0
    var sampleRate = 0
    var zeroPoint = 0
    var ecgData: List<String> = ArrayList()
    var startTime = ""
    var endTime = ""
    var switched = 1
}
