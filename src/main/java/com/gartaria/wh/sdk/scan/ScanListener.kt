/*
 * Receives scan callbacks; only onDeviceFound and onScanFailed must be implemented.
 */
package com.gartaria.wh.sdk.scan

import com.gartaria.wh.sdk.error.SdkError

interface ScanListener {
    fun onScanStarted() {}
    fun onDeviceFound(result: ScanDeviceResult)
    fun onScanFailed(error: SdkError)
    fun onScanFinished() {}
}
