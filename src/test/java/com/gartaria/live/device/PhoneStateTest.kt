/*
 * Runs under Robolectric against the real application. Wi-Fi state broadcasts and a stopped
 * activity are checked through the strings they post on the default EventBus, and the GATT helper
 * is checked through its local binder. The subscriber keeps only the Wi-Fi and background strings,
 * in arrival order, in events, and each test compares that list. tearDown unregisters both the
 * Wi-Fi monitor and the subscriber, so no receiver or bus registration carries into the next test.
 * Main-looper time is advanced by hand, which lets the Wi-Fi test see exactly when a held-back
 * event is posted.
 */
package com.gartaria.live.device

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import com.gartaria.live.service.BluetoothService
import com.gartaria.live.service.WifiStateMonitor
import com.gartaria.live.ui.BaseApplication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The phone-side monitors of the device layer: Wi-Fi switch events, the app going to the background, the raw GATT helper service. */
@RunWith(RobolectricTestRunner::class)
class PhoneStateTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Filled by the subscriber in the order events arrive; the assertions compare it as an ordered
     * list, so both duplicates and order matter.
     */
    private val events = mutableListOf<String>()
    private val subscriber = object {
        // Not "dis_connect": the app's own link check posts it on the same bus.
        @Subscribe fun onEvent(event: String) { if (event.startsWith("wifi_event") || event == "enterbackground") events += event }
    }

    @After fun tearDown() {
        WifiStateMonitor.unregister(app)
        EventBus.getDefault().unregister(subscriber)
    }

    private fun wifi(state: Int) = app.sendBroadcast(
        Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state)
    )

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due within that
     * span.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun wifiSwitchIsPostedOnceItSettles() {
        EventBus.getDefault().register(subscriber)
        WifiStateMonitor.register(app)
        // The state read at registration is replaced by the switch-off that follows within 2 s.
        wifi(WifiManager.WIFI_STATE_DISABLED)
        idle(1_000)
        assertEquals(listOf("wifi_event_close"), events)
        wifi(WifiManager.WIFI_STATE_ENABLED)
        // Worked timing: 1 999 ms after the enable broadcast the list still holds one entry, and
        // the single extra millisecond (2 000 ms in all) lets the open event through.
        idle(1_999)
        assertEquals(1, events.size)
        idle(1)
        assertEquals(listOf("wifi_event_close", "wifi_event_open"), events)
    }

    @Test
    fun lastPageStoppedSendsTheAppToTheBackground() {
        EventBus.getDefault().register(subscriber)
        val page = Robolectric.buildActivity(Activity::class.java).setup()
        // The activity built here is the only one started, so stopping it leaves none in the
        // foreground; exactly one enterbackground is expected, and isForeground must then be
        // false.
        page.pause().stop()
        assertEquals(listOf("enterbackground"), events)
        assertFalse((app as BaseApplication).isForeground())
    }

    @Test
    fun gattHelperBindsAndOpensAConnection() {
        val binder = Robolectric.buildService(BluetoothService::class.java).create().get()
            .onBind(Intent(app, BluetoothService::class.java)) as BluetoothService.LocalBinder
        val service = binder.service
        // initialize has to succeed before connect is tried, and bluetoothGatt is expected to be
        // set once connect returns true.
        assertTrue(service.initialize())
        assertTrue(service.connect("AA:BB:CC:DD:EE:01"))
        assertNotNull(service.bluetoothGatt)
    }
}
