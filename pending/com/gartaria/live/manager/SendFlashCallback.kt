/*
 * Adapts the write result of the flash command to onSuccess and onFailure; read callbacks are
 * ignored.
 */
package com.gartaria.live.manager

class SendFlashCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: (String) -> Unit
) : RxAndroidBleManager.RxReadCallBack {

    override fun onReadFailure(throwable: Throwable) {}
    override fun onReadSuccess(data: ByteArray) {}

    override fun onWriteFailure(throwable: Throwable) {
        // Only the message string reaches onFailure.
        onFailure(throwable.message!!)
    }

    override fun onWriteSuccess() {
        onSuccess()
    }
}
