/*
 * Looks up permission labels from string resources through the given Context on every call, so
 * they follow that Context's current configuration. Also holds a request code for photo picker
 * results.
 */
package com.gartaria.live.constants

import android.content.Context
import com.gartaria.live.R

object HomeStatusConstants {
    fun getPermissionRemoteProtectionName(context: Context): String =
        context.getString(R.string.permission_remote_protection)

    fun getPermissionFamilyName(context: Context): String =
        context.getString(R.string.permission_family)

    fun getPermissionContactsName(context: Context): String =
        context.getString(R.string.permission_contacts)

    fun getPermissionConnectSettingName(context: Context): String =
        context.getString(R.string.permission_connect_setting)

    fun getPermissionRealTimeName(context: Context): String =
        context.getString(R.string.permission_real_time)

    /**
     * This value has to differ from any other request code handled by the same activity or
     * fragment, so that the photo picker result can be told apart from the others.
     */
    const val PHOTO_PICKER_REQUEST_CODE = 1001

}
