/*
 * Wraps the Hawk key-value store with typed getters and setters. Every call goes straight to Hawk,
 * so Hawk must be initialised before first use. A value read back is whatever was last put under
 * that key, and the supplied default comes back when the key is absent.
 */
package app.storage2

import com.orhanobut.hawk.Hawk
import java.io.Serializable

object SharedPrefs {
    
    fun getBoolean(key: String, default: Boolean): Boolean = 
        Hawk.get(key, default)
    
    fun putBoolean(key: String, value: Boolean) {
        Hawk.put(key, value)
    }
    
    fun contains(key: String): Boolean = Hawk.contains(key)
    
    fun remove(key: String) {
        Hawk.delete(key)
    }
    
    fun getFloat(key: String, default: Float): Float = Hawk.get(key, default)
    
    fun getInt(key: String, default: Int): Int = Hawk.get(key, default)
    
    fun getLong(key: String, default: Long = 0L): Long = Hawk.get(key, default)
    
    /**
     * The default may be null, in which case a missing key yields null.
     */
    fun <T : Serializable> getSerializable(key: String, default: T?): T? = Hawk.get(key, default)
    
    fun getString(key: String, default: String = ""): String = Hawk.get(key, default)
    
    /**
     * Returns a new mutable list copied from the stored list or the default, so changes to it are
     * not saved until putStringList is called.
     */
    fun getStringList(key: String, default: MutableList<String>): MutableList<String> =
        Hawk.get(key, default).toMutableList()
    
    fun putFloat(key: String, value: Float) {
        Hawk.put(key, value)
    }
    
    fun putInt(key: String, value: Int) {
        Hawk.put(key, value)
    }
    
    fun putLong(key: String, value: Long) {
        Hawk.put(key, value)
    }
    
    fun <T : Serializable> putSerializable(key: String, value: T) {
        Hawk.put(key, value)
    }
    
    fun putString(key: String, value: String) {
        Hawk.put<String>(key, value)
    }
    
    fun putStringList(key: String, value: MutableList<String>) {
        // Stores an ArrayList copy, so later edits to the caller's list do not change the saved
        // value.
        Hawk.put(key, ArrayList(value))
    }
}
