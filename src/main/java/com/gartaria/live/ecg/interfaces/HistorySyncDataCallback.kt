package com.gartaria.live.ecg.interfaces

/**
 * 历史同步数据回调接口
 */
interface HistorySyncDataCallback {

    /**
     * 接收到同步数据的回调
     * @param dataType 数据类型标识
     * @param data 接收到的数据
     */
    fun onSyncDataReceived(dataType: Int, data: ByteArray)

    /**
     * 指示失败的回调
     * @param throwable 异常信息
     */
    fun onIndicateFailure(throwable: Throwable)
}
