/*
 * Looks up permission explanation texts from string resources, one getter per permission, through
 * the caller's Context so the current locale applies.
 */
package app.diet

import android.content.Context
import com.whoyx.health.app.device.R

/**
 * Nothing is cached here, unlike the label tables built at load time, so each call reads the
 * resource again.
 */
object PermissionLabels {
    fun getBluetoothText(context: Context): String = context.getString(R.string.permission_bluetooth)
    fun getCameraText(context: Context): String = context.getString(R.string.permission_camera)
    fun getLocationText(context: Context): String = context.getString(R.string.permission_location)
    fun getPushText(context: Context): String = context.getString(R.string.permission_push)
    fun getCallText(context: Context): String = context.getString(R.string.permission_call)
    fun getPhotoText(context: Context): String = context.getString(R.string.permission_photo)
    fun getSystemDialogText(context: Context): String = context.getString(R.string.permission_system_dialog)
}
