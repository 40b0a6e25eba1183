/*
 * Holds the command, mode, packet-layout and status constants for sync; SyncDataParser uses the
 * header and payload sizes to slice packets.
 */
package com.gartaria.live.ecg.snyc

/**
 * 同步协议信息
 * 包含协议常量和定义
 */
object SyncProtocol {
    
    // 同步命令定义
    const val CMD_GLOBAL_ID_RANGE_QUERY: Byte = 0x11.toByte()
    const val CMD_BATCH_SYNC_REQUEST: Byte = 0x10.toByte()
    
    // 同步模式定义
    const val MODE_NORMAL: Byte = 0x00
    const val MODE_TURBO: Byte = 0x01
    
    // 数据包格式定义
    const val SYNC_HEADER_SIZE = 8 // 包头占8字节
    const val SYNC_DATA_PACKET_SIZE = 194 // 同步数据包的有效数据长度
    const val SYNC_DATA_PACKET_LENGTH_BYTE: Byte = 0xCA.toByte() // 202
    
    /**
     * 8 + 194 = 202, the same value SYNC_DATA_PACKET_LENGTH_BYTE holds as 0xCA.
     */
    const val SYNC_TOTAL_PACKET_SIZE = SYNC_HEADER_SIZE + SYNC_DATA_PACKET_SIZE
    // 包尾固定值
    const val MAGIC_TAIL: Byte = 0x55.toByte()
    
    // 状态码定义
    const val RESPONSE_SUCCESS = 0x00
    const val RESPONSE_FATFS_ERROR = 0x01
    const val RESPONSE_INVALID_SDCARD = 0x02
}
