/*
 * Builds a readable report of offline-sync anchors for one device. Each anchor is read from a
 * SharedPreferences-backed store, keyed either by an encoded canonical SN or by a MAC address.
 * buildAnchorReport always lists the SN anchor and the connected-MAC bucket. When the SN matches a
 * saved device record, it also lists that record's MAC bucket and whether the two MACs agree.
 * logAnchors joins the lines with " | " and logs them under "ANCHOR_MAC". No state is kept between
 * calls, and each anchor read builds a new store.
 */
package com.gartaria.live.ecg.offline

import android.content.Context
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.wh.sdk.offline.BleDeviceSnCodec
import com.gartaria.wh.sdk.offline.OfflineSyncAnchor
import com.gartaria.wh.sdk.offline.SharedPreferencesOfflineSyncAnchorStore
import java.util.Locale

/**
 * 旧版 MAC 分桶锚点（仅诊断 / 迁移参考，离线探测已按 SN 锚点）。
 */
object AnchorDiagnostics {

    /**
     * Public entry to findBoundMac, which is otherwise private.
     */
    fun lookupBoundMac(apiSn: String): String? = findBoundMac(apiSn)

    fun buildAnchorReport(
        context: Context,
        connectedMac: String,
        apiSn: String,
    ): List<String> {
        val lines = mutableListOf<String>()
        val sn = apiSn.trim()

        if (sn.isNotEmpty()) {
            // The SN is canonicalized before encoding, so SN spellings that canonicalize alike
            // read the same anchor.
            val snKey = BleDeviceSnCodec.toStorageKey(DeviceSnParser.canonicalSn(sn))
            lines += describeAnchor(context, snKey, "按SN锚点（SDK 主键）")
        } else {
            lines += "按SN锚点: —（SN 为空，SDK 暂用当前 MAC）"
        }

        // The connected-MAC bucket is reported even when the SN is empty; a blank MAC becomes a
        // "no key" line instead of a store read.
        lines += describeAnchor(context, connectedMac, "当前连接MAC桶（旧/诊断）")

        // Without an SN there is no device record to look up, so the report ends after two lines.
        if (sn.isEmpty()) {
            return lines
        }

        val boundMac = findBoundMac(sn)
        if (boundMac.isNullOrBlank()) {
            lines += "列表绑定MAC桶: —（未找到绑定记录）"
            return lines
        }

        lines += describeAnchor(context, boundMac, "列表绑定MAC桶（旧/诊断）")
        // Matching ignores case and colons, so "aa:bb:cc:dd:ee:ff" and "AABBCCDDEEFF" count as the
        // same MAC.
        val macsMatch = macsMatch(connectedMac, boundMac)
        lines += "MAC是否一致: ${if (macsMatch) "是" else "否"}"
        if (!macsMatch) {
            lines += "说明: 离线探测已按 SN 读锚点；MAC 桶仅作迁移/诊断"
        }
        return lines
    }

    private fun readAnchor(context: Context, deviceKey: String): OfflineSyncAnchor {
        val store = SharedPreferencesOfflineSyncAnchorStore(context.applicationContext)
        return store.read(deviceKey)
    }

    fun describeAnchor(
        context: Context,
        deviceKey: String,
        label: String,
    ): String {
        val key = deviceKey.trim()
        // A blank key returns a placeholder line without reading the store.
        if (key.isEmpty()) {
            return "$label: —（无键）"
        }
        val anchor = readAnchor(context, key)
        // hasBaseline is printed as 1 or 0, giving for example "label=KEY → seq=12 time=…
        // hasBaseline=1".
        return "$label=$key → seq=${anchor.lastSyncedSeq} time=${anchor.lastSyncedTimeMs} hasBaseline=${if (anchor.hasBaseline) 1 else 0}"
    }

    fun macsMatch(a: String, b: String): Boolean {
        val left = normalizeMac(a).replace(":", "")
        val right = normalizeMac(b).replace(":", "")
        // Two empty inputs compare equal as strings, but this returns false, so a missing MAC
        // never counts as a match.
        return left.isNotEmpty() && left == right
    }

    fun logAnchors(context: Context, connectedMac: String, apiSn: String) {
        val lines = buildAnchorReport(context, connectedMac, apiSn)
        val line = lines.joinToString(" | ")
        OfflineSyncDiagnostics.logDecision("ANCHOR_MAC", line)
    }

    /** 取第一个 SN 匹配的设备记录的地址（该记录无地址时返回 null）。 */
    private fun findBoundMac(apiSn: String): String? {
        val target = DeviceSnParser.canonicalSn(apiSn)
        val match = DevicePrefs.getDevices()
            .firstOrNull { entity ->
                if (entity == null) return@firstOrNull false
                // A record matches if its name canonicalizes to the target SN, or else if isSameSn
                // accepts it; null records are skipped.
                val nameCanonical = DeviceSnParser.canonicalSn(entity.name)
                (nameCanonical.isNotEmpty() && nameCanonical == target) ||
                    DeviceSnParser.isSameSn(entity.name, apiSn)
            }
        // Only the first match is used, and a blank address gives null, so the report then ends
        // with the "not found" line.
        return match?.address?.trim()?.takeIf { it.isNotEmpty() }
    }

    private fun normalizeMac(mac: String): String =
        mac.trim().uppercase(Locale.ROOT)
}
