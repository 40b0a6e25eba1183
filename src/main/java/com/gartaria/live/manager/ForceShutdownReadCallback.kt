/*
 * Read callback for a forced shutdown command. It only logs whether the write succeeded or failed,
 * including the error message on failure, and it ignores read results.
 */
package com.gartaria.live.manager

import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import android.util.Log

class ForceShutdownReadCallback : RxAndroidBleManager.RxReadCallBack {
    override fun onReadSuccess(data: ByteArray) {
    }

    override fun onWriteSuccess() {
        Log.d("forceShutdown", "onWriteSuccess: ")
    }

    override fun onWriteFailure(throwable: Throwable) {
        Log.d("forceShutdown", "throwable: ${throwable.message}")
    }

    override fun onReadFailure(throwable: Throwable) {
    }

}
