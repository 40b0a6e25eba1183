/*
 * Stores each user's list of saved devices as one JSON string in a SharedPreferences file chosen
 * per user, alongside a shared global_config file. Every access through userPreferences resolves
 * the user key again and reuses a cached SharedPreferences instance for that key. Each change
 * reads the whole list with getDevices, edits entries in memory, and writes the whole list back
 * through Gson and DeviceObject. migrateDevices fills an empty current-user file from an older
 * token-named file or from global_config. init must run before putGlobalBoolean or
 * getGlobalBoolean, which use the lateinit field.
 */
package com.gartaria.live.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.gartaria.live.bean.entity.device.DeviceEntity
import com.gartaria.live.bean.entity.device.DeviceObject
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ui.BaseApplication
import dao.impl.DatabaseHolder

object DevicePrefs {
    /**
     * This is set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var globalPreferences: SharedPreferences
    /**
     * Maps a user key to its opened preferences, so repeated lookups reuse one instance.
     */
    private val preferencesCache = mutableMapOf<String, SharedPreferences>()

    fun init(context: Context) {
        globalPreferences = context.getSharedPreferences("global_config", Context.MODE_PRIVATE)
    }

    private val appContext: Context
        get() = BaseApplication.appContext()

    private val userPreferences: SharedPreferences
        get() = getPreferencesForUser(resolveUserKey())

    private fun getPreferencesForUser(userKey: String?): SharedPreferences {
        val context = appContext
        // Null or blank keys share the anonymous file.
        val safeUserKey = userKey?.takeIf { it.isNotBlank() } ?: ANONYMOUS_USER_KEY
        return preferencesCache.getOrPut(safeUserKey) {
            context.getSharedPreferences(buildPreferencesName(safeUserKey), Context.MODE_PRIVATE)
        }
    }

    private fun resolveUserKey(): String {
        // The lookup order is session union ID, stored union ID, session token, stored token, then
        // the anonymous key; each value is trimmed and empty ones are skipped.
        val sessionUnionId = UserSession.unionId.trim()
        if (sessionUnionId.isNotEmpty()) return sessionUnionId

        // 会话中没有时从数据库读取
        val unionId = DatabaseHolder.database.getUserInfoDao().queryUserInfo()?.unionId?.trim().orEmpty()
        if (unionId.isNotEmpty()) return unionId

        val sessionToken = UserSession.token.trim()
        if (sessionToken.isNotEmpty()) return sessionToken

        return DatabaseHolder.database.getUserInfoDao().queryUserInfo()?.token?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: ANONYMOUS_USER_KEY
    }

    /**
     * The file name holds the key's hashCode, not the key itself; for example, a hash of -12345
     * gives "user_config_-12345".
     */
    private fun buildPreferencesName(userKey: String): String = "$USER_PREFS_PREFIX${userKey.hashCode()}"

    private fun saveDevices(deviceList: ArrayList<DeviceEntity?>) {
        userPreferences.edit().putString(
            KEY_DEVICE_LIST,
            Gson().toJson(DeviceObject(deviceList))
        ).apply()
    }

    fun saveDevice(name: String, address: String, type: Int) {
        // Only type 1 moves the device to the front; other types keep their position or are
        // appended.
        upsertDevice(name = name, address = address, type = type, moveToFirst = type == 1)
    }

    fun upsertDevice(
        name: String,
        address: String,
        type: Int,
        moveToFirst: Boolean,
    ) {
        val preferences = userPreferences
        val current = getDevices()
        // Falls back to the trimmed raw name when the parser returns an empty name.
        val resolvedName = DeviceSnParser.resolveDeviceName(name).ifEmpty { name.trim() }
        // Entries match by exact address; a null entry never matches a non-null address.
        val existingIndex = current.indexOfFirst { it?.address == address }
        if (existingIndex != -1) {
            val existing = current[existingIndex]
            // Fields the caller does not pass are carried over; leave defaults to 0 and edition
            // type to 1 when the old entry is null.
            val preservedLeave = existing?.leave ?: 0
            val preservedEditionType = existing?.deviceEditionType ?: 1

            // 电量优先使用已有的有效电量(>0)，其次用服务内存电量
            val existingBattery = existing?.battery ?: 0
            // Example: a stored battery of 0 and a service level of 80 gives 80, while a stored 55
            // stays 55 whatever the service reports.
            val bestBattery = when {
                existingBattery > 0 -> existing?.battery                                       // 已有有效电量优先
                EcgManager.batteryLevel() > 0 -> EcgManager.batteryLevel()   // 服务内存有电量次之
                else -> existing?.battery                                                      // 都没有:保留旧值
            }

            // Removing the entry and reinserting it at the same index keeps its position when
            // moveToFirst is false; content and isSelected are reset either way.
            current.removeAt(existingIndex)
            val updated = DeviceEntity(
                name = resolvedName,
                battery = bestBattery,
                address = address,
                autoConnect = type,
                content = "",
                isAdd = false,
                isSelected = false,
                leave = preservedLeave,
                deviceEditionType = preservedEditionType
            )
            if (moveToFirst) {
                current.add(0, updated)
            } else {
                current.add(existingIndex, updated)
            }
        } else {
            // The empty-address check applies only to new entries, not to updates of a matched
            // one.
            if (address.isEmpty()) return
            val newEntity = DeviceEntity(
                name = resolvedName,
                battery = null,
                address = address,
                autoConnect = type,
                content = "",
                isAdd = false,
                isSelected = false,
                leave = 0
            )
            if (moveToFirst) {
                current.add(0, newEntity)
            } else {
                // This is the same as appending at the end.
                current.add(current.size, newEntity)
            }
        }
        preferences.edit().putString(
            KEY_DEVICE_LIST,
            Gson().toJson(DeviceObject(current))
        ).apply()
    }

    fun getDevices(): ArrayList<DeviceEntity?> {
        val json = userPreferences.getString(KEY_DEVICE_LIST, null)
        return if (json != null) {
            // A missing key or a null devices field gives a new empty list; callers edit the
            // returned list and then save it whole.
            Gson().fromJson(json, DeviceObject::class.java).devices ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }
    /**
     * Opens the same global_config file as init, but through the application context, so it works
     * before init.
     */
    fun getGlobalPreferences(): SharedPreferences = appContext.getSharedPreferences(
        "global_config",
        Context.MODE_PRIVATE
    )

    fun putGlobalBoolean(key: String, value: Boolean) {
        globalPreferences.edit().putBoolean(key, value).apply()
    }

    fun getGlobalBoolean(key: String, default: Boolean): Boolean = globalPreferences.getBoolean(key, default)

    fun getGlobalDevices(): ArrayList<DeviceEntity?> {
        val json = getGlobalPreferences().getString(KEY_DEVICE_LIST, null)
        return if (json != null) {
            Gson().fromJson(json, DeviceObject::class.java).devices ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }


    fun updateEditionType(
        snNo: String,
        editionType: Int,
    ) {
        val normalizedSn = snNo.trim()
        if (normalizedSn.isEmpty()) return
        // Every matching entry gets the normalized value, and the list is written only if some
        // value actually changed.
        val normalizedLevel = ImageViewHelper.normalizeLevel(editionType)
        val devices = getDevices()
        var hasChanged = false
        devices.forEach {
            // The stored name is compared with the SN through DeviceSnParser, so the name acts as
            // the device's serial here.
            if (it != null && DeviceSnParser.isSameSn(it.name, normalizedSn)) {
                if (it.deviceEditionType != normalizedLevel) {
                    it.deviceEditionType = normalizedLevel
                    hasChanged = true
                }
            }
        }
        if (hasChanged) {
            saveDevices(devices)
        }
    }

    fun updateLeave(
        snNo: String,
        leave: Int,
    ) {
        val normalizedSn = snNo.trim()
        if (normalizedSn.isEmpty()) return
        val devices = getDevices()
        var hasChanged = false
        devices.forEach {
            if (it != null && DeviceSnParser.isSameSn(it.name, normalizedSn)) {
                // Uses the same match-and-write-on-change logic as updateEditionType, but stores
                // leave as given, without normalizing it.
                if (it.leave != leave) {
                    it.leave = leave
                    hasChanged = true
                }
            }
        }
        if (hasChanged) {
            saveDevices(devices)
        }
    }

    /**
     * 云端设备列表下发后，同步本地缓存里的 leave / deviceEditionType 字段，
     * 以云端下发的值覆盖本地值。
     */
    fun syncRemoteDevices(remoteDevices: List<com.gartaria.live.bean.entity.homepage.DeviceEntity>) {
        val preferences = userPreferences
        val deviceList = getDevices()
        val updated = ArrayList<DeviceEntity?>()

        // SN → 云端 leave 映射
        val leaveBySn = remoteDevices.mapNotNull { remote ->
            val sn = DeviceSnParser.canonicalSn(remote.snNo)
            val leave = DeviceLevelHelper.extractDeviceLevel(remote.deviceLevelVo)
            // Only remote entries with a non-blank SN and a non-null level enter the map; for a
            // repeated SN, toMap keeps the last remote entry.
            if (sn.isNotBlank() && leave != null) sn to leave else null
        }.toMap()

        // SN → 云端 planLevel 映射
        val planLevelBySn = remoteDevices.mapNotNull { remote ->
            val sn = DeviceSnParser.canonicalSn(remote.snNo).ifBlank { return@mapNotNull null }
            // planLevel is taken for every remote entry with a non-blank SN, whether or not its
            // level was found.
            sn to remote.planLevel
        }.toMap()

        deviceList.forEach { entity ->
            if (entity != null) {
                // Local entries are matched by the canonical SN of their name; entries with no SN
                // and null entries are kept unchanged, in their original order.
                val sn = DeviceSnParser.canonicalSn(entity.name)
                if (sn.isNotEmpty()) {
                    // 以云端 leave 覆盖本地值
                    leaveBySn[sn]?.let { entity.leave = it }
                    // 以云端 planLevel 覆盖本地 deviceEditionType
                    planLevelBySn[sn]?.let { entity.deviceEditionType = it }
                }
            }
            updated.add(entity)
        }

        // The list is written back even when no entry changed.
        saveDevices(updated)
    }

    /**
     * 将旧 token 对应的 SP 或全局 global_config 中的设备列表迁移到当前用户的 SP，
     * 从全局迁移后清理 global_config 的 device_list 键。
     */
    fun migrateDevices() {
        val currentKey = resolveUserKey()
        // Anonymous sessions never receive migrated data.
        if (currentKey == ANONYMOUS_USER_KEY) return

        val currentPrefs = getPreferencesForUser(currentKey)
        // 当前用户 SP 已有数据则不迁移
        val existingData = currentPrefs.getString(KEY_DEVICE_LIST, null)
        // A non-blank stored list in the current file means migration is done or not needed.
        if (existingData != null && existingData.isNotBlank()) {
            return
        }

        // 尝试从旧 token 的 SP 迁移
        val oldToken = UserSession.token.trim().ifEmpty {
            DatabaseHolder.database.getUserInfoDao().queryUserInfo()?.token?.trim().orEmpty()
        }
        // When the current key is the token itself, the old file is the same file, so this source
        // is skipped.
        if (oldToken.isNotEmpty() && oldToken != currentKey) {
            val oldPrefs = appContext.getSharedPreferences(buildPreferencesName(oldToken), Context.MODE_PRIVATE)
            val oldData = oldPrefs.getString(KEY_DEVICE_LIST, null)
            if (oldData != null && oldData.isNotBlank()) {
                // The raw JSON is copied as is, and the old token file keeps its copy.
                currentPrefs.edit().putString(KEY_DEVICE_LIST, oldData).apply()
                return
            }
        }

        // 全局 device_list 作为最终兜底
        val globalDevices = getGlobalDevices()
        if (globalDevices.isNotEmpty()) {
            currentPrefs.edit().putString(KEY_DEVICE_LIST, Gson().toJson(DeviceObject(globalDevices))).apply()
            // The global key is removed after copying, so the same list is not copied into another
            // user's file later.
            getGlobalPreferences().edit().remove(KEY_DEVICE_LIST).apply()
        }
    }

    private const val KEY_DEVICE_LIST = "device_list"
    private const val USER_PREFS_PREFIX = "user_config_"
    /**
     * This key names the shared fallback file; migrateDevices does nothing while it is the current
     * key.
     */
    private const val ANONYMOUS_USER_KEY = "anonymous"
}
