/*
 * Gives screens one entry point for permission checks and requests, and hands all real work to
 * PermissionManager. Status checks map a PermissionType to a Boolean. buildPermissionItems turns
 * eight permission types into checklist rows whose check and fix lambdas run later, on demand. The
 * request helpers need an Activity: with any other Context they return at once and call no
 * callback. Otherwise they turn PermissionManager's two-value result into simpler granted or
 * denied callbacks. Nothing is stored between calls, so every check reads the current state again.
 */
package com.gartaria.live.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import app.diagnostic.CheckPermissionItem
import app.diet.PermissionLabels
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.permission.PermissionScene
import com.gartaria.live.permission.PermissionType
import com.whoyx.health.app.device.R

/**
 * 权限检查与请求的便捷入口，统一委托给 [PermissionManager]。
 */
object PermissionUtils2 {

    /**
     * Which permissions count as required is decided by PermissionManager.hasRequiredPermissions,
     * not by the checklist built below, so this can differ from counting the checklist rows.
     */
    fun isAllGranted(context: Context): Boolean = PermissionManager.hasRequiredPermissions(context)

    /**
     * Each single-type check asks PermissionManager afresh, so the result tracks changes the user
     * makes in system settings.
     */
    fun isCameraGranted(context: Context): Boolean =
        PermissionManager.isPermissionTypeGranted(context, PermissionType.CAMERA)

    fun isLocationGranted(context: Context): Boolean =
        PermissionManager.isPermissionTypeGranted(context, PermissionType.LOCATION)

    fun isNotificationGranted(context: Context): Boolean =
        PermissionManager.isPermissionTypeGranted(context, PermissionType.NOTIFICATION)

    fun isPhotosGranted(context: Context): Boolean =
        PermissionManager.isPermissionTypeGranted(context, PermissionType.PHOTOS)

    fun isOverlayGranted(context: Context): Boolean =
        PermissionManager.isPermissionTypeGranted(context, PermissionType.OVERLAY)

    /**
     * Builds a fresh checklist and runs every row's checkAction, counting the true results; with
     * Bluetooth, location and camera granted this returns 3 out of the eight rows. The default
     * no-op onUpdated is fine here because no fixAction is run.
     */
    fun countGrantedPermissions(context: Context): Int {
        return buildPermissionItems(context).count { it.checkAction() }
    }

    /**
     * 权限列表
     */
    fun buildPermissionItems(context: Context, onUpdated: () -> Unit = {}): List<CheckPermissionItem> {
        // A non-Activity context gives null, which turns every fixAction into a no-op, while
        // checkAction still works because it needs only the Context. The returned rows capture
        // context, so holding the list also holds that Context.
        val activity = context as? Activity
        // The list order is the display order: Bluetooth, location, notification, overlay, camera,
        // photos, phone, activity recognition.
        return listOf(
            CheckPermissionItem(
                title = PermissionLabels.getBluetoothText(context),
                description = context.getString(R.string.permission_desc_bluetooth),
                checkAction = {
                    PermissionManager.isPermissionTypeGranted(context, PermissionType.BLUETOOTH)
                },
                fixAction = {
                    activity?.let {
                        // Both result values are ignored and onUpdated runs after the request
                        // finishes whether or not it was granted, so the caller can re-run the
                        // checks and refresh its rows.
                        PermissionManager.requestPermissionType(it, PermissionType.BLUETOOTH, PermissionScene.PERMISSION_SETTINGS) { _, _ ->
                            onUpdated()
                        }
                    }
                }
            ),
            CheckPermissionItem(
                title = PermissionLabels.getLocationText(context),
                description = context.getString(R.string.permission_desc_location),
                checkAction = {
                    PermissionManager.isPermissionTypeGranted(context, PermissionType.LOCATION)
                },
                fixAction = {
                    activity?.let {
                        // When location is already granted, tapping the row opens the app details
                        // settings page instead of asking again.
                        if (isLocationGranted(it)) {
                            PermissionManager.openAppDetailsSettings(it)
                        } else {
                            // Unlike the other rows, location is requested under SOS_LOCATION
                            // rather than PERMISSION_SETTINGS, so the scene passed to
                            // PermissionManager differs here.
                            PermissionManager.requestPermissionType(it, PermissionType.LOCATION, PermissionScene.SOS_LOCATION) { _, _ -> onUpdated() }
                        }
                    }
                }
            ),
            CheckPermissionItem(
                title = PermissionLabels.getPushText(context),
                description = context.getString(R.string.permission_desc_notification),
                checkAction = { PermissionManager.isPermissionTypeGranted(context, PermissionType.NOTIFICATION) },
                fixAction = {
                    activity?.let {
                        PermissionManager.requestPermissionType(it, PermissionType.NOTIFICATION, PermissionScene.PERMISSION_SETTINGS) { _, _ -> onUpdated() }
                    }
                }
            ),
            CheckPermissionItem(
                title = PermissionLabels.getSystemDialogText(context),
                description = context.getString(R.string.permission_desc_overlay),
                checkAction = { PermissionManager.isPermissionTypeGranted(context, PermissionType.OVERLAY) },
                fixAction = {
                    activity?.let {
                        PermissionManager.requestPermissionType(it, PermissionType.OVERLAY, PermissionScene.PERMISSION_SETTINGS) { _, _ -> onUpdated() }
                    }
                }
            ),
            CheckPermissionItem(
                title = PermissionLabels.getCameraText(context),
                description = context.getString(R.string.permission_desc_camera),
                checkAction = { PermissionManager.isPermissionTypeGranted(context, PermissionType.CAMERA) },
                fixAction = {
                    activity?.let {
                        PermissionManager.requestPermissionType(it, PermissionType.CAMERA, PermissionScene.PERMISSION_SETTINGS) { _, _ -> onUpdated() }
                    }
                }
            ),
            CheckPermissionItem(
                title = PermissionLabels.getPhotoText(context),
                description = context.getString(R.string.permission_desc_photo),
                checkAction = { PermissionManager.isPermissionTypeGranted(context, PermissionType.PHOTOS) },
                fixAction = {
                    activity?.let {
                        PermissionManager.requestPermissionType(it, PermissionType.PHOTOS, PermissionScene.PERMISSION_SETTINGS) { _, _ -> onUpdated() }
                    }
                }
            ),
            CheckPermissionItem(
                title = PermissionLabels.getCallText(context),
                description = context.getString(R.string.permission_desc_call),
                checkAction = { PermissionManager.isPermissionTypeGranted(context, PermissionType.PHONE) },
                fixAction = {
                    activity?.let {
                        // The phone row checks and requests PermissionType.PHONE; requestCallPhone
                        // below asks for the same type under the CALL_PHONE scene.
                        PermissionManager.requestPermissionType(it, PermissionType.PHONE, PermissionScene.PERMISSION_SETTINGS) { _, _ -> onUpdated() }
                    }
                }
            ),
            CheckPermissionItem(
                title = context.getString(R.string.permission_activity_recognition),
                description = context.getString(R.string.permission_desc_activity_recognition),
                checkAction = {
                    PermissionManager.isPermissionTypeGranted(context, PermissionType.ACTIVITY_RECOGNITION)
                },
                fixAction = {
                    activity?.let {
                        // This row's title comes straight from a string resource rather than from
                        // PermissionLabels like the other rows.
                        PermissionManager.requestPermissionType(it, PermissionType.ACTIVITY_RECOGNITION, PermissionScene.PERMISSION_SETTINGS) { _, _ -> onUpdated() }
                    }
                }
            )
        )
    }

    /** 蓝牙扫描与连接 */
    fun requestScanConnect(
        context: Context,
        onGranted: () -> Unit = {},
        onPartialGranted: (List<String>) -> Unit = {},
        onDenied: (Boolean) -> Unit = {}
    ) {
        // Asks for a whole scene through ensurePermissions rather than a single PermissionType. If
        // anything is not granted, onDenied receives the permanently-denied flag so the caller can
        // tell a plain refusal from one that needs system settings. onPartialGranted is not passed
        // on here.
        val activity = context as? Activity ?: return
        PermissionManager.ensurePermissions(activity, PermissionScene.SCAN_CONNECT_DEVICE) { allGranted, anyPermanentlyDenied ->
            if (allGranted) onGranted() else onDenied(anyPermanentlyDenied)
        }
    }

    /** Bluetooth scan and connect, with the same callbacks for both outcomes (no settings hint). */
    fun requestBlePermissions(context: Context, onGranted: () -> Unit, onDenied: () -> Unit) =
        requestScanConnect(context, onGranted = onGranted, onDenied = { onDenied() })

    /** The permissions a device connection needs (Bluetooth scan and connect). */
    fun requestPermissions(context: Context, onGranted: () -> Unit, onDenied: () -> Unit) =
        requestBlePermissions(context, onGranted, onDenied)

    /** 拨打电话权限 */
    fun requestCallPhone(context: Context, onDenied: () -> Unit = {}, onOk: () -> Unit) {
        val activity = context as? Activity ?: return
        // A denial is reported through onDenied; a non-Activity context calls neither.
        PermissionManager.requestPermissionType(activity, PermissionType.PHONE, PermissionScene.CALL_PHONE) { granted, _ ->
            if (granted) onOk() else onDenied()
        }
    }

    /** 相机权限 */
    fun requestCamera(context: Context, onDenied: () -> Unit = {}, onOk: () -> Unit) {
        // Camera is requested under CAMERA_SCAN; on denial onDenied runs, which by default does
        // nothing.
        val activity = context as? Activity ?: return
        PermissionManager.requestPermissionType(activity, PermissionType.CAMERA, PermissionScene.CAMERA_SCAN) { granted, _ ->
            if (granted) onOk() else onDenied()
        }
    }

    /** 位置权限 */
    fun requestLocation(context: Context, onDenied: () -> Unit = {}, onOk: () -> Unit) {
        val activity = context as? Activity ?: return
        // Location is requested under the SCAN_CONNECT_DEVICE scene, not SOS_LOCATION as in the
        // checklist row.
        PermissionManager.requestPermissionType(activity, PermissionType.LOCATION, PermissionScene.SCAN_CONNECT_DEVICE) { granted, _ ->
            if (granted) onOk() else onDenied()
        }
    }

    /** 悬浮窗权限 */
    fun requestOverlay(context: Context, onGranted: () -> Unit, onDenied: () -> Unit, scene: PermissionScene = PermissionScene.OVERLAY_REALTIME) {
        // The scene can be overridden; with the default OVERLAY_REALTIME this behaves the same as
        // requestOverlayRealtime.
        val activity = context as? Activity ?: return
        PermissionManager.requestPermissionType(activity, PermissionType.OVERLAY, scene) { granted, _ ->
            if (granted) onGranted() else onDenied()
        }
    }

    /** 通知权限 */
    fun requestNotification(context: Context, onDenied: () -> Unit = {}, onOk: () -> Unit) {
        val activity = context as? Activity ?: return
        // The second callback value is dropped, so a permanent denial reaches the caller as a
        // plain onDenied.
        PermissionManager.requestPermissionType(activity, PermissionType.NOTIFICATION, PermissionScene.PERMISSION_SETTINGS) { granted, _ ->
            if (granted) onOk() else onDenied()
        }
    }

    /** 媒体图片读取权限 */
    fun requestPhotos(context: Context, onDenied: () -> Unit = {}, onOk: () -> Unit) {
        val activity = context as? Activity ?: return
        // Photos are requested under FEEDBACK_MEDIA whichever screen calls this.
        PermissionManager.requestPermissionType(activity, PermissionType.PHOTOS, PermissionScene.FEEDBACK_MEDIA) { granted, _ ->
            if (granted) onOk() else onDenied()
        }
    }

    /** 保存图片所需权限（API 29–32 无需申请） */
    fun requestSaveImage(context: Context, onOk: () -> Unit) {
        // Denial, and a non-Activity context, end with no callback at all; only success calls
        // onOk.
        val activity = context as? Activity ?: return
        val perms = mutableListOf<String>()
        // The SDK level picks the permission: 33 and up asks for READ_MEDIA_IMAGES, 29 to 32 asks
        // for nothing, and below 29 asks for WRITE_EXTERNAL_STORAGE.
        when {
            Build.VERSION.SDK_INT >= 33 -> perms.add(Manifest.permission.READ_MEDIA_IMAGES)
            Build.VERSION.SDK_INT >= 29 -> { }
            else -> perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // On SDK 30, for example, the list stays empty and onOk runs at once, without calling
        // PermissionManager.
        if (perms.isEmpty()) {
            onOk()
            return
        }
        // The list holds exactly one permission here, requested under SAVE_IMAGE.
        PermissionManager.requestPermissions(activity, perms, PermissionScene.SAVE_IMAGE) { granted, _ ->
            if (granted) onOk()
        }
    }

    /** 悬浮窗（实时显示场景） */
    fun requestOverlayRealtime(context: Context, onGranted: () -> Unit, onDenied: () -> Unit) {
        val activity = context as? Activity ?: return
        PermissionManager.requestPermissionType(activity, PermissionType.OVERLAY, PermissionScene.OVERLAY_REALTIME) { granted, _ ->
            if (granted) onGranted() else onDenied()
        }
    }

    /** 相机或照片（根据 requestCamera 决定请求相机或照片权限） */
    fun requestCameraOrPhotos(context: Context, requestCamera: Boolean, onGranted: () -> Unit) {
        // A permission that is already granted skips the request and calls onGranted at once. A
        // refused request calls nothing, because requestCamera and requestPhotos are left with
        // their no-op onDenied.
        if (requestCamera) {
            if (isCameraGranted(context)) onGranted() else this.requestCamera(context, onOk = onGranted)
        } else {
            if (isPhotosGranted(context)) onGranted() else requestPhotos(context, onOk = onGranted)
        }
    }

    /**
     * The granted count from countGrantedPermissions is passed as the format argument of the
     * permission_count string.
     */
    fun getPermissionCountText(context: Context): String =
        context.getString(R.string.permission_count, countGrantedPermissions(context))

    fun requestNotificationSettings(
        context: Context,
        onOk: () -> Unit
    ) {
        val activity = context as? Activity ?: return
        // When notifications are already granted, the app's system settings page is opened and
        // onOk runs right away, without waiting for the user to come back.
        if (PermissionManager.isPermissionTypeGranted(activity, PermissionType.NOTIFICATION)) {
            PermissionManager.openAppSystemSettings(activity)
            onOk()
        } else {
            // If notifications are not yet granted they are requested, and onOk runs only on a
            // grant; a refusal calls nothing.
            PermissionManager.requestPermissionType(
                activity,
                PermissionType.NOTIFICATION,
                PermissionScene.PERMISSION_SETTINGS
            ) { granted, _ ->
                if (granted) onOk()
            }
        }
    }

    /** 体动识别权限（步数） */
    fun requestActivityRecognition(context: Context, onDenied: () -> Unit = {}, onOk: () -> Unit) {
        val activity = context as? Activity ?: return
        // Activity recognition is requested under STEP_COUNT, while the checklist row asks for it
        // under PERMISSION_SETTINGS.
        PermissionManager.requestPermissionType(activity, PermissionType.ACTIVITY_RECOGNITION, PermissionScene.STEP_COUNT) { granted, _ ->
            if (granted) onOk() else onDenied()
        }
    }

}
