/*
 * Names the situations in which a permission is requested. Each one is tied to a string resource
 * whose text PermissionManager passes to the description interceptor before a request.
 */
package com.gartaria.live.permission

import androidx.annotation.StringRes
import com.whoyx.health.app.device.R

/**
 * APP_START_NOTIFICATION also changes behavior: below API 33, PermissionManager offers its
 * notification settings dialog only once for that scene.
 */
enum class PermissionScene(@StringRes val descriptionRes: Int) {
    APP_START_NOTIFICATION(R.string.permission_scene_app_start_notification),
    BLE_MONITOR_NOTIFICATION(R.string.permission_scene_ble_monitor_notification),
    SCAN_CONNECT_DEVICE(R.string.permission_scene_scan_connect_device),
    OVERLAY_REALTIME(R.string.permission_scene_overlay_realtime),
    STEP_COUNT(R.string.permission_scene_step_count),
    CALL_PHONE(R.string.permission_scene_call_phone),
    CAMERA_SCAN(R.string.permission_scene_camera_scan),
    CAMERA_AVATAR(R.string.permission_scene_camera_avatar),
    FEEDBACK_MEDIA(R.string.permission_scene_feedback_media),
    PHOTO_PICK(R.string.permission_scene_photo_pick),
    DIET_PHOTO(R.string.permission_scene_diet_photo),
    SAVE_IMAGE(R.string.permission_scene_save_image),
    WEB_FILE(R.string.permission_scene_web_file),
    WEB_RTC(R.string.permission_scene_web_rtc),
    LOG_OVERLAY(R.string.permission_scene_log_overlay),
    PERMISSION_SETTINGS(R.string.permission_scene_settings),
    SOS_LOCATION(R.string.permission_scene_sos_location)
}
