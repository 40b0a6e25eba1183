package com.gartaria.wh.sdk

import android.app.Application
import android.os.Looper
import band.SimulatedBand
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A powered band beside the phone, the SDK shut down after each test. */
class BandRule(val storedFrames: Int = 0, val firstGlobalId: Long = 0L, serial: String = "12345678901") : ExternalResource() {
    val band = SimulatedBand(serial = serial)
    val app: Application get() = RuntimeEnvironment.getApplication()

    override fun before() {
        // The SDK's state outlives a test here (on a phone it ends with the app's process): an earlier test's app may
        // have left it initialised.
        WHSdk.shutdown()
        band.powerOn(app, storedFrames, firstGlobalId)
    }

    override fun after() {
        WHSdk.shutdown()
        band.shutdown()
    }

    /** Runs the main looper (RxAndroidBle connects from it) until [probe] gives a value. */
    fun <T : Any> await(timeoutMs: Long = 10_000, probe: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }
}
