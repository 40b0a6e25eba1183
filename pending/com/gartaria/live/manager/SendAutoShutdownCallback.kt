/*
 * Maps the write outcome of the auto-shutdown command onto the two caller lambdas, leaving the
 * read callbacks empty.
 */
package com.gartaria.live.manager

class SendAutoShutdownCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: (String) -> Unit
) : RxAndroidBleManager.RxReadCallBack {
    override fun onReadFailure(throwable: Throwable) {}
    override fun onReadSuccess(data: ByteArray) {}

    override fun onWriteFailure(throwable: Throwable) {
        // The caller receives the failure's message text, not the throwable.
        onFailure(throwable.message!!)
    }

    override fun onWriteSuccess() {
        onSuccess()
    }
}
