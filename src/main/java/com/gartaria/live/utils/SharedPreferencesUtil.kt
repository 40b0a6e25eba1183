/*
 * Stores per-user data, chiefly a Gson-encoded device list, in SharedPreferences files named
 * NAME_PREFIX plus the user token's hashCode, and keeps cross-user values in a separate
 * global_config file. Per-user reads and writes resolve GlobalUtil.userToken through
 * getCurrentUserPreferences to an instance cached in userPreferencesMap. Device edits read the
 * whole list with getDeviceInfo, change it in memory and write it back under DEVICE_LIST. init
 * must run before the global bean methods, and everything else takes its context from
 * BaseApplication.getInstance().
 */
package com.gartaria.live.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.gartaria.live.bean.entity.device.DeviceEntity
import com.gartaria.live.bean.entity.device.DeviceObject
import com.gartaria.live.ui.BaseApplication
import java.io.File
import java.lang.reflect.Type

/**
 * 共享参数（多账号隔离）
 *
 *  功能：支持多账号数据隔离，使用 user_config_${userToken.hashCode()} 文件名分隔不同用户数据
 *
 */
object SharedPreferencesUtil {

    /**
     * This is lateinit, so calling saveGlobalBean or getGlobalBean before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var globalPreferences: SharedPreferences
    const val NAME_PREFIX = "user_config_"
    const val DEVICE_LIST = "device_list"

    fun init(context: Context) {
        globalPreferences = context.getSharedPreferences("global_config", Context.MODE_PRIVATE)
    }

    // 用户特定的 SharedPreferences 实例缓存
    private val userPreferencesMap = mutableMapOf<String, SharedPreferences>()
    
    /**
     * 获取 Application context
     */
    private fun getContext(): Context {
        return BaseApplication.getInstance()
    }

    /**
     * 系统存放 SharedPreferences 文件的目录
     */
    private fun getSharedPrefsDir(context: Context): File {
        return File(context.applicationInfo.dataDir, "shared_prefs")
    }
    
    /**
     * 获取用户特定的 SharedPreferences 实例
     * @param userToken 用户令牌，如果为 null 则按 "anonymous" 处理
     */
    private fun getUserPreferences(userToken: String?): SharedPreferences {
        val context = getContext()
        // A null token falls back to "anonymous", so all logged-out data shares one file.
        val key = userToken ?: "anonymous"
        
        // The cache is keyed by the raw token, but the file is named by the token's hashCode:
        // token "abc" hashes to 96354 and opens user_config_96354.
        return userPreferencesMap.getOrPut(key) {
            val spName = NAME_PREFIX + key.hashCode()
            context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        }
    }
    
    /**
     * 获取当前用户的 SharedPreferences 实例
     */
    private fun getCurrentUserPreferences(): SharedPreferences {
        return getUserPreferences(GlobalUtil.userToken)
    }
    
    /**
     * 清除指定用户的数据
     */
    fun clearUserData(userToken: String) {
        // Clearing with apply empties the contents asynchronously but leaves the XML file on disk.
        userPreferencesMap.remove(userToken)
        val context = getContext()
        
        val fileName = NAME_PREFIX + userToken.hashCode()
        val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        prefs.edit().clear().apply()
    }
    
    /**
     * 清除当前用户的数据
     */
    fun clearCurrentUserData() {
        // Does nothing when there is no token, so data stored under "anonymous" stays.
        GlobalUtil.userToken?.let { clearUserData(it) }
    }
    
    /**
     * 获取当前用户的设备列表
     */
    fun getCurrentDeviceList(): ArrayList<DeviceEntity?> {
        return getDeviceInfo()
    }
    
    /**
     * 清除所有用户数据
     */
    fun clearAllUserData() {
        val context = getContext()
        val sharedPrefsDir = getSharedPrefsDir(context)
        // listFiles gives null when the directory is missing or unreadable, and the method then
        // returns without touching the cache.
        val preferenceFiles = sharedPrefsDir.listFiles { file ->
            file.name.startsWith(NAME_PREFIX) && file.name.endsWith(".xml")
        } ?: return
        
        for (file in preferenceFiles) {
            // commit empties any live in-memory instance for that name synchronously before its
            // file is deleted.
            context.getSharedPreferences(file.nameWithoutExtension, Context.MODE_PRIVATE)
                .edit().clear().commit()
            file.delete()
        }
        
        // The cache is emptied last so later calls reopen the files.
        userPreferencesMap.clear()
    }
    
    /**
     * 添加或更新设备信息
     *
     * @param name 设备名称
     * @param address 设备地址
     * @param status 连接状态
     * @param addToTop 是否添加到顶部
     */
    @JvmOverloads
    fun addOrUpdateDevice(name: String, address: String, status: Int, addToTop: Boolean = status == 1) {
        // addToTop defaults to true only when status is 1.
        val sharedPreferences = getCurrentUserPreferences()
        val deviceList = getDeviceInfo()

        // 检查地址是否匹配
        val existingIndex = deviceList.indexOfFirst { it?.address == address }

        // A matched entry keeps its leave value and is rebuilt from the arguments. With [A, B, C]
        // and B updated, addToTop false keeps [A, B, C], while true gives [B, A, C].
        if (existingIndex != -1) {
            // 提取当前设备的 leave 状态
            val currentLeave = deviceList[existingIndex]?.leave ?: 0
            // 删除旧设备
            deviceList.removeAt(existingIndex)
            // 添加新设备，并设置 leave 状态为当前状态
            val updatedDevice = DeviceEntity(name, address, status, 0, "", false, currentLeave)
            if (addToTop) {
                // 添加到顶部
                deviceList.add(0, updatedDevice)
            } else {
                // 保持在原位置
                deviceList.add(existingIndex, updatedDevice)
            }
        } else {
            // An empty address never adds a new entry.
            if (address.equals("")) return
            // 如果地址不匹配，则添加新设备到指定位置
            val newDevice = DeviceEntity(name, address, status, null, "", false, 0)
            if (addToTop) {
                // 添加到顶部（index 0）
                deviceList.add(0, newDevice)
            } else {
                // 添加到底部
                deviceList.add(newDevice)
            }
        }
        // The whole list is reserialized, and apply writes it asynchronously.
        val devices = DeviceObject(deviceList)
        val bean = Gson().toJson(devices)
        sharedPreferences.edit().putString(DEVICE_LIST, bean).apply()
    }
    
    /**
     * 从设备名称中提取SN编号
     *
     * @param deviceName 完整的设备名称（如 "格妍仪:AJprd"）
     * @return 提取后的SN编号（如 "AJprd"），如果无冒号则返回原名称
     */
    fun extractSnFromDeviceName(deviceName: String): String {
        // Uses the last colon and trims the rest, so "A:B: C1 " yields "C1".
        return if (deviceName.contains(":")) {
            deviceName.substringAfterLast(":").trim()
        } else {
            deviceName // 无冒号时返回原始值
        }
    }
    
    /**
     * 本地设备数据更新
     */
    fun updateLocalDeviceList(remoteDevices: List<com.gartaria.live.bean.entity.homepage.DeviceEntity>) {
        // The result is unused; this call only caches the current token's instance.
        getCurrentUserPreferences()
        val localDevices = getDeviceInfo()
        val updatedDevices = arrayListOf<DeviceEntity?>()
        
        // 构建远程数据SN集合（自动去空）
        val remoteSnMap = remoteDevices.associateBy { it.snNo ?: "" }
            .mapValues { it.value.deviceLevel }
            .filter { it.key.isNotBlank() } // 过滤无效SN
        
        // remoteSnMap keeps each non-blank snNo with its deviceLevel, and a later remote duplicate
        // wins. Local order is kept, remote-only devices are not added and unmatched local devices
        // keep their leave value.
        for (localDevice in localDevices) {
            // A null entry or a null name gives a null SN, and that device passes through
            // unchanged.
            val currentSn = localDevice?.name?.let(::extractSnFromDeviceName)
            // 仅当SN有效且存在时更新
            if (currentSn != null) {
                // The entity is mutated in place, and the change persists only through
                // saveDeviceList below.
                remoteSnMap[currentSn]?.let { newLevel ->
                    localDevice?.leave = newLevel
                }
            }
            updatedDevices.add(localDevice)
        }
        saveDeviceList(updatedDevices)
    }


    /**
     * 获取设备信息
     */
    fun getDeviceInfo() : ArrayList<DeviceEntity?> {
        // 直接使用对应用户的文件名获取sharedPreferences
        val deviceList = getCurrentUserPreferences().getString(DEVICE_LIST, null)
        // A missing key or a null devices field gives an empty list. Each call returns a new list,
        // so callers' edits reach storage only when saved.
        return if (deviceList != null) {
            Gson().fromJson(deviceList, DeviceObject::class.java).devices ?: ArrayList()
        } else {
            ArrayList()
        }
    }
    
    /**
     * 获取指定用户的设备信息
     */
    fun getDeviceInfoForUser(userToken: String): ArrayList<DeviceEntity?> {
        // Reading another user's list also caches that user's instance in userPreferencesMap.
        val deviceList = getUserPreferences(userToken).getString(DEVICE_LIST, null)
        return if (deviceList != null) {
            Gson().fromJson(deviceList, DeviceObject::class.java).devices ?: ArrayList()
        } else {
            ArrayList()
        }
    }
    
    /**
     * 获取所有用户的设备信息
     * 遍历所有用户的 SharedPreferences 文件，按文件名返回设备列表
     */
    fun getAllDevices(): Map<String, List<DeviceEntity?>> {
        val result = mutableMapOf<String, List<DeviceEntity?>>()
        val context = getContext()
        val sharedPrefsDir = getSharedPrefsDir(context)
        // Result keys are file names like user_config_96354, not tokens, and files with no
        // DEVICE_LIST entry are left out.
        val preferenceFiles = sharedPrefsDir.listFiles { file ->
            file.name.startsWith(NAME_PREFIX) && file.name.endsWith(".xml")
        } ?: return result
        
        for (file in preferenceFiles) {
            val prefsName = file.nameWithoutExtension
            val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            val deviceList = prefs.getString(DEVICE_LIST, null)
            if (deviceList != null) {
                val devices = Gson().fromJson(deviceList, DeviceObject::class.java).devices
                result[prefsName] = devices ?: emptyList()
            }
        }
        
        return result
    }

    /**
     * 保存设备列表到本地
     * @param devices
     */
    private fun saveDeviceList(devices: ArrayList<DeviceEntity?>) {
        // Always targets the current user's file, so the read and the save must happen under the
        // same token.
        val sharedPreferences = getCurrentUserPreferences()
        val deviceObject = DeviceObject(devices)
        val bean = Gson().toJson(deviceObject)
        sharedPreferences.edit().putString(DEVICE_LIST, bean).apply()
    }


    /**
     * 保存bean对象
     *
     * @param key  key
     * @param bean bean
     * @param <T>  类型
    </T> */
    fun <T> saveBean(key: String, bean: T) {
        val shared = getCurrentUserPreferences()
        // A null bean is ignored, which leaves any earlier value in place rather than removing it.
        if (bean != null) {
            shared.edit()
                .putString(key, Gson().toJson(bean)).apply()
        }
    }


    /**
     * 获取bean对象
     *
     * @param key  key
     * @param type type 用来标示String,int等boolean
     * @param <T>  类型
     * @return T 对应类型的值
    </T> */
    fun <T> getBean(key: String, type: Type): T? {
        val shared = getCurrentUserPreferences()
        // The empty default makes a missing key and a stored empty string both return null.
        val string = shared.getString(key, "")
        return if (string == null || string.isEmpty()) {
            null
        } else Gson().fromJson(string, type)
    }

    /**
     * 保存全局 bean 对象（跨用户）
     *
     * @param key  key
     * @param bean bean
     */
    fun saveGlobalBean(key: String, bean: Any) {
        globalPreferences.edit().putString(key, Gson().toJson(bean)).apply()
    }

    /**
     * 获取全局 bean 对象（跨用户）
     *
     * @param key  key
     * @param type type 用来标示String,int等boolean
     * @return T 对应类型的值
     */
    fun <T> getGlobalBean(key: String, type: Type): T? {
        val string = globalPreferences.getString(key, "")
        return if (string.isNullOrEmpty()) null else Gson().fromJson(string, type)
    }

    /**
     * 移除 key
     *
     * @param key key
     */
    fun removeKey(key: String) {
        // Affects only the current user's file, not global_config.
        getCurrentUserPreferences().edit().remove(key).apply()
    }

    /**
     * 获取旧的共享参数
     */
    fun getLegacySharedPreferences(): SharedPreferences {
        // Opens the same file as globalPreferences, so legacy entries sit beside the global beans.
        return getContext().getSharedPreferences("global_config", Context.MODE_PRIVATE)
    }
    
    /**
     * 获取旧的设备信息
     */
    @Deprecated("使用getDeviceInfo()替代，该方法不支持多用户", ReplaceWith("getDeviceInfo()"))
    fun getLegacyDeviceInfo(): ArrayList<DeviceEntity?> {
        // Reads DEVICE_LIST from global_config whatever the current token is.
        val deviceList = getLegacySharedPreferences().getString(DEVICE_LIST, null)
        return if (deviceList != null) {
            Gson().fromJson(deviceList, DeviceObject::class.java).devices ?: ArrayList()
        } else {
            ArrayList()
        }
    }
    
    /**
     * 切换到当前用户的数据
     * 不需要复制数据，直接使用对应用户的文件名获取sharedPreferences
     */
    fun switchToCurrentUser() {

    }

}
