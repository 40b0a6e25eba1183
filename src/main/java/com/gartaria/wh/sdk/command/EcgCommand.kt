/*
 * Models each command sent to the device as a sealed subtype whose type parameter is the result
 * the caller gets back: Unit for actions, Int for battery, String for the serial number, and raw
 * bytes for config and custom commands. Because the class is sealed, a `when` over EcgCommand can
 * cover every case without an else branch.
 */
package com.gartaria.wh.sdk.command

import com.gartaria.wh.sdk.EcgMode
import com.gartaria.wh.sdk.device.FirmwareVersionInfo

/**
 * 设备命令抽象。
 */
sealed class EcgCommand<out T> {

    /** 切换设备模式。 */
    data class SwitchMode(val mode: EcgMode) : EcgCommand<Unit>()

    /** 立即关机。 */
    object ForceShutdown : EcgCommand<Unit>()

    /** 设置自动关机策略。 */
    data class SetAutoShutdown(val shutdownTimeMinutes: Int, val threshold: Int) : EcgCommand<Unit>()

    /** 读取电量。 */
    object QueryBattery : EcgCommand<Int>()

    /** 读取固件版本号。 */
    object QueryFirmware : EcgCommand<FirmwareVersionInfo>()

    /** 读取序列号。 */
    object QuerySerialNumber : EcgCommand<String>()

    /** 设置 Flash 模式。 */
    data class SetFlash(val mode: Int) : EcgCommand<Unit>()

    /** 重启设备。 */
    object Reboot : EcgCommand<Unit>()

    /** 读取设备配置，返回原始字节。 */
    object QueryDeviceConfig : EcgCommand<ByteArray>()

    /** 设置亮灯状态。 */
    data class SetLight(val on: Int) : EcgCommand<Unit>()

    /** 设置 Host filter 模式（cmd=0x0D）。 */
    data class SetHostFilterMode0x0D(val modeByte: Byte) : EcgCommand<Unit>()

    /** 透传自定义指令。 */
    data class Custom(
        val writeBytes: ByteArray,
        val expectResponse: Boolean = false,
    ) : EcgCommand<ByteArray>() {
        // hashCode/equals 按引用比较，ByteArray 字段不参与。
        override fun hashCode(): Int = System.identityHashCode(this)
        /**
         * This matches the identity hash above, so sets and maps keep each instance separate. Even
         * a `copy()` with the same bytes is not equal to its source.
         */
        override fun equals(other: Any?): Boolean = this === other
    }
}
