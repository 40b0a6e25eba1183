/*
 * Builds one shared not-initialized error and warns with it through the fallback logger, which
 * works before the SDK is initialized.
 */
package com.gartaria.wh.sdk.internal

import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.error.SdkErrorCode
import com.gartaria.wh.sdk.error.userFacingMessage

/**
 * 统一的“SDK 未初始化”错误提示，避免各入口散落不一致文案。
 */
internal object SdkInitGate {

    fun notInitializedError(): SdkError =
        SdkError(
            code = SdkErrorCode.SDK_NOT_INITIALIZED,
            message = "WHSdk not initialized. Call WHSdk.init(context) first.",
        )

    fun logNotReady(api: String) {
        // Prefixes the calling API name to the error's user-facing message.
        WHSdkTraceFallback.w("WHSdk", "$api: ${(notInitializedError()).userFacingMessage()}")
    }
}
