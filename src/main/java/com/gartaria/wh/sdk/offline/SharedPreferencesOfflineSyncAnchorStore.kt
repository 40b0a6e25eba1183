/*
 * Persists offline sync anchors per device in a private SharedPreferences file. Each anchor holds
 * the last sequence, the last time and the device SN, and is stored under one normalized storage
 * key. A read by SN that finds no baseline falls back to the MAC-keyed record with the highest
 * sequence for the same SN, then writes that record under the SN key. All public calls pass
 * through normalizeKey, so MAC and SN inputs in different formats reach the same entries.
 */
package com.gartaria.wh.sdk.offline

import android.content.Context
import android.content.SharedPreferences
import com.gartaria.wh.sdk.offline.BleDeviceSnCodec.looksLikeMacStorageKey
import com.gartaria.wh.sdk.offline.BleDeviceSnCodec.macToStorageKey
import com.gartaria.wh.sdk.offline.BleDeviceSnCodec.resolveApiSn
import com.gartaria.wh.sdk.offline.BleDeviceSnCodec.toStorageKey
import java.util.Locale

internal class SharedPreferencesOfflineSyncAnchorStore(
    context: Context,
) : OfflineSyncAnchorStore {

    /**
     * Each device uses three entries in this one file: its storage key prefixed with seq_, time_
     * and sn_.
     */
    private val preferences: SharedPreferences = context.applicationContext.getSharedPreferences(
        "ecg_sdk_offline_anchor",
        Context.MODE_PRIVATE,
    )

    /**
     * After a migration the copied anchor lives under the SN key, so later reads return it
     * directly without scanning.
     */
    override fun read(deviceKey: String): OfflineSyncAnchor {
        val storageKey = normalizeKey(deviceKey)
        val direct = readDirect(storageKey)
        if (direct.hasBaseline) return direct
        // deviceKey 已是 MAC storage key 时，不从同一 SN 的其他蓝牙地址迁移基线。
        if (looksLikeMacStorageKey(storageKey)) return direct

        // When no MAC record matches, the empty direct anchor is returned and nothing is written.
        val baseline = findBaselineAnchor(storageKey) ?: return direct
        // The found SN is kept, and only a blank one is replaced by the storage key.
        val migrated = baseline.copy(deviceSn = baseline.deviceSn.ifBlank { storageKey })
        writeDirect(storageKey, migrated)
        return migrated
    }

    /**
     * Overwrites all three values for the normalized key; nothing is merged with the old anchor.
     */
    override fun write(deviceKey: String, anchor: OfflineSyncAnchor) {
        writeDirect(normalizeKey(deviceKey), anchor)
    }

    /**
     * Keeps the sequence and time and blanks only the SN, so the record no longer carries its
     * previous SN.
     */
    override fun clearDeviceSn(deviceKey: String) {
        val storageKey = normalizeKey(deviceKey)
        val anchor = readDirect(storageKey)
        writeDirect(storageKey, anchor.copy(deviceSn = ""))
    }

    /**
     * Absent entries read as 0L, 0L and an empty SN.
     */
    internal fun readDirect(storageKey: String): OfflineSyncAnchor {
        return OfflineSyncAnchor(
            lastSyncedSeq = preferences.getLong(seqKey(storageKey), 0L),
            lastSyncedTimeMs = preferences.getLong(timeKey(storageKey), 0L),
            deviceSn = preferences.getString(snKey(storageKey), "").orEmpty(),
        )
    }

    /**
     * apply() writes to disk asynchronously, but the new values are visible at once to later
     * readDirect calls on this instance.
     */
    internal fun writeDirect(storageKey: String, anchor: OfflineSyncAnchor) {
        preferences.edit()
            .putLong(seqKey(storageKey), anchor.lastSyncedSeq)
            .putLong(timeKey(storageKey), anchor.lastSyncedTimeMs)
            .putString(snKey(storageKey), anchor.deviceSn)
            .apply()
    }

    // 在按 MAC 存储的记录中查找属于同一 SN、序号最大的基线
    private fun findBaselineAnchor(snStorageKey: String): OfflineSyncAnchor? {
        var best: OfflineSyncAnchor? = null
        // Only seq_ keys are scanned; the rest of each key is the storage key that its time_ and
        // sn_ entries share.
        for (fullKey in preferences.all.keys) {
            if (!fullKey.startsWith("seq_")) continue
            val itemStorageKey = fullKey.removePrefix("seq_")
            if (!looksLikeMacStorageKey(itemStorageKey)) continue

            val anchor = readDirect(itemStorageKey)
            if (!anchor.hasBaseline) continue
            // The stored SN goes through the same resolveApiSn and toStorageKey path as
            // normalizeKey, so both sides are compared in one form.
            val itemSnKey = toStorageKey(resolveApiSn(anchor.deviceSn))
            if (itemSnKey != snStorageKey) continue

            // The comparison is strictly greater-than, so on equal sequences the record met first
            // in the map's iteration stays.
            if (best == null || anchor.lastSyncedSeq > best.lastSyncedSeq) {
                best = anchor
            }
        }
        return best
    }

    private fun seqKey(storageKey: String): String = "seq_$storageKey"

    private fun timeKey(storageKey: String): String = "time_$storageKey"

    private fun snKey(storageKey: String): String = "sn_$storageKey"

    /**
     * A separator means a MAC, so "aa:bb:cc:dd:ee:ff" goes to macToStorageKey. A 12-character key
     * that already looks like a MAC is only uppercased. Anything else is resolved as an SN.
     */
    private fun normalizeKey(raw: String): String {
        val trimmed = raw.trim()
        if (trimmed.contains(':') || trimmed.contains('-')) {
            return macToStorageKey(trimmed)
        }
        if (looksLikeMacStorageKey(trimmed) && trimmed.length == 12) {
            return trimmed.uppercase(Locale.ROOT)
        }
        return toStorageKey(resolveApiSn(trimmed))
    }

    companion object
}
