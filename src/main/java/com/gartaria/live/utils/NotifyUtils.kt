/*
 * Makes sure notifications can be shown before running the caller's onOk action. On Android 13 and
 * above it checks the POST_NOTIFICATIONS runtime permission and requests it through XXPermissions
 * if needed, running onOk only when every requested permission is granted. On older versions it
 * checks whether notifications are enabled and, if they are not, shows a dialog that links to
 * system settings. A persisted HawkUtils flag limits that dialog to once unless the call is
 * triggered by an event.
 */
package com.gartaria.live.utils

import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.gartaria.live.R
import com.gartaria.live.permission.PermissionInterceptor
import com.gartaria.live.permission.PermissionNameConvert
import com.gartaria.live.utils.hawk.HawkUtils
import com.gartaria.live.view.DialogUtil

object NotifyUtils {
    /**
     * The same array is used for the grant check and for the request, so both always cover the
     * same set of permissions.
     */
    val permissionAgree = arrayOf(
        "android.permission.POST_NOTIFICATIONS"
    )

    /**
     * android 13 及以上动态申请通知权限，其余版本检查通知是否已开启
     */
    fun checkAndRequestNotificationPermission(
        context: Context,
        isTriggeredByEvent: Boolean = false,
        channle: String = "default",
        onOk: () -> Unit,
    ) {
        // The runtime notification permission exists only from API 33 (TIRAMISU).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //动态申请权限
            val permissionCheck = XXPermissions.isGranted(context, *permissionAgree)
            if (permissionCheck) {
                // With channel "setting", notification settings are opened and onOk still runs
                // afterwards.
                if (channle == "setting") {
                    AppUtils.openNotificationSettings(context)
                }
                onOk()
                return
            }

            val permissionNames = PermissionNameConvert.permissionsToNames(
                context, permissionAgree.toMutableList()
            )


            // The request is asynchronous, so onOk runs later from the callback and not before
            // this function returns.
            XXPermissions.with(context)
                .permission(permissionAgree)
                .interceptor(
                    PermissionInterceptor("为了给您带来更好的使用体验,请您授予${PermissionNameConvert.listToString(context, permissionNames)}.")
                )
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // A partial grant runs nothing and shows no message.
                        if (!allGranted) {
                            return
                        }
                        onOk()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // A toast appears only for an ordinary denial. Under doNotAskAgain this
                        // callback shows nothing, and onOk never runs on any denial.
                        if (!doNotAskAgain) {
                            ToastUtil.toast( "获取权限失败")
                        }
                    }

                })


        } else {
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            // While notifications are disabled, onOk is never called. The dialog's OK button only
            // opens settings.
            if (!notificationManagerCompat.areNotificationsEnabled()) {
                //事件触发时每次都提示，否则只提示一次
                if (!isTriggeredByEvent) {
                    // The flag is stored before the dialog appears, so a non-event call shows the
                    // dialog at most once, even if the user cancels.
                    if (HawkUtils.getBoolean("hasShownNotificationDialog", false)) {
                        return
                    }
                    HawkUtils.put("hasShownNotificationDialog", true)
                }
                DialogUtil.showMessageWithButtons(
                    title = "通知权限未开启", message = "为了更好地为您服务，请开启通知权限",
                    cancelText = context.getString(R.string.cancel), okText = "确认", onOk = {
                        AppUtils.openNotificationSettings(context)
                    }, onCancle = {

                    })
            } else {
                // Same "setting" handling as the Android 13 branch.
                if (channle == "setting") {
                    AppUtils.openNotificationSettings(context)
                }
                onOk()
            }
        }
    }

}
