/*
 * Reports a one-shot command's outcome as a typed result or an SdkError.
 */
package com.gartaria.wh.sdk.listener

import com.gartaria.wh.sdk.error.SdkError

/** 一次性命令回调。 */
interface CommandCallback<T> {

    fun onSuccess(result: T)

    fun onFailure(error: SdkError)
}
