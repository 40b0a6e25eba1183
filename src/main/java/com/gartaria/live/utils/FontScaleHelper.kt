/*
 * Maps a stored level index 0–6 to a font scale from 0.8 to 1.4 in steps of 0.1, and applies it
 * either to the Application resources or to a new Context. Every read goes through
 * getCurrentLevel. On first use it converts a float saved under "font_scale" into the level key,
 * so later reads hit SharedPrefs directly. saveLevel must run before applyFontScale or
 * createScaledContext for a new choice to show, since both re-read the stored level.
 */
package com.gartaria.live.utils

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import app.storage2.SharedPrefs
import kotlin.math.abs

/**
 * 字体缩放管理器
 *
 * 提供 7 档字体大小选项，从 0.8x 到 1.4x
 * 默认档位为 2（1.0x）
 *
 * 通过 configuration.fontScale 实现全局字体缩放，
 * UI 布局无需改动，系统自动调整所有 sp 单位文字大小
 */
object FontScaleHelper {

    private const val KEY_FONT_SCALE_LEVEL = "font_scale_level"

    /** 默认档位 */
    private const val DEFAULT_LEVEL = 2

    /**
     * 根据档位索引获取对应的 fontScale 值
     *
     * @param level 档位索引 (0-6)
     * @return fontScale 倍率
     */
    fun scaleForLevel(level: Int): Float = when (level) {
        // Any level outside 0–6, including a bad stored value, falls through to else and yields
        // 1.0.
        0 -> 0.8f
        1 -> 0.9f
        2 -> 1.0f
        3 -> 1.1f
        4 -> 1.2f
        5 -> 1.3f
        6 -> 1.4f
        else -> 1.0f
    }

    /** 当前档位对应的 fontScale 值 */
    fun getCurrentScale(): Float = scaleForLevel(getCurrentLevel())

    /** 获取当前档位索引 */
    fun getCurrentLevel(): Int {
        if (SharedPrefs.contains(KEY_FONT_SCALE_LEVEL)) {
            return SharedPrefs.getInt(KEY_FONT_SCALE_LEVEL, DEFAULT_LEVEL)
        }

        // 兼容旧版本：从原来的 font_scale 值反推档位索引
        val oldScale = SharedPrefs.getFloat("font_scale", 1.0f)
        // When neither key exists, the default 1.0 maps to level 2; a stored 0.5 maps to level 0
        // (0.3 away from 0.8).
        val level = findNearestLevel(oldScale)
        // Writing the level back means this fallback runs only once, because contains() is true
        // afterwards.
        SharedPrefs.putInt(KEY_FONT_SCALE_LEVEL, level)
        return level
    }

    /** 保存档位索引 */
    fun saveLevel(level: Int) {
        // Out-of-range levels are clamped, so 9 is stored as 6 and -1 as 0.
        val clamped = level.coerceIn(0, 6)
        SharedPrefs.putInt(KEY_FONT_SCALE_LEVEL, clamped)
    }

    /** 应用字体缩放到 Application Configuration */
    fun applyFontScale(application: Application) {
        val scale = getCurrentScale()
        val config = Configuration(application.resources.configuration)
        config.fontScale = scale
        // This changes the shared Application resources in place, while createScaledContext leaves
        // its source context as it was and returns a new one.
        application.resources.updateConfiguration(config, application.resources.displayMetrics)
    }

    /** 根据当前字体缩放创建新的 Context */
    fun createScaledContext(context: Context): Context {
        val scale = getCurrentScale()
        val config = Configuration(context.resources.configuration)
        config.fontScale = scale
        return context.createConfigurationContext(config)
    }

    /** 根据 scale 值找到最近的档位索引（向后兼容旧数据） */
    private fun findNearestLevel(scale: Float): Int {
        var nearest = DEFAULT_LEVEL
        var minDiff = Float.MAX_VALUE
        // A tie keeps the lower index, because only a strictly smaller difference replaces the
        // current choice.
        for (i in 0..6) {
            val s = scaleForLevel(i)
            val diff = abs(s - scale)
            if (diff < minDiff) {
                minDiff = diff
                nearest = i
            }
        }
        return nearest
    }
}
