package com.gartaria.wh.sdk.listener

import com.gartaria.wh.sdk.device.EcgDevice
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.scan.ScanDeviceResult

/**
 * 自动扫描并连接目标设备的过程回调。
 *
 * 默认空实现便于业务只关心需要的事件；若需 UI 进度条可重写扫描生命周期回调。
 */
interface EcgTargetConnectListener {

    /** 本次匹配到目标并请求建立连接。 */
    fun onConnectStarted(device: EcgDevice) {}

    /** 扫描到目标设备。 */
    fun onTargetFound(result: ScanDeviceResult) {}

    /** 扫描阶段失败，整次流程终止。 */
    fun onScanFailed(error: SdkError) {}

    /** 扫描开始。 */
    fun onScanStarted() {}

    /** 扫描时长结束仍未找到目标。 */
    fun onScanTimeout() {}
}
