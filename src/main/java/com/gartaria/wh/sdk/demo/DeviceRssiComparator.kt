/*
 * Sorts scan results strongest signal first: b and a are swapped inside compareValues. For
 * example, an RSSI of -40 orders ahead of -70.
 */
package com.gartaria.wh.sdk.demo

import com.gartaria.wh.sdk.scan.ScanDeviceResult
import java.util.Comparator

class DeviceRssiComparator : Comparator<ScanDeviceResult> {
    override fun compare(
        a: ScanDeviceResult,
        b: ScanDeviceResult,
    ): Int = compareValues(b.rssi, a.rssi)
}
