/*
 * Login-confirmation request in which cid and deviceModel default to null.
 */
package com.gartaria.live.bean.entity

data class ConfirmLoginRequest(
    val uid: String,                  // 用户ID
    val orgId: String,                // 机构ID
    val token: String,                // 二维码标识
    val cid: String? = null,          // 推送通道ID(可选)
    val deviceModel: String? = null   // 设备型号(可选)
) {
    /**
     * Always 0, and not part of the data class equals, hashCode, copy or toString.
     */
    var platform = 0                  // 设备操作系统
        private set
}
