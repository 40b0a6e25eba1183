package com.gartaria.live.ecg.sdkbridge

import com.gartaria.wh.sdk.WHSdk
import com.gartaria.wh.sdk.WHSdkConfig
import com.orhanobut.hawk.Hawk

/**
 * Applies the app's diagnostics switches (Hawk key "sdk_diag_trace") to the WHSdk configuration.
 */
object DiagnosticsConfigHelper {

    private const val KEY_TRACE = "sdk_diag_trace"

    fun isTraceEnabled(): Boolean = Hawk.isBuilt() && Hawk.get(KEY_TRACE, false)

    /** The debug menu's SDK diagnostics switch: stores it and pushes it into the SDK. */
    fun setTraceEnabled(enabled: Boolean) {
        Hawk.put(KEY_TRACE, enabled)
        refreshSdkConfig()
    }

    fun withDiagnostics(config: WHSdkConfig): WHSdkConfig =
        config.copy(diagnosticsTraceLoggingEnabled = isTraceEnabled())

    /** Pushes the current switch into an initialized SDK; does nothing before init. */
    fun refreshSdkConfig() {
        if (!WHSdk.isInitialized()) return
        WHSdk.updateConfig { withDiagnostics(it) }
    }
}
