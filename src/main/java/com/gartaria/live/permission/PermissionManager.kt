/*
 * Checks and requests Android runtime and special permissions for an Activity or Fragment host,
 * and reports the outcome through PermissionResultCallback as a granted flag and a denied-forever
 * flag. The public entry points first turn the host into an Activity. If the permission is already
 * held they answer at once; otherwise they route by PermissionType and API level to a private
 * requester. Most requesters end in launchPermissionRequest, which runs an XXPermissions request
 * with the scene's description text. Overlay has its own XXPermissions request, and notifications
 * below API 33 use a dialog that leads to settings. For location and Bluetooth, the reported
 * result comes from the grant state read back after the request, not from the library's answer
 * alone.
 */
package com.gartaria.live.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.storage2.SharedPrefs
import com.gartaria.live.utils.AppUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionManager {

    /**
     * Result of a request: granted says whether the permission is usable now, and deniedForever
     * carries the library's do-not-ask-again flag where a denial reports one, otherwise false. As
     * a fun interface it can be passed as a Kotlin lambda, as the trailing lambdas in this object
     * do.
     */
    fun interface PermissionResultCallback {
        fun onResult(granted: Boolean, deniedForever: Boolean)
    }

    /**
     * Both result flags are discarded, so onComplete runs whatever the outcome. Below API 33 this
     * scene shows the settings dialog at most once, according to the flag kept in
     * requestNotificationPermission.
     */
    fun requestAppStartNotification(
        activity: Activity,
        onComplete: () -> Unit = {}
    ) {
        requestPermissionType(
            host = activity,
            permission = PermissionType.NOTIFICATION,
            scene = PermissionScene.APP_START_NOTIFICATION
        ) { _, _ ->
            onComplete.invoke()
        }
    }

    /**
     * onComplete runs on every path. When the context is not an Activity, no request is made. When
     * notifications are already on, there is no prompt.
     */
    fun showBleMonitorNotification(
        context: Context,
        onComplete: () -> Unit = {}
    ) {
        val activity = context as? Activity
        if (activity == null) {
            onComplete.invoke()
            return
        }
        if (isPermissionTypeGranted(activity, PermissionType.NOTIFICATION)) {
            onComplete.invoke()
            return
        }
        requestPermissionType(
            host = activity,
            permission = PermissionType.NOTIFICATION,
            scene = PermissionScene.BLE_MONITOR_NOTIFICATION
        ) { _, _ ->
            onComplete.invoke()
        }
    }

    /**
     * Works out what hasRequiredPermissions needs on this API level and requests only that.
     * Example: on API 30 without fine location it requests ACCESS_FINE_LOCATION and then reports
     * hasRequiredPermissions. On API 31+ it requests only BLUETOOTH_CONNECT and BLUETOOTH_SCAN.
     * Below API 23 it reports granted at once.
     */
    fun ensurePermissions(
        host: Any,
        scene: PermissionScene,
        callback: PermissionResultCallback
    ) {
        // A Fragment that is not attached has no Activity and is reported as (false, false).
        val activity = resolveActivity(host)
        if (activity == null) {
            callback.onResult(false, false)
            return
        }

        if (hasRequiredPermissions(activity)) {
            callback.onResult(true, false)
            return
        }

        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                if (!isBluetoothGranted(activity)) {
                    requestBluetoothConnectScan(activity, scene, callback)
                    return
                }
                callback.onResult(true, false)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                if (!isLocationSufficient(activity)) {
                    requestLocationPermission(activity, scene, callback)
                    return
                }
                callback.onResult(true, false)
            }

            else -> callback.onResult(true, false)
        }
    }

    /**
     * On API 31+ this needs BLUETOOTH_CONNECT and BLUETOOTH_SCAN, on API 23-30 it needs
     * ACCESS_FINE_LOCATION, and below API 23 both checks pass.
     */
    fun hasRequiredPermissions(context: Context): Boolean {
        return isBluetoothGranted(context) && isLocationSufficient(context)
    }

    /**
     * The when is an exhaustive expression over PermissionType, so a new enum constant needs a
     * branch here before the code compiles.
     */
    fun isPermissionTypeGranted(context: Context, permission: PermissionType): Boolean {
        return when (permission) {
            PermissionType.BLUETOOTH -> isBluetoothGranted(context)
            PermissionType.LOCATION -> isFineLocationGranted(context)
            PermissionType.NOTIFICATION -> isNotificationGranted(context)
            PermissionType.OVERLAY -> isOverlayGranted(context)
            PermissionType.CAMERA -> isCameraGranted(context)
            PermissionType.PHOTOS -> isPhotosGranted(context)
            PermissionType.PHONE -> isPhoneGranted(context)
            PermissionType.ACTIVITY_RECOGNITION -> isActivityRecognitionGranted(context)
        }
    }

    /**
     * A host that cannot be resolved reports (false, false), and a permission already held reports
     * (true, false) with no prompt. LOCATION here always means fine location, whereas
     * ensurePermissions skips location on API 31+.
     */
    fun requestPermissionType(
        host: Any,
        permission: PermissionType,
        scene: PermissionScene,
        callback: PermissionResultCallback
    ) {
        val activity = resolveActivity(host)
        if (activity == null) {
            callback.onResult(false, false)
            return
        }
        if (isPermissionTypeGranted(activity, permission)) {
            callback.onResult(true, false)
            return
        }
        when (permission) {
            PermissionType.BLUETOOTH -> requestBluetoothPermission(activity, scene, callback)
            PermissionType.LOCATION -> launchPermissionRequest(activity, listOf(Manifest.permission.ACCESS_FINE_LOCATION), scene, callback)
            PermissionType.NOTIFICATION -> requestNotificationPermission(activity, scene, callback)
            PermissionType.OVERLAY -> requestOverlayPermission(activity, scene, callback)
            PermissionType.CAMERA -> launchPermissionRequest(activity, listOf(Manifest.permission.CAMERA), scene, callback)
            PermissionType.PHOTOS -> requestPhotosPermission(activity, scene, callback)
            PermissionType.PHONE -> launchPermissionRequest(activity, listOf(Manifest.permission.CALL_PHONE), scene, callback)
            PermissionType.ACTIVITY_RECOGNITION -> requestActivityRecognition(activity, scene, callback)
        }
    }

    /**
     * An empty list, or a list whose entries are all granted, reports (true, false) with no
     * prompt. Otherwise the whole list goes into one XXPermissions request.
     */
    fun requestPermissions(
        host: Any,
        permissions: List<String>,
        scene: PermissionScene,
        callback: PermissionResultCallback
    ) {
        val activity = resolveActivity(host)
        if (activity == null) {
            callback.onResult(false, false)
            return
        }
        if (permissions.isEmpty()) {
            callback.onResult(true, false)
            return
        }
        if (permissions.all { isPermissionGranted(activity, it) }) {
            callback.onResult(true, false)
            return
        }
        launchPermissionRequest(activity, permissions, scene, callback)
    }

    fun getBlePermissionDeniedMessage(context: Context): String {
        return context.getString(R.string.permission_ble_denied_for_connect)
    }

    /**
     * Hands off to AppUtils.openNotificationSettings; the confirm button of the notification
     * dialog calls this.
     */
    fun openAppSystemSettings(context: Context) {
        AppUtils.openNotificationSettings(context)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a context that is not an
     * Activity.
     */
    fun openAppDetailsSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${context.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Below API 31 isBluetoothGranted returns true, so this branch reports (true, false) with no
     * prompt.
     */
    private fun requestBluetoothPermission(
        activity: Activity,
        scene: PermissionScene,
        callback: PermissionResultCallback
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestBluetoothConnectScan(activity, scene, callback)
        } else {
            callback.onResult(isBluetoothGranted(activity), false)
        }
    }

    private fun requestBluetoothConnectScan(
        activity: Activity,
        scene: PermissionScene,
        callback: PermissionResultCallback
    ) {
        val permissions = listOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        )
        launchPermissionRequest(activity, permissions, scene, callback)
    }

    /**
     * The wrapped callback reports hasRequiredPermissions after the prompt as the granted flag,
     * and passes deniedForever through unchanged.
     */
    private fun requestLocationPermission(
        activity: Activity,
        scene: PermissionScene,
        callback: PermissionResultCallback
    ) {
        launchPermissionRequest(
            activity,
            listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            scene
        ) { _, deniedForever ->
            callback.onResult(hasRequiredPermissions(activity), deniedForever)
        }
    }

    /**
     * API 33+ has the POST_NOTIFICATIONS runtime permission. Earlier levels have none, so when
     * notifications are disabled the user is sent to settings through a dialog.
     */
    private fun requestNotificationPermission(
        activity: Activity,
        scene: PermissionScene,
        callback: PermissionResultCallback
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launchPermissionRequest(
                activity,
                listOf(Manifest.permission.POST_NOTIFICATIONS),
                scene,
                callback
            )
        } else if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            callback.onResult(true, false)
        } else {
            // At app start the settings dialog is offered only once
            if (scene == PermissionScene.APP_START_NOTIFICATION) {
                // The flag is stored before the dialog appears. A later app start therefore
                // reports (false, false) even if the user dismissed the first dialog.
                val hasShown = SharedPrefs.getBoolean("hasShownNotificationDialog", false)
                if (!hasShown) {
                    SharedPrefs.putBoolean("hasShownNotificationDialog", true)
                } else {
                    callback.onResult(false, false)
                    return
                }
            }
            // Every scene other than app start shows this dialog each time notifications are found
            // disabled.
            showNotificationDisabledDialog(activity, callback)
        }
    }

    /**
     * The result depends on the button pressed. Confirm opens settings and reports the enabled
     * state read straight after starting them; cancel reports (false, false).
     */
    private fun showNotificationDisabledDialog(
        activity: Activity,
        callback: PermissionResultCallback
    ) {
        DialogUtil.showMessageWithButtons(
            title = "通知权限未开启",
            message = "为了更好地为您服务，请开启通知权限",
            cancelText = activity.getString(R.string.cancel),
            okText = "确认",
            onOk = {
                openAppSystemSettings(activity)
                val enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
                callback.onResult(enabled, false)
            },
            onCancle = {
                callback.onResult(false, false)
            }
        )
    }

    /**
     * SYSTEM_ALERT_WINDOW gets its own XXPermissions request without the location and Bluetooth
     * re-checks. On grant, the result is read again through isOverlayGranted.
     */
    private fun requestOverlayPermission(
        activity: Activity,
        scene: PermissionScene,
        callback: PermissionResultCallback
    ) {
        XXPermissions.with(activity)
            .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
            .interceptor(PermissionDescriptionInterceptor(activity.getString(scene.descriptionRes)))
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    if (!doNotAskAgain) {
                        // The hint toast appears only while the user can still be asked again; a
                        // permanent denial only reports deniedForever as true.
                        ToastUtils.showMessage(activity.getString(R.string.permission_denied_action_hint))
                    }
                    callback.onResult(false, doNotAskAgain)
                }

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    callback.onResult(isOverlayGranted(activity), false)
                }
            })
    }

    private fun requestPhotosPermission(
        activity: Activity,
        scene: PermissionScene,
        callback: PermissionResultCallback
    ) {
        val permission = Manifest.permission.READ_MEDIA_IMAGES
        launchPermissionRequest(activity, listOf(permission), scene, callback)
    }

    /**
     * Below API 29 there is no ACTIVITY_RECOGNITION runtime permission, so this reports granted,
     * matching isActivityRecognitionGranted.
     */
    private fun requestActivityRecognition(
        activity: Activity,
        scene: PermissionScene,
        callback: PermissionResultCallback
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            callback.onResult(true, false)
            return
        }
        launchPermissionRequest(
            activity,
            listOf(Manifest.permission.ACTIVITY_RECOGNITION),
            scene,
            callback
        )
    }

    /**
     * The scene's description text goes to PermissionDescriptionInterceptor before the prompt.
     * Location and Bluetooth requests can report granted even from onDenied when the state read
     * afterwards shows the needed permission held. For example, a Bluetooth request on API 31+
     * that ends with both permissions held reports hasRequiredPermissions(activity), which is
     * true.
     */
    private fun launchPermissionRequest(
        activity: Activity,
        permissions: List<String>,
        scene: PermissionScene,
        callback: PermissionResultCallback
    ) {
        // Location and Bluetooth results are re-checked against the actual grant state
        val containsLocation = permissions.any {
            // This is taken from the requested list before the request, because inside the
            // callbacks the name permissions refers to the list the callback receives.
            it == Manifest.permission.ACCESS_FINE_LOCATION || it == Manifest.permission.ACCESS_COARSE_LOCATION
        }
        XXPermissions.with(activity)
            .permission(permissions)
            .interceptor(PermissionDescriptionInterceptor(activity.getString(scene.descriptionRes)))
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    when {
                        // A request that includes location reports granted whenever fine location
                        // is held, even if other permissions in the same request were denied.
                        containsLocation && isFineLocationGranted(activity) -> {
                            callback.onResult(true, doNotAskAgain)
                        }

                        // Here permissions is the onDenied parameter, so this branch runs only
                        // when that list names a Bluetooth permission.
                        containsBluetoothPermission(permissions) && isBluetoothGranted(activity) -> {
                            callback.onResult(hasRequiredPermissions(activity), doNotAskAgain)
                        }
                        else -> {
                            if (!doNotAskAgain) {
                                ToastUtils.showMessage(activity.getString(R.string.permission_denied_action_hint))
                            }
                            callback.onResult(false, doNotAskAgain)
                        }
                    }
                }

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // A partial grant is followed by onDenied, which answers for the whole request.
                    if (!all) return
                    when {
                        containsLocation && isFineLocationGranted(activity) -> {
                            callback.onResult(true, false)
                        }
                        containsBluetoothPermission(permissions) && isBluetoothGranted(activity) -> {
                            callback.onResult(hasRequiredPermissions(activity), false)
                        }
                        else -> callback.onResult(all, false)
                    }
                }
            })
    }

    /**
     * Only Activity and Fragment hosts resolve; any other type yields null, and so does a Fragment
     * whose activity is null.
     */
    private fun resolveActivity(host: Any): Activity? {
        return when (host) {
            is Activity -> host
            is Fragment -> host.activity
            else -> null
        }
    }

    /**
     * Below API 31 Bluetooth has no runtime permissions and counts as granted. From API 31 both
     * CONNECT and SCAN must be held.
     */
    private fun isBluetoothGranted(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true
        }
        return isPermissionGranted(context, Manifest.permission.BLUETOOTH_CONNECT) &&
            isPermissionGranted(context, Manifest.permission.BLUETOOTH_SCAN)
    }

    /**
     * Location is not required from API 31. On API 23-30 fine location is required. Below API 23
     * permissions are granted at install, so this passes.
     */
    private fun isLocationSufficient(context: Context): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> true
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> isFineLocationGranted(context)
            else -> true
        }
    }

    private fun isFineLocationGranted(context: Context): Boolean {
        return isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * READ_MEDIA_IMAGES is checked through XXPermissions.isGranted instead of ContextCompat.
     */
    private fun isPhotosGranted(context: Context): Boolean {
        val permission = Manifest.permission.READ_MEDIA_IMAGES
        return XXPermissions.isGranted(context, permission)
    }

    private fun isCameraGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * On API 33+ this reads the POST_NOTIFICATIONS grant; earlier levels read whether
     * notifications are enabled for the app.
     */
    private fun isNotificationGranted(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    /**
     * Settings.canDrawOverlays exists from API 23. If that check does not pass, the same method is
     * looked up by reflection, and any exception counts as not granted.
     */
    private fun isOverlayGranted(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
            return true
        }
        return try {
            val method = Settings::class.java.getDeclaredMethod(
                "canDrawOverlays",
                Context::class.java
            )
            method.invoke(null, context) as Boolean
        } catch (e: Exception) {
            false
        }
    }

    private fun isPhoneGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Either Bluetooth permission alone is enough for a match.
     */
    private fun containsBluetoothPermission(permissions: List<String>): Boolean {
        return permissions.any {
            it == Manifest.permission.BLUETOOTH_CONNECT || it == Manifest.permission.BLUETOOTH_SCAN
        }
    }

    private fun isActivityRecognitionGranted(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
    }
}
