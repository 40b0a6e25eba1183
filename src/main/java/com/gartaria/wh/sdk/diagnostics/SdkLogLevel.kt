/*
 * Declares the five internal log severities, which SdkTwinLog.Level matches name for name.
 */
package com.gartaria.wh.sdk.diagnostics

internal enum class SdkLogLevel { V, D, I, W, E }
