/*
 * Reads and writes one boolean flag in the private SP_APP_SETTING preferences file; reads return
 * false until the flag has been set.
 */
package settings

import android.content.Context

object SettingsPrefs {
    const val KEY_FAMILY_WELCOME_ALLOW = "SP_APP_SETTING_WELCOME_ALLOW"
    const val SP_APP_SETTING = "SP_APP_SETTING"

    fun isWelcomeAllowed(context: Context) =
            context.getSharedPreferences(SP_APP_SETTING, Context.MODE_PRIVATE).getBoolean(KEY_FAMILY_WELCOME_ALLOW, false)

    /**
     * apply changes the in-memory value at once and writes to disk in the background, so a
     * following isWelcomeAllowed already sees the new value.
     */
    fun setWelcomeAllowed(context: Context, allow: Boolean) =
            context.getSharedPreferences(SP_APP_SETTING, Context.MODE_PRIVATE).edit().putBoolean(KEY_FAMILY_WELCOME_ALLOW, allow).apply()

}
