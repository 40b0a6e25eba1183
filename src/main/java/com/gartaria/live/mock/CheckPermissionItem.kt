package com.gartaria.live.mock

/**
 * 权限检查项
 */
data class CheckPermissionItem(
    val title: String,
    val description: String,
    var status: CheckPermissionStatus = CheckPermissionStatus.OPEN,
    val checkAction: () -> Boolean,
    val fixAction: (() -> Unit)? = null
)
