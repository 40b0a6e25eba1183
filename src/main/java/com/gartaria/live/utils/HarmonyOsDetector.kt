/*
 * Decides whether the device runs HarmonyOS and caches the answer in cachedHarmonyResult.
 * isHarmonyOs calls detectHarmonyOs, which first requires one of the listed manufacturer or brand
 * prefixes and an empty ro.build.version.emui. It then accepts the device if system properties,
 * the cgroup file or Build.DISPLAY match. Each property is read by spawning a getprop process, so
 * a first call can start up to nine processes. Later calls return the cached value.
 */
package com.gartaria.live.utils

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * HarmonyOS 设备检测工具类
 *
 * 使用 Android 系统属性（getprop 命令）来判断是否为 HarmonyOS 设备
 */
object HarmonyOsDetector {

    /**
     * Null until the first isHarmonyOs call stores a result; nothing resets it.
     */
    private var cachedHarmonyResult: Boolean? = null
    private fun detectHarmonyOs(): Boolean {
        // 1. 厂商检测：必须是 HUAWEI 或 HONOR
        if (!isHuaweiDevice()) {
            return false
        }

        // 2. EMUI 检测：存在 ro.build.version.emui 时不视为 HarmonyOS 设备
        val emuiVersion = getSystemProperty("ro.build.version.emui")
        // A non-blank EMUI version returns false before any HarmonyOS property is read.
        if (!emuiVersion.isNullOrBlank()) {
            return false
        }

        // Checks run in order: properties, then container, then Build.DISPLAY. The first true
        // result wins.
        if (isHarmonyByProps()) return true

        if (isInContainer()) return true

        if (Build.DISPLAY?.contains("ZYT", ignoreCase = true) == true) return true

        return false
    }

    private fun getSystemProperty(name: String): String? {
        return try {
            // Empty output, a missing line and any exception all yield null, so callers cannot
            // tell an unset property from a failed read.
            val process = Runtime.getRuntime().exec("getprop $name")
            BufferedReader(InputStreamReader(process.inputStream), 1024).use { reader ->
                reader.readLine()?.trim()?.takeIf { it.isNotEmpty() }
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun hasHarmonyApiVersion(): Boolean {
        val apiVersions = listOf(
            getSystemProperty("hw_sc.build.os.apiversion"),
            getSystemProperty("persist.sys.ohc.apiversion")
        )
        return apiVersions.any { apv ->
            val version = apv?.toIntOrNull()
            // Only a numeric value of 10 or more counts: "12" passes, while "9", "abc" and null do
            // not.
            version != null && version >= 10
        }
    }

    private fun isHarmonyByProps(): Boolean {
        if (hasHarmonyApiVersion()) {
            return true
        }

        // filterNotNull drops unset properties and blank Build fields, so only real text reaches
        // the check below.
        val props = listOf(
            getSystemProperty("hw_sc.build.platform.version"),
            getSystemProperty("hw_sc.build.os.version"),
            getSystemProperty("hw_sc.build.os.name"),
            getSystemProperty("ro.product.os.name"),
            getSystemProperty("ro.build.display.id"),
            getSystemProperty("ro.build.version.harmony"),
            Build.DISPLAY.takeIf { !it.isNullOrBlank() },
            Build.FINGERPRINT.takeIf { !it.isNullOrBlank() }
        ).filterNotNull()

        return props.any { prop ->
            if (prop.contains("NEXT", ignoreCase = true)) return@any true
            val version = parseHarmonyVersion(prop)
            version >= 5
        }
    }

    private fun isHuaweiDevice(): Boolean {
        // Null Build fields become empty strings, so startsWith simply returns false.
        val manufacturer = Build.MANUFACTURER ?: ""
        val brand = Build.BRAND ?: ""
        return manufacturer.startsWith("HUAWEI", ignoreCase = true)
                || manufacturer.startsWith("HONOR", ignoreCase = true) // 荣耀品牌也包括在内
                || brand.startsWith("HUAWEI", ignoreCase = true)
                || brand.startsWith("HONOR", ignoreCase = true)
    }

    /**
     * 检测是否运行在容器环境
     */
    private fun isInContainer(): Boolean {
        // 检查 /proc/self/cgroup 中的 cgroup 路径
        try {
            // The text is lowercased, so matching ignores case. A read failure lands in the empty
            // catch and the method returns false.
            val cgroupContent = File("/proc/self/cgroup").readText().lowercase()
            return cgroupContent.contains("isulad") ||
                    cgroupContent.contains("zhuoyi") ||
                    cgroupContent.contains("zhuoyitong") ||
                    cgroupContent.contains("/lxc/")
        } catch (_: Exception) {
        }

        return false
    }

    /**
     * 从版本号字符串中提取主版本号（如 "OpenHarmony 5.1.1" -> 5）
     */
    private fun parseHarmonyVersion(versionString: String): Int {
        // Blank input returns -1, which callers treat as "no version".
        if (versionString.isBlank()) return -1

        // 匹配 "HarmonyOS 5.x.x" 或 "OpenHarmony 5.x.x"
        val harmonyMatch =
            Regex("(?:HarmonyOS|OpenHarmony)[^\\d]*(\\d+)", RegexOption.IGNORE_CASE)
                .find(versionString)
        // Matches the name, then any non-digits, then digits: "OpenHarmony 5.1.1" and
        // "HarmonyOS-4.0" give 5 and 4.
        if (harmonyMatch != null) {
            harmonyMatch.groupValues.getOrNull(1)?.toIntOrNull()?.let { return it }
        }

        // 匹配纯 OpenHarmony 格式: "OpenHarmony-5.0.6.202-nosp-hi3516dv300"
        val openHarmonyPattern = Regex("OpenHarmony-(\\d+)", RegexOption.IGNORE_CASE)
        val openHarmonyMatch = openHarmonyPattern.find(versionString)
        if (openHarmonyMatch != null) {
            openHarmonyMatch.groupValues.getOrNull(1)?.toIntOrNull()?.let { return it }
        }

        // 匹配纯数字版本: "5.1.1"
        if (versionString.contains("Harmony", ignoreCase = true) ||
            versionString.contains("OpenHarmony", ignoreCase = true)
        ) {
            // Reached only when the name appears without digits after it. For "5.1.1 Harmony", the
            // number before the first dot gives 5.
            val simpleMatch = Regex("(\\d+)\\.\\d+(?:\\.\\d+)?").find(versionString)
            if (simpleMatch != null) {
                return simpleMatch.groupValues.getOrNull(1)?.toIntOrNull() ?: -1
            }
        }

        // Text with no recognised version, such as a fingerprint that never mentions Harmony,
        // gives -1.
        return -1
    }

    /**
     * 检测是否为 HarmonyOS 设备（结果会缓存）
     *
     * 检测逻辑：
     * - 必须是 HUAWEI/HONOR 设备，且不存在 ro.build.version.emui
     * - 通过 hw_sc.build.* 等系统属性、容器环境或 Build.DISPLAY 判断
     *
     * @return true 表示是 HarmonyOS 设备，false 表示不是或无法判断
     */
    fun isHarmonyOs(): Boolean {
        // After the first call, detection never runs again and the cached answer is returned.
        cachedHarmonyResult?.let { return it }
        return detectHarmonyOs().also { cachedHarmonyResult = it }
    }
}
