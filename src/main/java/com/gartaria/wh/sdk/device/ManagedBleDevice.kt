package com.gartaria.wh.sdk.device

/**
 * 所有连接品类的公共接口。
 */
public interface ManagedBleDevice {

    // ——— 标识 ———

    /** 设备 MAC 地址。唯一标识。 */
    public val macAddress: String

    /** 设备名称。 */
    public val deviceName: String?

    /** 连接状态。@see ConnectionState。 */
    public val state: ConnectionState

    /** 本设备所属的业务品类。 */
    public val category: DeviceCategory

    // ——— 生命周期 ———

    /**
     * 建立到设备的连接。
     * 异步——非阻塞。监听 [state] 变化判断结果。
     */
    public fun connect()

    /**
     * 断开连接。
     */
    public fun disconnect()

    /**
     * 释放内部资源。调用后本实例不可再用。
     */
    public fun release()
}
