/*
 * Mutable upload-result record holding a code, data size, time range, success text and message,
 * each with a default value.
 */
package com.gartaria.live.ui.view.home.mockheart

class UploadDeviceSaveSdCard {

    var code: Int = 0

    var dataSize: Int = 0

    //开始时间
    var startTime: String = ""

    //结束时间
    var endTime: String = ""

    //成功失败
    var success: String = ""

    //信息
    var message: String = ""
}
