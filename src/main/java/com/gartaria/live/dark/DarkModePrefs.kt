/*
 * Stores the dark-mode choice as one Boolean under DARK_MODE in the private AppPrefs preference
 * file.
 */
package com.gartaria.live.dark

import android.content.Context
import android.content.SharedPreferences

class DarkModePrefs(context: Context) {
    private val sharedPref: SharedPreferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)

    fun saveDarkModeState(isDarkMode: Boolean) {
        with(sharedPref.edit()) {
            putBoolean("DARK_MODE", isDarkMode)
            apply()
        }
    }

    fun getDarkModeState(): Boolean {
        // Reports false, meaning light mode, until a value has been saved.
        return sharedPref.getBoolean("DARK_MODE", false)
    }
}
