package app.diagnostic

/**
 * 检查项
 */
data class CheckPermissionItem(
    val title: String,
    val description: String,
    var status: PermissionType = PermissionType.OPEN,
    val checkAction: () -> Boolean,
    val fixAction: (() -> Unit)? = null
)
