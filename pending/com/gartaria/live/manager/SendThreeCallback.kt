/*
 * Reports whether this send command's write succeeded through the two lambdas; read callbacks are
 * empty.
 */
package com.gartaria.live.manager

class SendThreeCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: (String) -> Unit
) : RxAndroidBleManager.RxReadCallBack {
    override fun onReadFailure(throwable: Throwable) {

    }

    override fun onReadSuccess(data: ByteArray) {

    }

    override fun onWriteFailure(throwable: Throwable) {
        // The failure's message is handed to the caller.
        onFailure(throwable.message!!)
    }

    override fun onWriteSuccess() {
        onSuccess()
    }
}
