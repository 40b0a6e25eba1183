package com.gartaria.live.ui.view.home.mockheart

/**
 * Mutable holder pairing raw bytes with network, send-result and time text and data lines.
 */
class NULLDeviceSaveSdCard {

    //字节
    var byte: ByteArray? = null

    //网络
    var isNet: String = ""

    //发送或失败
    var ForB: String = ""

    //时间
    var time: String = ""

    //数据
    var data: List<String>? = null

}
