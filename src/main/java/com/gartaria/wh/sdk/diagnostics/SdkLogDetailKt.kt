/*
 * Maps each SdkLogLevel constant to the SdkTwinLog.Level of the same name. The when has no else,
 * so a new constant won't compile until it is mapped here.
 */
@file:JvmName("SdkLogDetailKt")

package com.gartaria.wh.sdk.diagnostics

internal fun SdkLogLevel.toTwinLevel(): SdkTwinLog.Level = when (this) {
    SdkLogLevel.V -> SdkTwinLog.Level.V
    SdkLogLevel.D -> SdkTwinLog.Level.D
    SdkLogLevel.I -> SdkTwinLog.Level.I
    SdkLogLevel.W -> SdkTwinLog.Level.W
    SdkLogLevel.E -> SdkTwinLog.Level.E
}
