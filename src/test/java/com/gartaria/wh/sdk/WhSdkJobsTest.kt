package com.gartaria.wh.sdk

import com.gartaria.wh.sdk.data.EcgSample
import com.gartaria.wh.sdk.device.EcgDevice
import com.gartaria.wh.sdk.error.SdkError
import com.gartaria.wh.sdk.listener.EcgConnectionListener
import com.gartaria.wh.sdk.listener.EcgRealtimeListener
import com.gartaria.wh.sdk.listener.EcgTargetConnectListener
import com.gartaria.wh.sdk.scan.ScanDeviceResult
import com.gartaria.wh.sdk.scan.ScanListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class WhSdkJobsTest {
    @get:Rule val rule = BandRule()

    @Test
    fun scanFindsTheBand() {
        WHSdk.init(rule.app, WHSdkConfig())
        val found = CopyOnWriteArrayList<ScanDeviceResult>()
        WHSdk.scanner()!!.startScan(object : ScanListener {
            override fun onDeviceFound(result: ScanDeviceResult) { found += result }
            override fun onScanFailed(error: SdkError) = throw AssertionError(error.toString())
        })
        val r = rule.await { found.firstOrNull() }
        assertEquals("WH_ECG:12345678901", r.deviceName)
        assertEquals("AA:BB:CC:DD:EE:01", r.macAddress)
        assertEquals(-55, r.rssi)
    }

    @Test
    fun connectByMacStreamsSamples() {
        WHSdk.init(rule.app, WHSdkConfig())
        val samples = CopyOnWriteArrayList<EcgSample>()
        var ready = false
        WHSdk.connectEcgByMac("aa:bb:cc:dd:ee:01", configure = { d: EcgDevice ->
            d.setConnectionListener(object : EcgConnectionListener {
                override fun onReady() { ready = true }
                override fun onConnectFailed(error: SdkError) = throw AssertionError(error.toString())
            })
            d.setRealtimeListener(object : EcgRealtimeListener {
                override fun onProcessedSample(sample: EcgSample) { samples += sample }
            })
        }, listener = object : EcgTargetConnectListener {})
        rule.await { samples.takeIf { it.size >= 10 } }
        assertTrue(ready)
        assertEquals(30, samples[0].leadI.size)
    }
}
