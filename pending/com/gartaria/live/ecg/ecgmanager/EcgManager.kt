/*
 * Starts and stops ECG collection through WhSdkBridge. Each call turns a CommandCallback<Unit>
 * into two lambdas: one with no arguments for success, and one that takes a String for failure.
 */
package com.gartaria.live.ecg.ecgmanager

import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.wh.sdk.listener.CommandCallback
import com.gartaria.wh.sdk.error.SdkError

object EcgManager {

    // ========== 采集指令 ==========

    fun startEcgCollection(onStarted: () -> Unit, onFailed: (String) -> Unit) {
        // The SdkError is reduced to its message text before onFailed sees it.
        WhSdkBridge.startEcgCollection(object : CommandCallback<Unit> {
            // The Unit result carries no data, so it is dropped and onStarted takes no argument.
            override fun onSuccess(result: Unit) {
                onStarted()
            }

            override fun onFailure(error: SdkError) {
                onFailed(errorMessage(error))
            }
        })
    }

    /**
     * This mirrors startEcgCollection. A failure reaches onFailed as the string that errorMessage
     * returns.
     */
    fun stopEcgCollection(onStopped: () -> Unit, onFailed: (String) -> Unit) {
        WhSdkBridge.stopEcgCollection(object : CommandCallback<Unit> {
            override fun onSuccess(result: Unit) {
                onStopped()
            }

            override fun onFailure(error: SdkError) {
                onFailed(errorMessage(error))
            }
        })
    }
}
