/*
 * Drives the settings page and the tools it opens under Robolectric. Each test opens the page
 * through settings() or opens a tool page directly, and acts by visible text, by a direct method
 * call or by a view-model value. It then checks where the result is kept (SharedPrefs,
 * DevicePrefs, UserSession, LanguageUtils, FontScaleHelper, files) or which activity was started.
 * A restart is recognised by a MainActivity intent carrying FLAG_ACTIVITY_CLEAR_TASK. closeAll is
 * run after each test.
 */
package com.gartaria.live.ui.view.setting

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.diagnostic.CheckStatus
import app.language.LanguageUtils
import app.storage.CacheCleaner
import app.storage.CleanupCategory
import app.storage2.SharedPrefs
import com.gartaria.live.devscreens.layOut
import com.gartaria.live.devscreens.textOver
import app.diet.PermissionLabels
import com.gartaria.live.ui.view.AboutActivity
import com.gartaria.live.ui.view.ChangeSizeActivity
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.ui.view.MineSupport.app
import com.gartaria.live.ui.view.MineSupport.await
import com.gartaria.live.ui.view.MineSupport.idle
import com.gartaria.live.ui.view.MineSupport.inMain
import com.gartaria.live.devscreens.tapShown
import com.gartaria.live.devscreens.closeAll
import com.gartaria.live.ui.view.MineSupport.open
import com.gartaria.live.ui.view.MineSupport.pick
import com.gartaria.live.ui.view.MineSupport.signIn
import com.gartaria.live.ui.view.MineSupport.started
import com.gartaria.live.ui.view.MineSupport.tapText
import com.gartaria.live.ui.view.MineSupport.textView
import com.gartaria.live.ui.view.OneKeyActivity
import com.gartaria.live.ui.view.PermissionActivity
import com.gartaria.live.ui.view.StabilityActivity
import com.gartaria.live.ui.view.WebViewActivity
import com.gartaria.live.ui.view.problem.ProblemActivity
import com.gartaria.live.ui.view.setting.cache.CacheManageActivity
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.FontScaleHelper
import com.gartaria.live.utils.UserSession
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.whoyx.health.app.device.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The settings page and the tools it opens, from the mine tab's settings entry. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @After fun close() = closeAll()


    /**
     * Builds a fresh settings activity on every call, so the language test gets one drawn in the
     * new language.
     */
    private fun settings() = open(AppSettingActivity::class.java)

    @Test
    fun switchesAreStoredWhereTheAppReadsThem() {
        signIn("13900000201")
        val page = settings()
        // Vibration starts switched on, and one click stores "off" under the vibrate key.
        assertTrue(page.dataBinding.switchVibrate.isChecked)
        page.dataBinding.switchVibrate.performClick()
        assertEquals("off", SharedPrefs.getString("vibrate"))
        page.dataBinding.switchOfflineAutoSync.performClick()
        // The offline auto-sync switch writes a global device preference. It is read back with
        // false as the default, so only a stored true passes.
        assertTrue(DevicePrefs.getGlobalBoolean("ecg_ble_silent_auto_sync_next", false))
    }

    @Test
    fun notificationSwitchRequestsThePermissionAndTheFloatingWindowTellsWhatItIsFor() {
        signIn("13900000212")
        val page = settings()
        tapShown(page, app.getString(R.string.permission_push))
        // Each tap shows a text saying what the permission is for: the settings scene for push,
        // and the realtime overlay scene for the floating window.
        textView(page, app.getString(R.string.permission_scene_settings))
        tapShown(page, app.getString(R.string.setting_system_dialog))
        textView(page, app.getString(R.string.permission_scene_overlay_realtime))
    }

    @Test
    fun logoutAfterConfirmClearsTheSession() {
        signIn("13900000202")
        val page = settings()
        tapShown(page, app.getString(R.string.log_out))
        tapText(page, app.getString(R.string.ok))
        // The token is emptied as soon as the dialog is confirmed. The page finishes only after
        // about a second, hence idle(1100) before the check.
        assertEquals("", UserSession.token)
        idle(1100)
        assertTrue(page.isFinishing)
    }

    @Test
    fun englishIsSavedAndTheAppRestartsOnMain() {
        val page = settings()
        tapShown(page, app.getString(R.string.select_language))
        pick(app.getString(R.string.english_language))
        assertEquals("en", LanguageUtils.getSavedLanguage())
        val main = started(MainActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK on the MainActivity intent shows that the app restarts instead
        // of stacking another main screen.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        inMain { textView(it, "Home") } // the restarted screen reads in English
        // The settings row is now labelled "Language", and picking Chinese there brings "首页" back
        // on the main screen.
        tapShown(settings(), "Language")
        pick(app.getString(R.string.chinese_language))
        inMain { textView(it, "首页") }
    }

    @Test
    fun cachePageScansAndClearsAll() {
        // 5 shl 20 is 5 × 1,048,576 bytes, so the scan must report at least that much and the
        // total text must start with "5.".
        File(app.cacheDir, "big.bin").writeBytes(ByteArray(5 shl 20))
        tapShown(settings(), app.getString(R.string.cache_manage_title))
        val cache = open(CacheManageActivity::class.java, started(CacheManageActivity::class.java))
        await { cache.viewModel.cacheSizeBytes.value?.takeIf { it >= 5 shl 20 } }
        assertTrue(cache.dataBinding.tvTotalSize.text.startsWith("5."))
        tapShown(cache, app.getString(R.string.cache_clear_all))
        // Clearing has to be confirmed. Afterwards the size is 0 and is shown as "0KB".
        tapText(cache, app.getString(R.string.ok))
        await { cache.viewModel.cacheSizeBytes.value?.takeIf { it == 0L } }
        assertEquals("0KB", cache.dataBinding.tvTotalSize.text.toString())
    }

    @Test
    fun clearingOneCategoryLeavesTheOthers() {
        File(app.cacheDir, "tmp.bin").writeBytes(ByteArray(1024))
        File(app.filesDir, "report_1.pdf").writeBytes(ByteArray(2048))
        // scanCache gives the categories with their sizes. The 2048-byte PDF in filesDir counts
        // under REPORT, and clearing that category leaves the cache file in place.
        val before = CacheCleaner.scanCache(app).categories.associate { it.kind to it.sizeBytes }
        assertEquals(2048L, before[CleanupCategory.REPORT])
        CacheCleaner.clearCategory(app, CleanupCategory.REPORT)
        assertFalse(File(app.filesDir, "report_1.pdf").exists())
        assertTrue(File(app.cacheDir, "tmp.bin").exists())
        // clearAll then removes everything else, so the total comes to 0.
        CacheCleaner.clearAll(app)
        assertEquals(0L, CacheCleaner.getTotalCacheBytes(app))
    }

    @Test
    fun fontLevelPickedIsSavedAndTheAppRestarts() {
        // The About title's size is read first, at the starting level, as the baseline for the
        // 1.2x check.
        val aboutTitle = open(AboutActivity::class.java).rootBinding.tvTitle.textSize
        settings().openChangeSizePage()
        val page = open(ChangeSizeActivity::class.java, started(ChangeSizeActivity::class.java))
        val preview = textOver(page, app.getString(R.string.font_size_preview)) as android.widget.TextView
        val size = preview.textSize
        // Sets level 4 on the view model directly, and the preview text grows at once.
        page.viewModel.fontScaleLevel.value = 4
        assertTrue(preview.textSize > size) // the preview is drawn at the level picked
        tapText(page, app.getString(R.string.ok))
        assertEquals(4, FontScaleHelper.getCurrentLevel())
        assertTrue(started(MainActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // screens opened after it draw their text at the level (1.2x)
        assertEquals(aboutTitle * 1.2f, open(AboutActivity::class.java).rootBinding.tvTitle.textSize, 0.5f)
    }

    @Test
    fun permissionRowsShowTheirStateAndAGrantedOneOpensTheAppSettings() {
        // Only the camera is granted, so the photo row stays ungranted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        settings().openPermissionPage()
        val page = open(PermissionActivity::class.java, started(PermissionActivity::class.java))
        // each row shows its state beside the permission's name
        layOut(page)
        // A row's state button is found from the title's grandparent view through the id btnFix.
        fun state(title: String) = (textOver(page, title).parent.parent as android.view.View).findViewById<android.widget.TextView>(R.id.btnFix)
        val camera = state(PermissionLabels.getCameraText(page))
        assertEquals(app.getString(R.string.permission_granted), camera.text.toString())
        assertEquals(app.getString(R.string.permission_go_grant), state(PermissionLabels.getPhotoText(page)).text.toString())
        // Tapping a granted row opens this app's details page in system settings, addressed by a
        // "package:" URI.
        camera.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.action)
        assertEquals("package:${app.packageName}", next.dataString)
    }

    @Test
    fun connectionCheckFailsBluetoothOffThenPassesAfterItIsTurnedOn() {
        // Bluetooth is off before the check page opens, so the first row fails.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        settings().openOneKeyPage()
        val page = open(OneKeyActivity::class.java, started(OneKeyActivity::class.java))
        // idle(5000) lets the timed checks run to the end.
        idle(5000)
        val bluetooth = page.checkAdapter.data[0]
        assertEquals(CheckStatus.FAILED, bluetooth.status)
        assertEquals(CheckStatus.FAILED, page.checkAdapter.data.last().status)
        // the failed Bluetooth row shows the error icon; the failed last row ("other problems") its fix button
        layOut(page)
        fun row(i: Int) = page.dataBinding.rvCheckItems.findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals(R.mipmap.icon_onekey_error, shadowOf(row(0).findViewById<android.widget.ImageView>(R.id.ivStatus).drawable).createdFromResId)
        // In this list the last row is row index 4, so five checks are shown.
        assertEquals(android.view.View.VISIBLE, row(4).findViewById<android.view.View>(R.id.btnFix).visibility)
        // Running the row's fix action asks for Bluetooth with request code 1001. The adapter is
        // switched on before the result is fed back, so the re-check marks the row PASSED.
        bluetooth.fixAction!!()
        val request = shadowOf(page).nextStartedActivityForResult
        assertEquals(1001, request.requestCode)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle(1000)
        assertEquals(CheckStatus.PASSED, bluetooth.status)
    }

    @Test
    fun stabilityGuideFollowsTheBrandAndStoresTheScreenSwitch() {
        // MANUFACTURER is overwritten by reflection, so the page reads the brand as Xiaomi and
        // names it "小米".
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Xiaomi")
        val page = open(StabilityActivity::class.java)
        assertEquals("手机品牌 / 系统: 小米", page.dataBinding.tvPhoneName.text.toString())
        assertTrue(page.dataBinding.sScreen.isChecked)
        page.dataBinding.sScreen.performClick()
        // The screen-on switch starts checked, and one click stores "off" under screenon.
        assertEquals("off", SharedPrefs.getString("screenon"))
    }

    @Test
    fun sixQuickTapsOnTheVersionResetTheServerState() {
        signIn("13900000204")
        tapShown(settings(), app.getString(R.string.about))
        val page = open(AboutActivity::class.java, started(AboutActivity::class.java))
        // Idles past the first second before tapping. Six quick taps on the version then make the
        // page show "重置成功".
        idle(1100)
        repeat(6) { page.onVersionTap() }
        textView(page, "重置成功")
    }

    @Test
    fun problemPageOpensTheBrandsExplanation() {
        val page = open(ProblemActivity::class.java)
        // The 华为/荣耀 entry starts WebViewActivity with a URL that contains "huawei".
        tapShown(page, "华为/荣耀")
        assertTrue(started(WebViewActivity::class.java).getStringExtra("INTENT_URL")!!.contains("huawei"))
    }

    @Test
    fun accountDeletionIsSentThenTheSessionCleared() {
        // signIn returns the account, and its unionId is kept for comparison after the deletion.
        val before = signIn("13900000203")
        val page = settings()
        tapShown(page, app.getString(R.string.account_deletion_title))
        // The reason typed, then the dialog's confirm button (DialogX hands it the text typed).
        val dialog = await { BaseDialog.getRunningDialogList().filterIsInstance<InputDialog>().lastOrNull() }
        // Calls the listener directly, with "12" as the reason and the confirm-deletion text view
        // as the view argument.
        dialog.inputOkButtonClickListener.onClick(dialog, textView(page, app.getString(R.string.dialog_confirm_deletion)), "12")
        // The session is cleared a second after the server confirms.
        await { idle(1100); UserSession.token.takeIf { it.isEmpty() } }
        // The stand-in forgot the account: the same phone signs up anew.
        assertNotEquals(before.unionId, signIn("13900000203").unionId)
    }
}
