/*
 * Checks the settings helpers against Robolectric's application: the language switch and its
 * effect on a wrapped context and request keys, the default night mode set from an activity and
 * from the app, font levels saved with clamping at both ends, and the welcome consent flag. Hawk
 * is built before each test when it is not built yet, so storage is ready before any helper runs.
 */
package com.gartaria.live.core

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import app.language.LanguageUtils
import com.gartaria.live.dark.DarkModeUtils
import com.gartaria.live.utils.FontScaleHelper
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.SettingsPrefs

/** The settings jobs: language, night theme, font size and the welcome consent. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * A getter, so each access reads the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun hawk() {
        if (!Hawk.isBuilt()) Hawk.init(app).build()
    }

    @Test
    fun languageSwitchToEnglishWrapsPagesInEnglish() {
        LanguageUtils.setLanguage(app, LanguageUtils.ENGLISH)
        assertTrue(LanguageUtils.isEnglish(app))
        assertEquals("en", LanguageUtils.attachLocale(app).resources.configuration.locales[0].language)
        // With English set and "?" as the prefix, the key comes back as "?language=en".
        assertEquals("?language=en", LanguageUtils.buildLanguageKey(app, "?"))
        // Switching back to Chinese shows that isEnglish follows the stored choice both ways.
        LanguageUtils.setLanguage(app, LanguageUtils.CHINESE)
        assertFalse(LanguageUtils.isEnglish(app))
    }

    @Test
    fun darkModeSwitchSetsNightThemeAndRecreates() {
        // A real activity goes in first, and themeChanged is checked after that call only.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DarkModeUtils.applyDarkMode(activity, true)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(DarkModeUtils.themeChanged)
        DarkModeUtils.applyDarkMode(app, false)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun fontScaleLevelIsSavedClampedAndApplied() {
        FontScaleHelper.saveLevel(6)
        assertEquals(FontScaleHelper.scaleForLevel(6), FontScaleHelper.getCurrentScale())
        FontScaleHelper.applyFontScale(app)
        assertEquals(1.4f, app.resources.configuration.fontScale)
        // Level 9 is above the top level, so it is kept as 6.
        FontScaleHelper.saveLevel(9)
        assertEquals(6, FontScaleHelper.getCurrentLevel())
        // A negative level ends at the bottom scale, 0.8.
        FontScaleHelper.saveLevel(-1)
        assertEquals(0.8f, FontScaleHelper.getCurrentScale())
    }

    @Test
    fun welcomeConsentIsRememberedOnceGiven() {
        // Expects no consent on a fresh start.
        assertFalse(SettingsPrefs.isWelcomeAllowed(app))
        SettingsPrefs.setWelcomeAllowed(app, true)
        assertTrue(SettingsPrefs.isWelcomeAllowed(app))
    }
}
