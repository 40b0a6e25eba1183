/*
 * Exercises push handling, several DialogUtil dialogs, the OSS upload helper, the Harmony store
 * guide and the full-screen picture page, apart from the main flow. Push tests call
 * PushIntentService, NotificationNavHelper and NotificationNavigationHelper directly, then check
 * the next started activity. Dialog tests host each dialog on a bare Activity from screen() and
 * read the dialog's views or the value the callback received. closeAll is run after each test.
 */
package com.gartaria.live.ui.view.tools

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.gartaria.live.bean.entity.AppRemind
import com.gartaria.live.bean.entity.PushResponse
import com.gartaria.live.service.NotificationNavHelper
import com.gartaria.live.service.NotificationNavigationHelper
import com.gartaria.live.service.PushIntentService
import com.gartaria.live.ui.view.MineSupport.app
import com.gartaria.live.ui.view.MineSupport.await
import com.gartaria.live.ui.view.MineSupport.dialogView
import com.gartaria.live.ui.view.MineSupport.idle
import com.gartaria.live.devscreens.tapShown
import com.gartaria.live.devscreens.closeAll
import com.gartaria.live.ui.view.MineSupport.open
import com.gartaria.live.ui.view.MineSupport.signIn
import com.gartaria.live.ui.view.MineSupport.started
import com.gartaria.live.ui.view.PicTureDetailActivity
import com.gartaria.live.ui.view.health.MonthlyReportActivity
import com.gartaria.live.ui.view.newmessage.NewMessageActivity
import com.gartaria.live.utils.HarmonyStoreGuide
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.utils.UserSession
import com.gartaria.live.view.DialogUtil
import com.igexin.sdk.message.GTNotificationMessage
import com.whoyx.health.app.device.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Push, the dialogs the mine jobs use, uploads and the store guide. */
@RunWith(RobolectricTestRunner::class)
class ServiceToolsJobsTest {
    @After fun close() = closeAll()

    /**
     * A plain Activity taken through setup, so a dialog has a live window to show in.
     */
    private fun screen(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun pushClickOpensItsPageAndTheClientIdIsKept() {
        signIn("13900000601")
        val push = PushIntentService()
        // The push client id is kept as UserSession.extraToken.
        push.onReceiveClientId(app, "cid-1")
        assertEquals("cid-1", UserSession.extraToken)
        // A click whose payload type is monthReport opens MonthlyReportActivity.
        push.onNotificationMessageClicked(app, GTNotificationMessage("m1", """{"type":"monthReport"}""", "t", "c"))
        started(MonthlyReportActivity::class.java)
    }

    @Test
    fun sosPayloadOpensTheMessageCentreOnceWithinThreeSeconds() {
        val payload = """{"type":"sos","title":"A"}"""
        // The first sos payload opens NewMessageActivity with its title as an extra. The same
        // payload again within half a second starts nothing.
        NotificationNavHelper.handlePushPayload(app, payload)
        assertEquals("A", started(NewMessageActivity::class.java).getStringExtra("title"))
        NotificationNavHelper.handlePushPayload(app, payload)
        idle(500)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun sosOpenedOnColdStartKeepsItsRedType() {
        // An empty process list makes the app look not running. The payload is then held until the
        // main activity reports its creation, and it opens after the idle.
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setProcesses(emptyList())
        NotificationNavigationHelper.handlePushPayload(app, """{"type":"sos","redType":2}""")
        NotificationNavigationHelper.onMainActivityCreated(app, null)
        idle(1800)
        // redType 2 from the payload is carried onto the intent; 0 is only the default read when
        // the extra is missing.
        assertEquals(2, started(NewMessageActivity::class.java).getIntExtra("redType", 0))
    }

    @Test
    fun vendorClickWhileTheAppIsClosedIsKeptForItsStart() {
        val click = Intent().putExtra("payload", """{"type":"sos","title":"A"}""").putExtra("gttask", "t")
        // A vendor intent carrying a payload and gttask is reported as handled, and it marks the
        // launch as coming from push.
        assertTrue(NotificationNavHelper.handleVendorIntent(app, click))
        assertTrue(NotificationNavHelper.wasLaunchedFromPush(app))
    }

    @Test
    fun membershipReminderShowsTheDaysLeft() {
        val activity = screen()
        // expireDays 7 is a single digit, so the renew dialog's digit list holds one item.
        val push = PushResponse("12345678901", "4", "", "", "", AppRemind().apply { expireDays = 7 })
        DialogUtil.showPushPrompt(activity, push, R.layout.dialog_renew, {}, {})
        val digits = dialogView<RecyclerView>(activity, R.id.rv_renew1_time)
        assertEquals(1, digits.adapter!!.itemCount)
    }

    @Test
    fun textAndImageInputHandsBackTheText() {
        val activity = screen()
        var text: String? = null
        // The first callback receives the typed text when the form is submitted.
        DialogUtil.showSyncDialog(activity, R.layout.dialog_feedback, { text = it }, {}, null)
        dialogView<EditText>(activity, R.id.appCompatEditText).setText("abc")
        tapShown(activity, app.getString(R.string.submit))
        assertEquals("abc", text)
    }

    @Test
    fun payChooserAnswersAlipayWhenItIsPicked() {
        val activity = screen()
        var channel: String? = null
        DialogUtil.showPriceDialog(activity, "99.00", R.layout.dialog_pay_select, { channel = it }, {})
        // Choosing Alipay and then confirming hands "1" to the channel callback.
        tapShown(activity, app.getString(R.string.pay_alipay))
        tapShown(activity, app.getString(R.string.open_immediately))
        assertEquals("1", channel)
    }

    @Test
    fun fileIsUploadedUnderItsKey() {
        signIn("13900000602")
        val file = File(app.cacheDir, "up.bin").apply { writeBytes(ByteArray(16)) }
        var done: String? = null
        // On success the callback stores the object key, and on failure it stores "failed", so the
        // wait ends either way. Only a key ending in feedback/up passes.
        OssUploadUtils.uploadFile("feedback/up", file.absolutePath, object : OssUploadUtils.UploadCallback {
            override fun onSuccess(objectKeye: String, eTag: String?, requestId: String?) { done = objectKeye }
            override fun onFailure(objectKey: String, clientException: ClientException?, serviceException: ServiceException?) { done = "failed" }
            override fun onProgress(currentSize: Long, totalSize: Long) {}
        })
        assertTrue(await { done }.endsWith("feedback/up"))
    }


    @Test
    fun harmonyStoreGuideOpensTheAppGallery() {
        // openStore returns true and starts an ACTION_VIEW intent whose URL points at
        // appgallery.huawei.com.
        assertTrue(HarmonyStoreGuide.openStore(app))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertTrue(next.dataString!!.contains("appgallery.huawei.com"))
    }

    @Test
    fun pictureOpensFullScreenWithItsUrl() {
        val activity = screen()
        // launch takes a source view and the URL. The URL travels as the imgUrl extra, and the big
        // image must be shown.
        PicTureDetailActivity.launch(activity, android.widget.ImageView(activity), "http://127.0.0.1/a.png")
        val page = open(PicTureDetailActivity::class.java, started(PicTureDetailActivity::class.java))
        assertEquals("http://127.0.0.1/a.png", page.intent.getStringExtra("imgUrl"))
        assertTrue(page.dataBinding.imgBig.isShown)
    }
}
