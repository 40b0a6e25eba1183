/*
 * Relays the write success or failure of the light command to the caller's lambdas; read results
 * are ignored.
 */
package com.gartaria.live.manager

class SendLightCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: (String) -> Unit
) : RxAndroidBleManager.RxReadCallBack {
    override fun onReadFailure(throwable: Throwable) {}
    override fun onReadSuccess(data: ByteArray) {}
    override fun onWriteFailure(throwable: Throwable) {
        // Only the throwable's message is passed on.
        onFailure(throwable.message!!)
    }

    override fun onWriteSuccess() {
        onSuccess()
    }
}
