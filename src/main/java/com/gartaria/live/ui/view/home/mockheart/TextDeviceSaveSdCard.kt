package com.gartaria.live.ui.view.home.mockheart

/**
 * Plain holder: byte starts null and all strings start empty.
 */
class TextDeviceSaveSdCard {

    //字节
    var byte: Int? = null

    //开始时间
    var startTime: String = ""

    //结束时间
    var endTime: String = ""

    //网络
    var isNet: String = ""

    //类型
    var channle: String = ""

    //连接速度
    var bleConnect: String = ""

    //电量
    var phoneBattery: String = ""
}
