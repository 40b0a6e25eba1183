/*
 * Runs at most one device command at a time and pairs it with its reply by command type. enqueue
 * claims the pending slot with a compare-and-set and hands the frame to the writer. For commands
 * that expect a reply, it also stores the callbacks and posts a timeout on workerHandler.
 * Whichever of onBleFrame, the timeout, a write failure or abort first swaps the pending type back
 * to -1 wins: it clears the stored state, then calls one callback. An enqueue made while a command
 * is pending fails at once with COMMAND_DEVICE_BUSY.
 */
package com.gartaria.wh.sdk.command

import android.os.Handler
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import java.util.concurrent.atomic.AtomicInteger

/**
 * Serialize BLE commands and match response by BLE frame byte[2] == commandType.
 * Timeout is scheduled on workerHandler; timeout fires only if still pending.
 */
internal class CommandEngine(
    private val workerHandler: Handler,
    private val writer: (
        frame: ByteArray,
        onSuccess: () -> Unit,
        onError: (SdkError) -> Unit,
    ) -> Unit,
    private val onEngineDiag: ((kind: String, commandType: Int, detail: String?) -> Unit)? = null,
) {
    // -1 means no command is pending.
    private val pendingCommandType = AtomicInteger(-1)
    /**
     * These callbacks are held only while a reply is awaited.
     */
    private var onSuccessCallback: ((ByteArray) -> Unit)? = null
    private var onErrorCallback: ((SdkError) -> Unit)? = null
    private var timeoutTask: Runnable? = null

    /**
     * Callers reset pendingCommandType first and copy out the callback they need, because this
     * nulls both.
     */
    private fun clearPending() {
        onSuccessCallback = null
        onErrorCallback = null
        timeoutTask?.let { workerHandler.removeCallbacks(it) }
        timeoutTask = null
    }

    /** Cancel the in-flight pending command without surfacing a timeout. */
    fun abort(error: SdkError) {
        val prev = pendingCommandType.getAndSet(-1)
        // With nothing pending, the error is dropped and no callback runs.
        if (prev == -1) return
        val onErr = onErrorCallback
        clearPending()
        onErr?.invoke(error)
    }

    /**
     * Send [payload] through the writer.
     * If [expectResponse] is false, the command completes after the write callback fires.
     */
    fun enqueue(
        commandType: Int,
        payload: ByteArray,
        timeoutMs: Long,
        expectResponse: Boolean,
        onSuccess: (ByteArray) -> Unit,
        onError: (SdkError) -> Unit,
    ) {
        // The slot is taken only when idle. A losing caller gets the pending type in hex, e.g.
        // "0xe" for 14.
        if (!pendingCommandType.compareAndSet(-1, commandType)) {
            val pending = pendingCommandType.get()
            onEngineDiag?.invoke(
                "BUSY",
                pending,
                "pending 0x${pending.toString(16)}",
            )
            onError(
                SdkError(
                    SdkErrorCode.COMMAND_DEVICE_BUSY,
                    "Another command 0x${pending.toString(16)} is pending",
                ),
            )
            return
        }

        if (!expectResponse) {
            // Releases the slot before writing, so another command can be queued while this write
            // is still in flight. Success reports an empty array.
            pendingCommandType.set(-1)
            writer(
                payload,
                { onSuccess(EMPTY_RESPONSE) },
                { err -> onError(err) },
            )
            return
        }

        onSuccessCallback = onSuccess
        onErrorCallback = onError
        // The timeout acts only if this command type is still pending. If a reply already won, the
        // swap fails and nothing happens.
        val task = Runnable {
            if (pendingCommandType.compareAndSet(commandType, -1)) {
                onEngineDiag?.invoke("TIMEOUT", commandType, "${timeoutMs}ms")
                val onErr = onErrorCallback
                clearPending()
                onErr?.invoke(
                    SdkError(
                        SdkErrorCode.COMMAND_RESPONSE_TIMEOUT,
                        "Command timeout after ${timeoutMs}ms",
                    ),
                )
            }
        }
        timeoutTask = task
        workerHandler.postDelayed(task, timeoutMs)

        // A successful write does nothing here; completion waits for the reply or the timeout.
        writer(
            payload,
            {},
            { err ->
                onEngineDiag?.invoke("WRITE_FAIL", commandType, err.message)
                // A write failure that arrives after the reply or timeout has finished is reported
                // only to onEngineDiag.
                if (pendingCommandType.compareAndSet(commandType, -1)) {
                    val onErr = onErrorCallback
                    clearPending()
                    onErr?.invoke(err)
                }
            },
        )
    }

    /** Returns true if a pending command consumed this frame. */
    fun onBleFrame(frame: ByteArray): Boolean {
        // Frames shorter than three bytes are never consumed.
        val cmd = CommandCodec.readCommandType(frame) ?: return false
        // Only a frame whose byte 2, read as 0..255, equals the pending type completes the
        // command; any other frame returns false.
        if (!pendingCommandType.compareAndSet(cmd, -1)) return false
        val onSuccess = onSuccessCallback
        clearPending()
        onSuccess?.invoke(frame)
        return true
    }

    companion object {
        /**
         * Shared zero-length array passed to the success callback of commands that expect no
         * reply.
         */
        private val EMPTY_RESPONSE = ByteArray(0)
    }
}
