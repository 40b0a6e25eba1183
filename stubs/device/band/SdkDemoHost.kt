package band

import android.app.Application
import android.os.Looper
import com.gartaria.wh.sdk.demo.EcgSdkDemoActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.system.exitProcess

/**
 * STAND-IN host for the SDK demo program (there is no phone here): starts EcgSdkDemoActivity under
 * Robolectric beside a powered [SimulatedBand], presses scan, connect, firmware, serial, battery
 * and RSSI as a user would, and prints the demo's status lines and log panel.
 * The demo is a program of its own: it runs in a plain application, not the health app's.
 * Start: `mvn -q test-compile exec:exec@start-sdk-demo`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkDemoHost {
    @Test
    fun run() {
        val band = SimulatedBand()
        band.powerOn(RuntimeEnvironment.getApplication())
        val demo = Robolectric.buildActivity(EcgSdkDemoActivity::class.java).setup().get()
        val b = demo.binding
        fun waitFor(seconds: Int, done: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000L
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        b.btnScanStart.performClick()
        waitFor(10) { b.llDevices.childCount > 0 }
        b.btnConnect.performClick()
        waitFor(10) { "CONNECTED" in b.tvConnectionState.text }
        for (button in listOf(b.btnFirmware, b.btnSn, b.btnBattery, b.btnRssi)) {
            button.performClick()
            waitFor(2) { false }
        }
        println("== ${demo.title}")
        listOf(b.tvConnectionState, b.tvSelected, b.tvRealtimeHint).forEach { println("== ${it.text}") }
        println(b.tvLog.text)
        band.shutdown()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(SdkDemoHost::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
