package com.gartaria.live.utils.hawk

import com.orhanobut.hawk.Hawk
import java.io.Serializable

/**
 * Every method reads or writes the one process-wide Hawk store, so Hawk must be initialised before
 * any call.
 */
object HawkUtils {
    /**
     * 将键值对存储到SharedPreferences中
     *
     * @param key 键
     * @param value 值
     */
    fun put(key: String, value: String) {
        Hawk.put(key, value)
    }

    /**
     * 将键值对存储到SharedPreferences中
     *
     * @param key 键
     * @param value 值
     */
    fun putStringList(key: String, value: List<String>) {
        // Copying into an ArrayList stores a concrete serialisable list whatever list type is
        // passed. Later changes to the caller's list are not saved.
        Hawk.put(key, ArrayList(value))
    }

    /**
     * 将键值对存储到SharedPreferences中
     *
     * @param key 键
     * @param value 值
     */
    fun putDoubleList(key: String, value: List<Double>) {
        Hawk.put(key, ArrayList(value))
    }

    /**
     * 将键值对存储到SharedPreferences中
     *
     * @param key 键
     * @param value 值
     */
    fun put(key: String, value: Int) {
        Hawk.put(key, value)
    }

    /**
     * 将键值对存储到SharedPreferences中
     *
     * @param key 键
     * @param value 值
     */
    fun put(key: String, value: Long) {
        Hawk.put(key, value)
    }

    /**
     * 将键值对存储到SharedPreferences中
     *
     * @param key 键
     * @param value 值
     */
    fun put(key: String, value: Boolean) {
        Hawk.put(key, value)
    }

    /**
     * 将键值对存储到SharedPreferences中
     *
     * @param key 键
     * @param value 值
     */
    fun put(key: String, value: Float) {
        Hawk.put(key, value)
    }

    fun put(key: String, value: Double) {
        Hawk.put(key, value)
    }

    /**
     * 将键值对存储到SharedPreferences中
     *
     * @param key 键
     * @param value 值
     */
    fun <T : Serializable> put(key: String, value: T) {
        // Strings and numbers resolve to the typed overloads above. This one takes any other
        // Serializable value.
        Hawk.put(key, value)
    }

    /**
     * 获取保存在SharedPreferences中的String数据，
     *
     * @param key 要获取数据的key
     * @return key对应的value值，如果没有取得到，则返回默认值
     */
    fun getString(key: String, default: String = ""): String {
        // The default is returned only when nothing is stored under the key. A value of another
        // type stored there fails the cast with ClassCastException.
        return Hawk.get(key, default)
    }

    /**
     * 获取保存在SharedPreferences中的String列表数据，
     *
     * @param key 要获取数据的key
     * @return key对应的value值，如果没有取得到，则返回默认值
     */
    fun getStringList(key: String, default: List<String> = listOf()): MutableList<String> {
        // The returned list is a fresh copy, so editing it changes nothing stored until
        // putStringList is called again.
        return Hawk.get<List<String>>(key, default).toMutableList()
    }

    /**
     * 获取保存在SharedPreferences中的Double列表数据，
     *
     * @param key 要获取数据的key
     * @return key对应的value值，如果没有取得到，则返回默认值
     */
    fun getDoubleList(key: String, default: List<Double> = listOf()): MutableList<Double> {
        return Hawk.get<List<Double>>(key, default).toMutableList()
    }

    /**
     * 获取保存在SharedPreferences中的int数据，
     *
     * @param key 要获取数据的key
     * @return key对应的value值，如果没有取得到，则返回默认值
     */
    fun getInt(key: String, default: Int = 0): Int {
        // No numeric conversion is done. A Long stored by put(key, Long) cannot be read back as
        // Int.
        return Hawk.get(key, default)
    }

    /**
     * 获取保存在SharedPreferences中的Long数据，
     *
     * @param key 要获取数据的key
     * @return key对应的value值，如果没有取得到，则返回默认值
     */
    fun getLong(key: String, default: Long = 0L): Long {
        return Hawk.get(key, default)
    }

    /**
     * 获取保存在SharedPreferences中的Boolean数据，
     *
     * @param key 要获取数据的key
     * @return key对应的value值，如果没有取得到，则返回默认值
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return Hawk.get(key, default)
    }

    /**
     * 获取保存在SharedPreferences中的Float数据，
     *
     * @param key 要获取数据的key
     * @return key对应的value值，如果没有取得到，则返回默认值
     */
    fun getFloat(key: String, default: Float = 0f): Float {
        return Hawk.get(key, default)
    }

    /**
     * 获取保存在SharedPreferences中的Double数据，
     *
     * @param key 要获取数据的key
     * @return key对应的value值，如果没有取得到，则返回默认值
     */
    fun getDouble(key: String, default: Double = 0.0): Double {
        return Hawk.get(key, default)
    }

    /**
     * 获取保存在SharedPreferences中的Object数据，
     *
     * @param key 要获取数据的key
     * @return key对应的value值，如果没有取得到，则返回默认值
     */
    fun <T : Serializable?> getObject(key: String, serializable: T? = null): T? {
        // Returns null when the key is absent and no default is given.
        return Hawk.get(key, serializable)
    }

    /**
     * 判断SharedPreferences中是否包含存放的key对应的值。
     *
     * @param key 的key
     * @return 存在true, exists = true
     */
    operator fun contains(key: String): Boolean {
        // As an operator this allows `key in HawkUtils`.
        return Hawk.contains(key)
    }

    /**
     * 将保存在SharedPreferences中以key为键的值移除掉
     *
     * @param key 键
     */
    fun delete(key: String) {
        Hawk.delete(key)
    }

    /**
     * 清空SharedPreferences保存数据
     */
    fun clear() {
        // Removes every entry in the Hawk store, not only keys from HawkConstant.
        Hawk.deleteAll()
    }
}
