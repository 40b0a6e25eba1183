/*
 * Wraps the write outcome of this send command in the success and failure lambdas; reads are
 * ignored.
 */
package com.gartaria.live.manager

class SendOneCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: (String) -> Unit
) : RxAndroidBleManager.RxReadCallBack {
    override fun onReadFailure(throwable: Throwable) {}
    override fun onReadSuccess(data: ByteArray) {}

    override fun onWriteFailure(throwable: Throwable) {
        // onFailure gets the message text only.
        onFailure(throwable.message!!)
    }

    override fun onWriteSuccess() {
        onSuccess()
    }
}
