/*
 * Two permission states, with OPEN the default status of CheckPermissionItem.
 */
package app.diagnostic

/**
 * 检查状态
 */
enum class PermissionType {
    OPEN,
    AUTHOR,
}
