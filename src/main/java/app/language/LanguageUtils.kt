/*
 * Stores the user's language choice ("system", "zh" or "en") through HawkUtils and turns it into
 * contexts that carry the matching Locale. setLanguage saves first and then reconfigures the given
 * context. attachLocale reads the saved choice back and wraps a base context with that locale,
 * then with FontScaleHelper's scaling, so the stored value drives every later wrap. Display
 * helpers map the choice to a localized name, and buildLanguageKey derives an en/zh query
 * parameter from that name. Any unrecognized saved value behaves like "system" and resolves to
 * Locale.getDefault().
 */
package app.language

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import com.gartaria.live.R
import com.gartaria.live.utils.FontScaleHelper
import com.gartaria.live.utils.hawk.HawkUtils
import java.util.Locale

/**
 * 多语言工具类
 * 功能：处理应用内语言的切换、存储和应用
 */
object LanguageUtils {

    private const val KEY_LANGUAGE = "app_language" // 存储语言设置的Key
    const val SYSTEM = "system"                // 跟随系统
    const val CHINESE = "zh"                   // 中文
    const val ENGLISH = "en"                   // 英文

    /**
     * 保存语言设置
     */
    fun saveLanguageSetting(language: String) {
        HawkUtils.put(KEY_LANGUAGE, language)
        Log.d("LanguageUtils", "Saved language: $language")
    }

    /**
     * 获取保存的语言设置
     */
    fun getSavedLanguage(): String {
        val saved = HawkUtils.getString(KEY_LANGUAGE, SYSTEM)
        // The elvis keeps the result non-null even if the store yields null, so callers can
        // compare it against SYSTEM directly.
        return saved ?: SYSTEM
    }

    /**
     * 是否使用系统语言
     */
    fun isUsingSystemLanguage(): Boolean {
        return getSavedLanguage() == SYSTEM
    }

    /**
     * 应用语言设置到Context
     */
    fun setLanguage(context: Context, language: String) {
        // 1. 先保存设置
        saveLanguageSetting(language)

        // 2. 立即应用到传入的 context
        updateResourcesConfiguration(context, language)
    }

    /**
     * 更新资源配置
     */
    private fun updateResourcesConfiguration(context: Context, language: String): Context {
        // Chinese maps to Locale.CHINA (zh-CN) and English to plain Locale.ENGLISH with no
        // country; "system" and any unrecognized code both use the JVM default.
        val locale = when (language) {
            CHINESE -> Locale.CHINA
            ENGLISH -> Locale.ENGLISH
            SYSTEM -> Locale.getDefault()
            else -> Locale.getDefault()
        }
        Log.d("LanguageUtils", "Applying locale: ${locale.language}")

        // 创建新的 Configuration
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // On API 24 and up the passed context keeps its configuration, and only the returned
        // context carries the new locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 核心原理：这会创建一个新的 Context 对象，其资源指向新的 Locale
            return context.createConfigurationContext(configuration)
        } else {
            // Below API 24 the context's own Resources are changed in place, which is why the same
            // context is returned.
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
            return context
        }
    }

    /**
     * 包装 Context：应用语言和字体设置
     */
    fun attachLocale(base: Context): Context {
        // 1. 处理语言
        val langContext = wrapLanguageSettings(base)
        // 2. 处理字体大小
        return wrapFontSettings(langContext)
    }

    /**
     * 语言设置逻辑
     */
    private fun wrapLanguageSettings(base: Context): Context {
        val language = getSavedLanguage()
        val locale = when (language) {
            CHINESE -> Locale.CHINA
            ENGLISH -> Locale.ENGLISH
            SYSTEM -> Locale.getDefault()
            else -> Locale.getDefault()
        }
        Log.d("LanguageUtils", "Wrapping context with locale: ${locale.language}")
        // Starting from an empty Configuration means createConfigurationContext overrides only the
        // locale, while other fields keep the base context's values.
        val configuration = Configuration()
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }

    /**
     * 字体设置逻辑 (调用 FontScaleHelper)
     */
    private fun wrapFontSettings(base: Context): Context {
        return FontScaleHelper.createScaledContext(base)
    }

    /**
     * 获取当前显示的语言名称（用于设置页面）
     */
    fun getLanguageName(context: Context): String {
        val currentSetting = getSavedLanguage()
        // An unrecognized saved value is shown as the system language name.
        return when (currentSetting) {
            ENGLISH -> context.getString(R.string.english_language)
            CHINESE -> context.getString(R.string.chinese_language)
            SYSTEM -> getSystemLanguageDisplayName(context)
            else -> getSystemLanguageDisplayName(context)
        }
    }

    /**
     * 当前语言是否为英语
     */
    fun isEnglish(context: Context): Boolean {
        // English is detected by comparing display strings. For example, with "system" saved on an
        // English device, both sides are the english_language resource, so this returns true.
        return getLanguageName(context) == context.getString(R.string.english_language)
    }

    /**
     * 根据当前语言追加参数
     */
    fun buildLanguageKey(context: Context, and: String): String {
        // For example, and="&" with English active gives "&language=en"; any other language,
        // including a French system locale, gives "&language=zh".
        return "${and}language=" + if (isEnglish(context)) "en" else "zh"
    }

    /**
     * Alias of buildLanguageKey with identical output.
     */
    fun appendLanguageParam(context: Context, and: String): String = buildLanguageKey(context, and)

    /**
     * 获取系统语言显示名称
     */
    private fun getSystemLanguageDisplayName(context: Context): String {
        val systemLang = getSystemLanguageCode()
        return when (systemLang) {
            CHINESE -> context.getString(R.string.chinese_language)
            ENGLISH -> context.getString(R.string.english_language)
            else -> {
                // 如果是其他语言，返回系统默认的
                val locale = Locale.getDefault()
                // Names the locale in its own language, so a French (France) default gives
                // "français (France)".
                locale.getDisplayName(locale)
            }
        }
    }

    /**
     * 获取系统语言代码
     */
    private fun getSystemLanguageCode(): String {
        return Locale.getDefault().language
    }

    /**
     * 获取当前系统语言代码
     */
    fun getSystemLanguage(): String {
        val systemLanguage = Locale.getDefault().language
        return when {
            // Only en and zh are matched explicitly; any other code is returned unchanged, so
            // every branch yields Locale.getDefault().language.
            systemLanguage == Locale.ENGLISH.language -> "en"
            systemLanguage == Locale.CHINESE.language -> "zh"
            else -> getSystemLanguageCode()
        }
    }
}
