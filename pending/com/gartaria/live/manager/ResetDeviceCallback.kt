/*
 * Turns the write result of a reset command into the two given lambdas; read results are ignored.
 */
package com.gartaria.live.manager

class ResetDeviceCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: (String) -> Unit
) : RxAndroidBleManager.RxReadCallBack {
    override fun onReadFailure(throwable: Throwable) {}
    override fun onReadSuccess(data: ByteArray) {}
    override fun onWriteFailure(throwable: Throwable) {
        // Passes only the throwable's message to the caller.
        onFailure(throwable.message!!)
    }

    override fun onWriteSuccess() {
        onSuccess()
    }
}
