/*
 * Permission kinds that PermissionManager can check and request by name.
 */
package com.gartaria.live.permission

enum class PermissionType {
    BLUETOOTH,
    LOCATION,
    NOTIFICATION,
    OVERLAY,
    CAMERA,
    PHOTOS,
    PHONE,
    ACTIVITY_RECOGNITION
}
