/*
 * Opens the debug menu and each debug tool under Robolectric and checks what they do against the
 * band from BandRule. The menu must start each tool from its row, and its switch must drive the
 * floating logcat window. The tools cover SDK diagnostics, runtime and smoke-test summaries,
 * copying app logs, the API environment choice, the offline sync log and raw band commands.
 * Activities are built through open, which adds each controller to opened so release can destroy
 * them all with closeAll before the band link is released.
 */
package com.gartaria.live.ui.view.debug

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.offline.OfflineSyncDiagnostics
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.utils.LogcatUtils
import com.gartaria.wh.sdk.WHSdk
import com.lzf.easyfloat.EasyFloat
import com.gartaria.live.ui.view.MineSupport.dialogView
import com.gartaria.live.ui.view.MineSupport.pick
import com.gartaria.live.ui.view.MineSupport.textView
import com.gartaria.wh.sdk.BandRule
import com.whoyx.health.app.device.R
import app.storage2.SharedPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import com.gartaria.live.devscreens.closeAll
import com.gartaria.live.devscreens.opened
import java.io.File

/** The debug tools, opened from their menu, against the band stand-in. */
@RunWith(RobolectricTestRunner::class)
class DebugJobsTest {
    /**
     * Provides the band used here: its app context, name, mac and firmware, and await for polling.
     */
    @get:Rule val band = BandRule()

    /** The tools are left (destroyed, as leaving them does), then the band's link is released. */
    @After fun release() {
        closeAll()
        WhSdkBridge.release()
    }

    /**
     * Unlike MineSupport.open, this does not idle the looper after setup.
     */
    private fun <A : Activity> open(cls: Class<A>): A = Robolectric.buildActivity(cls).also { opened += it }.setup().get()

    @Test fun theMenuOpensEachToolAndSwitchesLogcatCapture() {
        val menu = open(DebugActivity::class.java)
        // The rows are the children of the root's first child, in the same order as the tool list
        // below, so row i must start tool i.
        val rows = (menu.dataBinding.root as ViewGroup).getChildAt(0) as ViewGroup
        listOf(DebugSdkDiagActivity::class.java, DebugOfflineSyncLogActivity::class.java, DebugAppLogActivity::class.java,
            DebugEnvActivity::class.java, DebugRuntimeActivity::class.java, DebugBleCommandActivity::class.java,
            DebugSmokeTestActivity::class.java).forEachIndexed { i, cls ->
            rows.getChildAt(i).performClick()
            // Activity starts are recorded on the application, which is where shadowOf reads them.
            assertEquals(cls.name, shadowOf(band.app).nextStartedActivity.component!!.className)
        }
        // Allows overlay drawing so the floating logcat window can be added.
        ShadowSettings.setCanDrawOverlays(true)
        // Each toggle stores on or off in the logcat preference and adds or removes the floating
        // view, as the checks below show.
        menu.dataBinding.switchLogcatDialog.isChecked = true
        assertEquals("on", SharedPrefs.getString("logcat"))
        // The floating window shows; a tap on it opens the captured lines.
        EasyFloat.getFloatView(LogcatUtils.LOGCATUTILS)!!.performClick()
        // Waits for the capture dialog's text view to appear in the menu's window.
        dialogView<android.view.View>(menu, R.id.tv_logcat)
        menu.dataBinding.switchLogcatDialog.isChecked = false
        assertEquals("off", SharedPrefs.getString("logcat"))
        assertNull(EasyFloat.getFloatView(LogcatUtils.LOGCATUTILS))
        // Switching on again brings the floating view back; the last toggle turns it off so it
        // does not outlive the test.
        menu.dataBinding.switchLogcatDialog.isChecked = true
        assertNotNull(EasyFloat.getFloatView(LogcatUtils.LOGCATUTILS))
        menu.dataBinding.switchLogcatDialog.isChecked = false
    }

    @Test fun sdkDiagnosticsAreSwitchedOnFromTheirPage() {
        WhSdkBridge.initSdk(band.app) // as the app's start does; the band rule shut the SDK down
        // Diagnostics start off, so the directory is null until the switch is clicked.
        assertNull(WHSdk.diagnosticsDirectory())
        open(DebugSdkDiagActivity::class.java).dataBinding.switchSdkDiag.performClick()
        assertNotNull(WHSdk.diagnosticsDirectory())
        // A newly opened page shows the switch checked, so the state outlives the page that set
        // it.
        assertTrue(open(DebugSdkDiagActivity::class.java).dataBinding.switchSdkDiag.isChecked)
    }

    @Test fun runtimeSummaryShowsTheBandState() {
        // With no band connected the Bluetooth line shows a dash, and the smoke test report starts
        // with a pass.
        assertTrue(open(DebugRuntimeActivity::class.java).dataBinding.tvContent.text.contains("蓝牙: —"))
        assertTrue(open(DebugSmokeTestActivity::class.java).dataBinding.tvContent.text.startsWith("通过"))
    }

    @Test fun theAppLogReportCarriesTheLogFiles() {
        // A file written into the app's external log folder must appear in the copied report under
        // its name and with its contents.
        File(band.app.getExternalFilesDir("Device====${File.separator}log"), "a.txt").writeText("hello")
        open(DebugAppLogActivity::class.java).dataBinding.btnCopy.performClick()
        val copied = (band.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertTrue(copied.contains(">>> a.txt") && copied.contains("hello"))
    }

    @Test fun theEnvironmentScreenShowsTheBuildAndSwitchesTheApi() {
        val env = open(DebugEnvActivity::class.java)
        assertTrue(env.dataBinding.tvContent.text.contains("API: 正式环境"))
        // A long click on refresh offers the environments, and picking one stores its base URL in
        // api_environment.
        env.dataBinding.btnRefresh.performLongClick()
        pick("测试环境")
        assertEquals("https://app.test.health.example", SharedPrefs.getString("api_environment"))
    }

    @Test fun theOfflineSyncLogIsShownAndCleared() {
        // A decision logged before the page opens must be shown, and clearing it shows a pop tip
        // and the empty-log text.
        OfflineSyncDiagnostics.logDecision("CONNECT_SUCCESS", "mac=${band.band.mac}")
        val log = open(DebugOfflineSyncLogActivity::class.java)
        assertTrue(log.dataBinding.tvContent.text.contains("CONNECT_SUCCESS"))
        log.dataBinding.btnClear.performClick()
        textView(log, band.app.getString(R.string.debug_offline_sync_log_cleared))
        assertTrue(log.dataBinding.tvContent.text.contains("暂无记录"))
    }

    @Test fun aRawCommandGoesToTheBandAndItsReplyIsDecoded() {
        val tool = open(DebugBleCommandActivity::class.java)
        // Sending before any link exists only shows the not-connected message.
        tool.sendCommand()
        textView(tool, "设备未连接")
        var linked = false
        // Connects through EcgManager and fails the test on the error callback; band.await polls
        // until the success callback sets linked.
        EcgManager.connectByAddress(band.band.mac, band.band.name, { linked = true }, { throw AssertionError(it) })
        band.await { linked.takeIf { it } }
        tool.dataBinding.rbQueryFirmware.performClick()
        tool.sendCommand()
        // Polls until the result shows a reply line marked with <<< .
        val shown = band.await { tool.dataBinding.tvResult.text.takeIf { it.contains("<<< ") } }
        // The result must list the command sent, a success reply and the firmware decoded from it,
        // matched against the band's firmwareChip.
        assertTrue(shown.contains(">>> 发送 0x2") && shown.contains("<<< 成功") && shown.contains("firmware=${band.band.firmwareChip}"))
    }
}
