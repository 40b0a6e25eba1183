/*
 * Supplies the request code for the photo picker and looks up display names for each permission
 * from string resources. Callers must pass a Context that can resolve those resources.
 */
package com.gartaria.live.constants

import android.content.Context
import com.gartaria.live.R

/**
 * Each name getter reads one resource through the Context it is given, so the text follows that
 * Context's locale and configuration.
 */
object PermissionConstants {
    // 选择照片
    const val PHOTO_PICKER_REQUEST_CODE: Int = 1001

    fun getPermissionBluetoothName(context: Context): String {
        return context.getString(R.string.permission_bluetooth)
    }

    fun getPermissionCallName(context: Context): String {
        return context.getString(R.string.permission_call)
    }

    fun getPermissionCameraName(context: Context): String {
        return context.getString(R.string.permission_camera)
    }

    fun getPermissionPhotoName(context: Context): String {
        return context.getString(R.string.permission_photo)
    }

    fun getPermissionLocationName(context: Context): String {
        return context.getString(R.string.permission_location)
    }

    fun getPermissionPushName(context: Context): String {
        return context.getString(R.string.permission_push)
    }

    fun getPermissionSystemDialogName(context: Context): String {
        return context.getString(R.string.permission_system_dialog)
    }

    fun getPermissionNFCName(context: Context): String {
        return context.getString(R.string.permission_nfc)
    }

    fun getPermissionSDCardName(context: Context): String {
        return context.getString(R.string.permission_sdcard)
    }

    /**
     * Unlike the camera getter above, this returns a fixed Chinese string and ignores the Context,
     * so its text does not change with the app language.
     */
    fun getPermissionCarmeraName(context: Context): String {
        return "摄像头权限"
    }
}
