/*
 * Holds a set of tag-only listeners, a pending queue and a pause flag; removals lock on the
 * listener set, and the volatile flag lets other threads see pause changes at once.
 */
package com.gartaria.live.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicLong

/**
 * 事件广播。
 */
object EventDispatcher {

    /** 监听器 */
    interface Listener  // 0 方法，纯标签

    private val idGen = AtomicLong(0)
    private val listeners = LinkedHashSet<Listener>()
    private val pending = ArrayDeque<Any>()
    private val main = Handler(Looper.getMainLooper())
    @Volatile private var paused = false

    fun removeListener(listener: Listener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }
}
