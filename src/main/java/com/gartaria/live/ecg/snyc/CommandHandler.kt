/*
 * Lets only one BLE command wait for its response at a time. sendCommand claims the single slot in
 * pendingCommand, stores the callbacks, starts a timeout on the main thread and writes the bytes.
 * A matching handleResponse, the timeout, a write failure or clearPendingState then frees the
 * slot. The first three free it with compareAndSet, so only one of them reports the outcome.
 */
package com.gartaria.live.ecg.snyc

import android.os.Handler
import android.os.Looper
import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import java.util.concurrent.atomic.AtomicInteger

/**
 * 命令处理器
 * 管理BLE命令的发送和响应处理
 */
class CommandHandler {

    /**
     * -1 marks the slot as free, so a commandType of -1 cannot be told apart from having no
     * pending command.
     */
    private val pendingCommand = AtomicInteger(-1)
    private var pendingCallback: ((ByteArray) -> Unit)? = null
    private var pendingFailureCallback: ((String) -> Unit)? = null
    private var pendingTimeoutHandler: Handler? = null

    /**
     * 清除待处理状态
     */
    fun clearPendingState() {
        pendingCommand.set(-1)
        pendingCallback = null
        pendingFailureCallback = null
        pendingTimeoutHandler?.removeCallbacksAndMessages(null)
        pendingTimeoutHandler = null
    }

    /**
     * 发送命令
     * @param commandType 命令类型
     * @param commandData 命令数据
     * @param commandName 命令描述
     * @param timeoutMillis 超时时间
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     * @return 是否发送成功
     */
    fun sendCommand(
        commandType: Int,
        commandData: ByteArray,
        commandName: String,
        timeoutMillis: Long = 5000L,
        onSuccess: (ByteArray) -> Unit,
        onFailure: (String) -> Unit
    ): Boolean {
        SyncLogger.hexDump("[$commandName] 发送命令", commandData)

        // The check and the claim happen in one atomic step, so of two callers only one wins; the
        // other gets onFailure at once and false.
        if (!pendingCommand.compareAndSet(-1, commandType)) {
            SyncLogger.e("[$commandName] 已有命令等待响应: 0x${pendingCommand.get().toString(16)}")
            onFailure("系统忙，已有命令在执行")
            return false
        }

        pendingCallback = onSuccess
        pendingFailureCallback = onFailure

        // 设置超时处理
        pendingTimeoutHandler = Handler(Looper.getMainLooper()).apply {
            postDelayed({
                // The timeout acts only if the same command type still holds the slot, so a timer
                // that fires after a response or a write failure does nothing.
                if (pendingCommand.compareAndSet(commandType, -1)) {
                    SyncLogger.w("[$commandName] 等待响应超时 (${timeoutMillis}ms)")
                    pendingCallback = null
                    val failureCallback = pendingFailureCallback
                    pendingFailureCallback = null
                    pendingTimeoutHandler = null
                    failureCallback?.invoke("等待响应超时")
                }
            }, timeoutMillis)
        }

        // 执行写入操作
        RxAndroidBleManager.instance.write(
            RxAndroidBleManager.instance.INDICATION_WRITE_CHARACTERISTIC_UUID,
            commandData,
            object : RxAndroidBleManager.RxReadCallBack {
                override fun onReadSuccess(data: ByteArray) {}
                override fun onReadFailure(throwable: Throwable) {}

                override fun onWriteSuccess() {
                    SyncLogger.d("[$commandName] 写入成功")
                }

                override fun onWriteFailure(throwable: Throwable) {
                    SyncLogger.e("[$commandName] 写入失败", throwable)
                    // The same compareAndSet guards this path, the timeout and the response, so
                    // only the path that frees the slot reports an outcome.
                    if (pendingCommand.compareAndSet(commandType, -1)) {
                        clearPendingState()
                        onFailure("写入失败: ${throwable.message}")
                    }
                }
            }
        )

        // true means the write was started, not that a response came; the outcome arrives later
        // through onSuccess or onFailure.
        return true
    }

    /**
     * 处理接收到的响应数据
     * @param responseType 响应类型
     * @param data 响应数据
     * @return 是否处理成功
     */
    fun handleResponse(responseType: Int, data: ByteArray): Boolean {
        val currentCommand = pendingCommand.get()

        // A response of any other type, including one that arrives while nothing is pending,
        // leaves the slot as it is and returns false.
        if (currentCommand != responseType) {
            SyncLogger.w("收到未预期的响应类型: 0x${responseType.toString(16)}, 当前等待: 0x${currentCommand.toString(16)}")
            return false
        }

        val callback = pendingCallback
        val timeoutHandler = pendingTimeoutHandler
        if (pendingCommand.compareAndSet(responseType, -1)) {
            SyncLogger.d("处理响应类型: 0x${responseType.toString(16)}")

            // The callback and timeout handler are captured before the slot is released. It runs
            // afterwards, so it can send the next command.
            timeoutHandler?.removeCallbacksAndMessages(null)

            callback?.invoke(data)
            return true
        }

        return false
    }
}
