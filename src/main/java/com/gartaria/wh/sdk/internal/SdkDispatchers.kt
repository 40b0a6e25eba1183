package com.gartaria.wh.sdk.internal

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * SDK 内部 **单 BLE 工作线程**（[Handler] 序列化）+ **可选** 外部回调 [Executor]。
 *
 * - [postToBleWorker] / [postToBleWorkerAtFront]：在已启动的 BLE `HandlerThread` 上执行 Runnable。
 * - [toCallback]：按业务事件派发 UI 回调；未配置 [callbackExecutor] 时 **同线程** 直接执行（省去主线程切换）。
 */
internal class SdkDispatchers(
    callbackExecutor: Executor?,
) {
    /**
     * Held in an AtomicReference so an executor set on any thread is seen by the next toCallback
     * without locking.
     */
    private val callbackExecutor = AtomicReference(callbackExecutor)
    /**
     * The worker thread starts at construction and runs until shutdown.
     */
    private val bleThread = HandlerThread("EcgSdk-BleWorker").apply { start() }
    private val bleHandler = Handler(bleThread.looper)

    /** BLE 工作线程上的 [Handler]。 */
    val bleWorker: Handler get() = bleHandler

    fun postToBleWorker(block: () -> Unit) {
        // Already on the worker, the block runs inline and finishes before this returns, instead
        // of waiting behind queued work.
        if (Thread.currentThread() == bleThread) {
            block()
        } else {
            bleHandler.post { block() }
        }
    }

    /** 最高优先级：插到 BLE 工作线程队列最前面。 */
    fun postToBleWorkerAtFront(block: () -> Unit) {
        // Inline on the worker too, so "front" only means ahead of queued messages when called
        // from another thread.
        if (Thread.currentThread() == bleThread) {
            block()
        } else {
            bleHandler.postAtFrontOfQueue { block() }
        }
    }

    fun shutdown() {
        // Messages already due still run; Handler posts made after the looper quits are dropped.
        bleThread.quitSafely()
    }

    /**
     * 在下游/回调线程执行 [block]。
     * - 无 [callbackExecutor]：**调用线程**直接执行。
     * - 有 [callbackExecutor]：**切换**到 executor，再由其内部执行 [block]。
     */
    fun toCallback(block: () -> Unit) {
        // Read once, so a concurrent update only affects later calls.
        val e = callbackExecutor.get()
        if (e == null) {
            block()
        } else {
            e.execute { block() }
        }
    }

    /**
     * 运行期更新回调 Executor（线程安全）。
     * 后续 [toCallback] 会立即使用新配置，无需重启 SDK。
     */
    fun updateCallbackExecutor(executor: Executor?) {
        callbackExecutor.set(executor)
    }
}
