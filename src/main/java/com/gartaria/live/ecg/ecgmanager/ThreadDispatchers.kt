package com.gartaria.live.ecg.ecgmanager

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * 线程分发器：统一管理主线程 Handler 与 main/io/default 分发器，避免在业务代码中反复写 Dispatchers。
 */
object ThreadDispatchers {
    /**
     * 主线程 Handler，用于主线程回调。
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 协程主线程分发器。
     */
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * IO 分发器。
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * 默认分发器。
     */
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
}
