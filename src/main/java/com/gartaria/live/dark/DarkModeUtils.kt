/*
 * Sets the app-wide AppCompat night mode and, when given an Activity, rebuilds it so the new theme
 * shows.
 */
package com.gartaria.live.dark

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

object DarkModeUtils {

    var themeChanged: Boolean = false

    fun applyDarkMode(context: Context, isDarkMode: Boolean) {
        AppCompatDelegate.setDefaultNightMode(
            if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
        // Other contexts only change the default mode and leave themeChanged untouched, and
        // nothing here resets the flag.
        if (context is Activity) {
            themeChanged = true
            context.recreate()
        }
    }
}
