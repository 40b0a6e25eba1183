package com.gartaria.wh.sdk.listener

/**
 * 上行 **协议整帧** 观测接口（与只回调「解析后的单路样点」的接口**平行**）。
 *
 * 这里回调的是**一个完整数据帧**，用于旁路 **转发 / 录制 / 自研解析**；逻辑仍应以SDK回调为准。
 *
 * **线程**：回调运行在 **SDK 的 callbackExecutor**
 * （未配置则常为 BLE/读帧线程或内部 worker）。勿在回调里写阻塞 IO。
 */
interface EcgProtocolFrameListener {

    /**
     * @param frame 协议**整帧**数据。
     */
    fun onProtocolFrame(frame: ByteArray)
}
