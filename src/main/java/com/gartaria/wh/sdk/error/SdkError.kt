package com.gartaria.wh.sdk.error

/**
 * 结构化错误模型。
 *
 * @property code 错误枚举码
 * @property message 错误描述
 * @property cause 关联的原始异常（可选）
 */
data class SdkError(
    val code: SdkErrorCode,
    val message: String,
    val cause: Throwable? = null,
) {
    /**
     * The cause part is added only when cause is non-null, e.g. SdkError(code=UNKNOWN, message=x).
     */
    override fun toString(): String = "SdkError(code=$code, message=$message${cause?.let { ", cause=$it" } ?: ""})"

    companion object {
        /**
         * 从异常创建 [SdkError]；异常无 message 时使用 [code] 的名称。
         */
        fun of(code: SdkErrorCode, throwable: Throwable): SdkError =
            SdkError(code = code, message = throwable.message ?: code.name, cause = throwable)
    }
}
