package com.gartaria.live.devscreens

import android.content.Intent
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.view.LocalDeviceActivity
import com.gartaria.live.utils.MapNavigator
import com.gartaria.live.utils.UserSession
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.dialog.SosRecallDialog
import com.gartaria.wh.sdk.BandRule
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.BaseDialog
import com.whoyx.health.app.device.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

/** VIEW-DEVICE-SELECT, VIEW-SOS-RECALL and MAP-NAVIGATE: the DialogX dialogs drawn over the current screen. */
@RunWith(RobolectricTestRunner::class)
class DeviceDialogsJobsTest {
    @get:Rule val rule = BandRule()

    @After fun release() {
        closeAll()
        WhSdkBridge.release()
    }

    private fun screen() = open(Intent(), LocalDeviceActivity::class.java)

    /** Picks [text] in the list dialog shown (DialogX's BottomMenu), as a tap on its row does. */
    private fun pick(text: String) {
        // The newest running BottomMenu is taken, because a dialog shown earlier can still be in
        // DialogX's running list.
        val menu = settle { BaseDialog.getRunningDialogList().filterIsInstance<BottomMenu>().lastOrNull() }
        // Rows are matched on their string form; if no row has that text, i is -1 and the lookup
        // on the next line throws, which fails the test.
        val i = menu.menuList.indexOfFirst { "$it" == text }
        // Calls the item listener directly with the row and its index. A false return leaves the
        // menu open, so it is dismissed here, as a tap would do.
        if (!menu.onMenuItemClickListener.onClick(menu, menu.menuList[i], i)) menu.dismiss()
        // Gives the looper 100 ms, so the work that follows the click runs before the test
        // asserts.
        pump(100) { null }
    }

    @Test
    fun boundDeviceIsPickedForThePurchaseAfterADisconnect() {
        signIn(rule)
        var linked = false
        EcgManager.connectByAddress(rule.band.mac, rule.band.name, { linked = true }, { throw AssertionError(it) })
        settle { linked.takeIf { it } }
        // a disconnect (its report reaches the back end) keeps the band on the account
        WhSdkBridge.disconnect(ignoreSyncState = true)
        settle { BackendStandIn.shared().requests().lastOrNull { it.startsWith("POST userDevice/off") } }
        val activity = screen()
        var picked: DeviceEntity? = null
        DialogUtil.showDeviceDialog(activity, R.layout.dialog_device_select, UserSession.unionId, "", { picked = it }, {})
        tapShown(activity, rule.band.name)
        // picked stays null if the tap never reached the selection callback, and the !! then fails
        // the test.
        assertEquals("WH12345678901", picked!!.snNo)
    }

    @Test
    fun sosRecallIsChosenFromTheList() {
        val activity = screen()
        var recalled = false
        SosRecallDialog.showRecallDialog(activity) { recalled = true }
        pick(rule.app.getString(R.string.sos_recall))
        assertTrue(recalled)
    }

    @Test
    fun mapChooserFallsBackToTheAmapWebPageWithoutTheApp() {
        val activity = screen()
        MapNavigator.showMapChooser(activity, "39.9", "116.4")
        // The row text is the Amap label followed by the not-installed note in full-width
        // parentheses. Without the app installed, picking it is expected to open the web page
        // instead.
        pick(rule.app.getString(R.string.sos_map_amap) + "（" + rule.app.getString(R.string.sos_map_not_installed) + "）")
        assertEquals("https://mobile.amap.com/", shadowOf(activity).nextStartedActivity.dataString)
    }
}
