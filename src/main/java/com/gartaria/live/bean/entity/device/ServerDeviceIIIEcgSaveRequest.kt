/*
 * Builds a serializable server-side ECG save request by copying recording metadata from a
 * DeviceIIIEcgSaveRequest in the constructor. The location fields and ecgFileSize are not filled
 * there and keep their defaults unless set afterward.
 */
package com.gartaria.live.bean.entity.device

import java.io.Serializable

class ServerDeviceIIIEcgSaveRequest(deviceIIIEcgSaveRequest: DeviceIIIEcgSaveRequest, ossFileName: String = "") :
    Serializable {
    var startTime: String = ""
    var endTime: String = ""
    var protocol: String = ""
    var ecgFileUrl: String = ""
    var snNo: String = ""
    var deviceName: String = ""
    /**
     * Latitude, longitude and address start empty, and the constructor does not copy them.
     */
    var latitude: String = ""
    var longitude: String = ""
    var address: String = ""
    var zeroPoint = 0
    var gain = 0
    var channel = 0
    var sampleRate = 0
    var isLineReport: Int? = null
    var ecgFileSize: String? = null

    init {
        startTime = ""
        endTime = ""
        protocol = ""
        ecgFileUrl = ""
        snNo = ""
        deviceName = ""
        latitude = ""
        longitude = ""
        address = ""
        zeroPoint = deviceIIIEcgSaveRequest.zeroPoint
        gain = deviceIIIEcgSaveRequest.gain
        startTime = deviceIIIEcgSaveRequest.startTime
        endTime = deviceIIIEcgSaveRequest.endTime
        channel = deviceIIIEcgSaveRequest.channel
        sampleRate = deviceIIIEcgSaveRequest.sampleRate
        protocol = deviceIIIEcgSaveRequest.protocol
        // The file URL comes from the ossFileName argument, not from the source request, and stays
        // empty when that argument is omitted.
        ecgFileUrl = ossFileName
        snNo = deviceIIIEcgSaveRequest.snNo
        deviceName = deviceIIIEcgSaveRequest.deviceName
        isLineReport = deviceIIIEcgSaveRequest.isLineReport
    }
}
