/*
 * Keeps parameterless callbacks in a list guarded by this object's monitor and invokes them on
 * demand.
 */
package com.gartaria.live.ecg.ecgmanager

/**
 * 发布 ECG 状态变化回调的轻量注册表。
 */
object EcgListenerRegistry {
    private val listeners = mutableListOf<() -> Unit>()

    @Synchronized
    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun notifyListeners() {
        val copy: List<() -> Unit>
        // 与 add/remove 使用同一把锁，复制后在锁外回调
        synchronized(this) {
            copy = listeners.toList()
        }
        // Runs outside the lock in registration order, so a callback can add or remove listeners
        // without deadlocking; such changes apply only to later notifications.
        copy.forEach { it.invoke() }
    }

    @Synchronized
    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }
}
