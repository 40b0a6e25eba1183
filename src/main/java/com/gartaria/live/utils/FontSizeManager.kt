/*
 * Holds the app's current font size level in memory. initialize loads it from the default
 * SharedPreferences, where it is stored as an index from 0 to 6. setFontSizeLevel updates the
 * level, saves its index and posts a FontSizeChangedEvent through EventBus. Until initialize runs,
 * the getters report MEDIUM whatever was saved. The same index order is written out three times:
 * for loading, for saving and for the seek bar progress.
 */
package com.gartaria.live.utils

import android.content.Context
import android.preference.PreferenceManager
import org.greenrobot.eventbus.EventBus

object FontSizeManager {
    // 字体大小等级
    enum class FontSizeLevel(val scale: Float) {
        /**
         * scale is the factor getCurrentScale returns, e.g. 1.15 for LARGE.
         */
        SMALL(0.85f),
        MEDIUM(1.0f),
        LARGE(1.15f),
        XLARGE(1.3f),
        XXLARGE(1.45f),
        XXXLARGE(1.6f),
        XXXXLARGE(1.75f)
    }

    // 默认字体大小等级
    private const val DEFAULT_FONT_SIZE = 1 // MEDIUM, index为1

    // SharedPreferences key
    private const val PREF_FONT_SIZE = "pref_font_size"

    // 当前字体大小等级
    private var currentLevel: FontSizeLevel = FontSizeLevel.MEDIUM

    fun initialize(context: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val savedLevelIndex = preferences.getInt(PREF_FONT_SIZE, DEFAULT_FONT_SIZE)
        // A stored index outside 0..6, e.g. 9, falls back to MEDIUM instead of failing.
        currentLevel = when (savedLevelIndex) {
            0 -> FontSizeLevel.SMALL
            1 -> FontSizeLevel.MEDIUM
            2 -> FontSizeLevel.LARGE
            3 -> FontSizeLevel.XLARGE
            4 -> FontSizeLevel.XXLARGE
            5 -> FontSizeLevel.XXXLARGE
            6 -> FontSizeLevel.XXXXLARGE
            else -> FontSizeLevel.MEDIUM
        }
    }

    fun getCurrentFontSizeLevel(): FontSizeLevel {
        return currentLevel
    }

    fun getCurrentScale(): Float {
        return currentLevel.scale
    }

    fun setFontSizeLevel(context: Context, level: FontSizeLevel) {
        currentLevel = level

        // 保存到SharedPreferences
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // This order must match the mapping in initialize, or a saved level would reload as a
        // different one.
        val index = when (level) {
            FontSizeLevel.SMALL -> 0
            FontSizeLevel.MEDIUM -> 1
            FontSizeLevel.LARGE -> 2
            FontSizeLevel.XLARGE -> 3
            FontSizeLevel.XXLARGE -> 4
            FontSizeLevel.XXXLARGE -> 5
            FontSizeLevel.XXXXLARGE -> 6
        }
        // apply writes in the background, while the in-memory level is already set, so subscribers
        // that read it when the event arrives see the new level.
        preferences.edit().putInt(PREF_FONT_SIZE, index).apply()

        // 发送字体大小改变事件
        EventBus.getDefault().post(FontSizeChangedEvent(level))
    }

    // 获取当前SeekBar的进度值
    fun getCurrentSeekBarProgress(): Int {
        // Progress equals the stored index, e.g. XLARGE gives 3, so a seek bar from 0 to 6 covers
        // every level.
        return when (currentLevel) {
            FontSizeLevel.SMALL -> 0
            FontSizeLevel.MEDIUM -> 1
            FontSizeLevel.LARGE -> 2
            FontSizeLevel.XLARGE -> 3
            FontSizeLevel.XXLARGE -> 4
            FontSizeLevel.XXXLARGE -> 5
            FontSizeLevel.XXXXLARGE -> 6
        }
    }
}
