/*
 * Fetches five permission description texts from string resources through the given Context,
 * reading them on each call so the current locale applies.
 */
package app.diet

import android.content.Context
import com.whoyx.health.app.device.R

/**
 * Each getter stands alone, so they can be called in any order.
 */
object SettingsPermissionText {
    fun getRealTimeText(context: Context): String = context.getString(R.string.permission_real_time)
    fun getFamilyText(context: Context): String = context.getString(R.string.permission_family)
    fun getRemoteProtectionText(context: Context): String = context.getString(R.string.permission_remote_protection)
    fun getContactsText(context: Context): String = context.getString(R.string.permission_contacts)
    fun getConnectSettingText(context: Context): String = context.getString(R.string.permission_connect_setting)
}
