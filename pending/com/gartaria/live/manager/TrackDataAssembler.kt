/*
 * Builds one tracking record per call: assembleTrackData merges the caller's module, operation and
 * extra map with device details from DeviceInfoCollector, the app's package name and version, a
 * proxy check and an NFC check, then stamps the current time. The extra map is serialized to JSON
 * text so the record carries it as a single string. The object holds no state, so calls need no
 * particular order.
 */
package com.gartaria.live.manager

import android.content.Context
import android.nfc.NfcAdapter
import com.google.gson.Gson
import com.gartaria.live.bean.model.TrackModel
import com.gartaria.live.utils.GlobalUtil

object TrackDataAssembler {

    /**
     * 组装全量埋点字段
     */
    fun assembleTrackData(
        context: Context,
        module: String,
        op: String,
        etc: Map<String, Any> = emptyMap()
    ): TrackModel {
        // base is a string map, and each key read from it below falls back to a default such as
        // "Android", "" or "unknown" when absent.
        val base = DeviceInfoCollector.getDeviceBaseInfo(context)
        // With the default empty map, Gson writes "{}", so etcJson is never blank text.
        val etcStr = Gson().toJson(etc)

        return TrackModel(
            // 功能模块
            modId = module,
            // 操作业务
            op = op,
            // 扩展字段（业务单独放）
            etcJson = etcStr,
            // 包名
            packageName = context.packageName,
            // 版本
            appVer = getAppVersion(context),
            // 系统
            os = base["os"] ?: "Android",
            // 系统版本
            osVer = base["system_version"] ?: "",
            // 网络类型
            netType = base["network_type"] ?: "unknown",
            // 是否使用代理
            usingProxy = isUsingProxy(),
            // 内存
            memoryInfo = base["memory_info"] ?: "",
            // 是否有NFC
            hasNfc = hasNFC(context),
            // 时间戳
            timestamp = System.currentTimeMillis()
        )
    }

    /**
     * 检查设备是否支持NFC
     *
     * @return Boolean 是否支持NFC
     */
    private fun hasNFC(context: Context):Boolean{
        // getDefaultAdapter returns null on devices without NFC hardware, so null means
        // unsupported.
        val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
        return nfcAdapter != null
    }

    // ===================== 底层工具方法 =====================
    private fun getAppVersion(context: Context): String {
        // Any package lookup failure yields an empty version instead of an exception, so
        // assembling the record does not fail on this field.
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
    }

    private fun getUserId(context: Context): String {
        return GlobalUtil.getUserToken()
    }

    private fun isUsingProxy(): Boolean {
        return try {
            // Only the http.proxyHost system property is read; a null or empty value counts as no
            // proxy.
            val proxy = System.getProperty("http.proxyHost")
            !proxy.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

}
