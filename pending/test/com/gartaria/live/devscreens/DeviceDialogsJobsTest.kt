// boundDeviceIsPickedForThePurchase passed alone (2026-12-17, apitests); the whole suite hung with it in, not yet told apart.
package com.gartaria.live.devscreens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.view.LocalDeviceActivity
import com.gartaria.live.utils.MapNavigator
import com.gartaria.live.utils.UserSession
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.dialog.SosRecallDialog
import com.gartaria.wh.sdk.BandRule
import com.whoyx.health.app.device.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** VIEW-DEVICE-SELECT: the DialogX dialog drawn over the current screen. */
@RunWith(RobolectricTestRunner::class)
class DeviceDialogsJobsTest {
    @get:Rule val rule = BandRule()

    @After fun release() = WhSdkBridge.release()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun screen(): Activity =
        Robolectric.buildActivity(LocalDeviceActivity::class.java, Intent(rule.app, LocalDeviceActivity::class.java))
            .setup().get().also { idle() }

    private fun <V : View> views(v: View, cls: Class<V>): List<V> =
        listOfNotNull(cls.takeIf { it.isInstance(v) }?.cast(v)) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), cls) } } ?: emptyList())

    /** Picks [text] in the list dialog (DialogX's BottomMenu) shown over [activity]. */
    private fun pick(activity: Activity, text: String) {
        val (list, i) = rule.await {
            views(activity.window.decorView, ListView::class.java).firstNotNullOfOrNull { l ->
                (0 until l.adapter.count).firstOrNull { "${l.adapter.getItem(it)}" == text }?.let { l to it }
            }
        }
        list.performItemClick(list.adapter.getView(i, null, list), i, list.adapter.getItemId(i))
        idle()
    }

    @Test
    fun boundDeviceIsPickedForThePurchase() {
        signIn(rule)
        var linked = false
        EcgManager.connectByAddress(rule.band.mac, rule.band.name, { linked = true }, { throw AssertionError(it) })
        rule.await { linked.takeIf { it } }
        val activity = screen()
        var picked: DeviceEntity? = null
        DialogUtil.showDeviceDialog(activity, R.layout.dialog_device_select, UserSession.unionId, "", { picked = it }, {})
        val list = rule.await { views(activity.window.decorView, RecyclerView::class.java).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        assertEquals("WH12345678901", picked!!.snNo)
    }

    @Test
    fun sosRecallIsChosenFromTheList() {
        val activity = screen()
        var recalled = false
        SosRecallDialog.showRecallDialog(activity) { recalled = true }
        pick(activity, rule.app.getString(R.string.sos_recall))
        assertTrue(recalled)
    }

    @Test
    fun mapChooserFallsBackToTheAmapWebPageWithoutTheApp() {
        val activity = screen()
        MapNavigator.showMapChooser(activity, "39.9", "116.4")
        pick(activity, rule.app.getString(R.string.sos_map_amap) + "（" + rule.app.getString(R.string.sos_map_not_installed) + "）")
        assertEquals("https://mobile.amap.com/", shadowOf(activity).nextStartedActivity.dataString)
    }
}
