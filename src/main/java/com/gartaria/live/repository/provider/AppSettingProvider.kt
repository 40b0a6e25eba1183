/*
 * Stores and reads a single welcome-allowed flag in the app's private SharedPreferences file, and
 * the flag reads false until it has been set.
 */
package com.gartaria.live.repository.provider

import android.content.Context

object AppSettingProvider {
    private const val SP_APP_SETTING = "SP_APP_SETTING"
    private const val SP_APP_SETTING_WELCOME_ALLOW = "SP_APP_SETTING_WELCOME_ALLOW"


    fun isWelcomeAllow(context: Context) = context.getSharedPreferences(
        SP_APP_SETTING,
        0
    ).getBoolean(SP_APP_SETTING_WELCOME_ALLOW, false)

    /**
     * apply updates the in-memory value at once but writes to disk asynchronously.
     */
    fun setWelcomeAllow(context: Context, allow: Boolean) {
        context.getSharedPreferences(SP_APP_SETTING, 0)
            .edit()
            .putBoolean(SP_APP_SETTING_WELCOME_ALLOW, allow)
            .apply()
    }

}
