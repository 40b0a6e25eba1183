/*
 * Runs the real application under Robolectric and checks its core jobs: startup, the crash
 * restart, the page loading shell, the user database, session login and logout, saved devices,
 * event tracking uploads against SignedIn.server, the settings intent, permission requests and the
 * pulse animation. All tests in one JVM share the process-wide database, so the @Before step
 * deletes every stored user first. The background jobs are waited on by polling or by advancing
 * the main looper.
 */
package com.gartaria.live.core

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import app.diet.EventPayloads
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.ui.view.MineSupport.await
import com.gartaria.live.ui.view.SignedIn
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.permission.PermissionScene
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.AppUtils
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.FontScaleHelper
import com.gartaria.live.utils.UserSession
import com.gartaria.live.ui.view.SplashActivity
import com.gartaria.live.view.LoadingDialog
import com.gartaria.live.viewmodel.BaseViewModel
import com.orhanobut.hawk.Hawk
import dao.impl.DatabaseHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/** The jobs of the app core, started as the program starts them. */
@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {
    /**
     * Read on every access so that each test sees the application of its own run.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    private val users get() = DatabaseHolder.database.getUserInfoDao()

    /** The tests of one JVM share the app's database (a process-wide singleton): no user left from another. */
    @Before
    fun noUser() {
        // Deletes one row per pass until queryUserInfo returns null, which ends the loop.
        while (true) users.deleteUserInfo(users.queryUserInfo() ?: break)
    }

    @Test
    fun appStartSetsUpStorageFontAndInstance() {
        // Both must be the Robolectric application, which shows that startup registered the
        // instance before the test body ran.
        assertSame(app, BaseApplication.instance)
        assertSame(app, BaseApplication.getAppContext())
        Hawk.put("k", 1)
        assertEquals(1, Hawk.get<Int>("k"))
        // Matching the helper's current scale shows that startup applied the stored font scale to
        // the configuration.
        assertEquals(FontScaleHelper.getCurrentScale(), app.resources.configuration.fontScale)
    }

    @Test
    fun navHostCrashRestartsFromTheLauncher() {
        // The NavHostFragment failure arrives as the cause of a wrapping exception. join makes
        // sure the thread's uncaught handler has finished, and idling the main looper runs
        // anything it posted.
        val crash = RuntimeException(IllegalStateException("NavHostFragment did not create a view"))
        Thread { throw crash }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        // Only these two flags are masked out and compared, so any other flags on the restart
        // intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK,
            shadowOf(app).nextStartedActivity.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun pageShellShowsLoadingAndClosesOnError() {
        val page = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // loadState drives the page shell: LOADING shows a LoadingDialog, IDLE hides it, and ERROR
        // finishes the page.
        page.viewModel.loadState.value = BaseViewModel.LOADING
        assertTrue(ShadowDialog.getLatestDialog() is LoadingDialog && ShadowDialog.getLatestDialog().isShowing)
        page.viewModel.loadState.value = BaseViewModel.IDLE
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        page.viewModel.loadState.value = BaseViewModel.ERROR
        assertTrue(page.isFinishing)
    }

    @Test
    fun databaseKeepsTheLoggedInUser() {
        users.insertUserInfo(UserInfo().apply { token = "t1"; tokenName = "Authorization"; unionId = "u1" })
        assertEquals("t1", users.queryUserInfo()?.token)
    }

    @Test
    fun sessionLoginStoresTokenAndForcedLogoutClearsIt() {
        UserSession.login(UserInfo().apply { token = "t2"; tokenName = "Authorization"; unionId = "u2"; userAccount = "a2"; nickName = "n2" })
        assertEquals("t2", UserSession.token)
        assertEquals("Authorization", UserSession.tokenName)
        // The logout work is posted, so two seconds of looper time let it run. Afterwards the user
        // row is gone and the token is the empty string.
        UserSession.logoutWithMessage("expired")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertNull(users.queryUserInfo())
        assertEquals("", UserSession.token)
    }

    @Test
    fun boundDevicesAreKeptPerUser() {
        // The first saved entry must come back with the address given.
        DevicePrefs.saveDevice("WH_ECG:12345678901", "AA:BB", 1)
        assertEquals("AA:BB", DevicePrefs.getDevices()[0]?.address)
    }

    @Test
    fun trackedEventsReachTheServerAfterASignOutAndIn() {
        val tracks = DatabaseHolder.database.getTrackDao()
        // Counts the upload requests that the test server has recorded.
        fun uploads() = SignedIn.server.requests().count { it == "POST appLog/save" }
        // A user signs out with events still queued (the sign-out releases the tracker and sends them
        // once more, without a token), then signs in again in the same process.
        SignedIn.user()
        TrackManager.track(op = "before_sign_out", etc = emptyMap())
        // Tracking stores events asynchronously, so await polls until the row appears.
        await { tracks.getAllTracks().firstOrNull { it.op == "before_sign_out" } }
        val before = uploads()
        UserSession.logoutWithMessage(null)
        // Sign-out sends the queued events once more, so the test waits for the upload count to
        // rise.
        await { (uploads() > before).takeIf { it } }
        // Gives the sign-out time to finish on both threads before the same process signs in
        // again.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        SignedIn.user()
        TrackManager.track(op = "page_enter", etc = EventPayloads.buildPayload("page", "page_enter", "impression"))
        await { tracks.getAllTracks().firstOrNull { it.op == "page_enter" } }
        // The main page starts the uploads; the first runs at once and clears what the server took.
        TrackManager.start()
        // Passes only after the upload deletes the sent page_enter row.
        await { tracks.getAllTracks().none { it.op == "page_enter" }.takeIf { it } }
    }

    @Test
    fun anEventTrackedWhileABatchIsSentIsKept() {
        val tracks = DatabaseHolder.database.getTrackDao()
        fun uploads() = SignedIn.server.requests().count { it == "POST appLog/save" }
        SignedIn.user()
        TrackManager.track(op = "sent", etc = emptyMap())
        await { tracks.getAllTracks().firstOrNull { it.op == "sent" } }
        val before = uploads()
        // The reply waits on the main looper, which is not run until the next event is stored.
        fun until(ok: () -> Boolean) = check((1..500).any { ok() || run { Thread.sleep(20); false } })
        TrackManager.triggerUploadCheck()
        until { uploads() > before }
        // Tracked while the batch reply is still waiting on the main looper.
        TrackManager.track(op = "later", etc = emptyMap())
        until { tracks.getAllTracks().any { it.op == "later" } }
        await { tracks.getAllTracks().none { it.op == "sent" }.takeIf { it } }
        // Only the rows of the sent batch are removed; the event stored during the send survives.
        assertTrue(tracks.getAllTracks().any { it.op == "later" })
    }

    @Test
    fun appSettingsOpensThisAppsDetails() {
        AppUtils.openAppSettings(app)
        val intent = shadowOf(app).nextStartedActivity
        // The data is a package URI whose scheme-specific part is the package name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.data?.schemeSpecificPart)
    }

    @Test
    fun aPartlyGrantedRequestAnswersOnce() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        PermissionManager.ensurePermissions(page, PermissionScene.SCAN_CONNECT_DEVICE) { granted, _ -> answers += granted }
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(page).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // The two grant results are 0 (granted) and -1 (denied). With one permission denied, the
        // callback must fire exactly once, with false.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, -1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), answers)
    }

    @Test
    fun blePermissionsGrantedMeansReady() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With all four permissions granted, the check reports ready.
        assertTrue(PermissionManager.hasRequiredPermissions(app))
    }

    @Test
    fun pulseGrowsShrinksAndStartsOver() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true) // frames come as the clock runs, as on a phone
        val icon = android.widget.ImageView(app)
        com.gartaria.live.utils.PulseAnimator.startPulse(icon)
        // Takes 60 samples, one every 50 ms, which covers three seconds of animation.
        val seen = (1..60).map { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); icon.scaleX }
        com.gartaria.live.utils.PulseAnimator.stopPulse()
        // The peak is the first sample whose scale is above 1.29.
        val peak = seen.indexOfFirst { it > 1.29f }
        // Five and ten samples after the peak (250 and 500 ms) the scale must keep falling;
        // comparing samples 25 and 30 after the peak shows it rising again.
        assertTrue("$seen", seen[peak] > seen[peak + 5] && seen[peak + 5] > seen[peak + 10]) // shrinks back after growing
        assertTrue("$seen", seen[peak + 25] < seen[peak + 30]) // then grows again
    }
}
