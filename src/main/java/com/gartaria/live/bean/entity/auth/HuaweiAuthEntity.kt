/*
 * Describes one authorization scope: its name, its description, its time and a nullable status
 * code.
 */
package com.gartaria.live.bean.entity.auth

class HuaweiAuthEntity (
    val scopeName: String?,
    val scopeDescribe: String?,
    val authTime: String?,
    val hwHealthKitAuthStatus: Int?
)
