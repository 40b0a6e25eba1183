/*
 * Drives the mine tab and the profile pages end to end under Robolectric. Each test signs in, acts
 * through the real screens, then checks what the server holds or which activity was started. The
 * MineSupport and devscreens helpers carry the flow: signIn sets up the account, open and inMain
 * bring up screens, and tapShown, tapText and pick press visible text. await is handed blocks that
 * stay null or false until the expected state appears. closeAll is run after each test.
 */
package com.gartaria.live.ui.view.personal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.ui.view.MineSupport.api
import com.gartaria.live.ui.view.MineSupport.app
import com.gartaria.live.ui.view.MineSupport.await
import com.gartaria.live.ui.view.MineSupport.data
import com.gartaria.live.ui.view.MineSupport.dialogView
import com.gartaria.live.ui.view.MineSupport.inMain
import com.gartaria.live.devscreens.tapShown
import com.gartaria.live.devscreens.closeAll
import com.gartaria.live.ui.view.MineSupport.open
import com.gartaria.live.ui.view.MineSupport.pick
import com.gartaria.live.ui.view.MineSupport.server
import com.gartaria.live.ui.view.MineSupport.signIn
import com.gartaria.live.ui.view.MineSupport.started
import com.gartaria.live.ui.view.MineSupport.tapText
import com.gartaria.live.ui.view.MineSupport.textView
import com.gartaria.live.ui.view.login.CodeLoginFragment
import com.gartaria.live.ui.view.report.CreateReportActivity
import com.gartaria.live.ui.view.setting.AppSettingActivity
import com.gartaria.live.utils.DevicePrefs
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.whoyx.health.app.device.R
import com.whoyx.health.app.device.wxapi.WXEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import java.io.File

/** MINE-HUB, NICKNAME-EDIT, PROFILE-EDIT, AVATAR-UPLOAD, WECHAT-BIND, PHONE-CHANGE. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    @After fun close() = closeAll()

    /**
     * Reads the signed-in user's basic info through the API, so a save is checked where it landed
     * and not only on screen. The !! fails the test at once if data() gives null.
     */
    private fun profile() = api<UserInfoApiService>().fetchUserBasicInfo().data()!!

    @Test
    fun mineTabShowsTheProfileOpensSettingsAndRoutesTheDayReport() {
        signIn("13900000101")
        // The nickname is set through the API before the tab opens, so the tab must show the saved
        // name "Ann" and not anything typed on screen.
        api<UserInfoApiService>().updateNickName(mapOf("nickName" to "Ann").toRequestBody()).execute()
        // Saves a paired device before the main screen opens, so the mine tab already has a device
        // in place for the report step further down.
        DevicePrefs.saveDevice("WH_ECG:12345678901", "AA:BB:CC:DD:EE:01", 1)
        inMain { main ->
            main.dataBinding.navView.selectedItemId = R.id.navigation_mine
            // The mine fragment is taken only once it is added and not hidden, since the
            // bottom-navigation switch may not have shown it yet.
            val mine = await { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.isAdded && !it.isHidden } }
            textView(main, "Ann")
            // "我的名片" hands the published mini program's card page to WeChat, which this phone lacks
            textView(main, "我的名片").performClick()
            textView(main, "请先安装微信应用")
            // Calls the fragment's method directly instead of tapping a row, then checks that the
            // settings activity is the one started.
            mine.openAppSetting()
            started(AppSettingActivity::class.java)
            // No 24 h report yet and a device without the paid level: the page that asks for one.
            tapShown(main, app.getString(R.string.report_24h))
            started(CreateReportActivity::class.java)
        }
    }

    @Test
    fun nicknamePageSavesTheNameAndCloses() {
        signIn("13900000103")
        val page = open(NickNameModifyActivity::class.java,
            Intent(app, NickNameModifyActivity::class.java).putExtra(NickNameModifyActivity.INTENT_NICK_NAME, "old"))
        // The INTENT_NICK_NAME extra prefills the field, so the page opens with "old".
        assertEquals("old", page.dataBinding.etName.text.toString())
        page.dataBinding.etName.setText("new")
        tapShown(page, app.getString(R.string.save))
        // takeIf keeps the block null while the page is still open, so the wait ends only once the
        // page is finishing.
        await { page.isFinishing.takeIf { it } }
        // The check reads the server's profile, so it passes only if the save request went
        // through.
        assertEquals("new", profile().nickName)
    }

    @Test
    fun profileHeightPickedIsSavedAndShown() {
        signIn("13900000102")
        val page = open(PersonalInfoActivity::class.java)
        // Waits for the view model's health info, so the height row is tapped after the page has
        // its data.
        await { page.viewModel.healthInfo.value }
        tapShown(page, app.getString(R.string.height))
        // The wheel index is the height minus 30, so index 142 selects 172, the value the later
        // checks expect. The wheel lives in the dialog under the id dp_birth.
        dialogView<OptionWheelLayout>(page, R.id.dp_birth).wheelView.setDefaultPosition(172 - 30)
        tapShown(page, app.getString(R.string.dialog_confirm))
        // Polls the health API until height reads 172, then checks that the row shows it with the
        // "cm" suffix.
        await { api<HealthInfoApiService>().fetchHealthInfo().data()?.height?.takeIf { it == 172 } }
        assertEquals("172cm", page.dataBinding.tvHeight.text.toString())
    }

    @Test
    fun avatarPickedFromTheAlbumIsUploadedAndSet() {
        signIn("13900000104")
        ShadowBitmapFactory.setAllowInvalidImageData(false) // as on a phone: an answer that is no picture decodes to none
        // Both the newer and the older image-read permissions are granted, so whichever one the
        // page asks for is already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val page = open(PersonalInfoActivity::class.java)
        tapShown(page, app.getString(R.string.avatar))
        pick(app.getString(R.string.choose_from_album))
        // The album choice appears as an activity started for a result, and its intent must carry
        // ACTION_GET_CONTENT.
        val gallery = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // Writes a real small PNG with ImageIO, so it still decodes under the strict bitmap
        // setting above.
        val photo = File(app.cacheDir, "face.png").apply { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, 1), "png", this) }
        // Hands the file's URI back as an OK answer from the gallery, which is what sets off the
        // upload.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The upload counts as done once the server's headUrl starts with "user/".
        await { profile().headUrl.takeIf { it.startsWith("user/") } }
        // the picture read back from where it was uploaded, on the profile page and the mine tab
        fun uploaded(v: android.view.View): Boolean = (v as? android.widget.ImageView)?.drawable?.let { it is android.graphics.drawable.BitmapDrawable && shadowOf(it).createdFromResId <= 0 }
            ?: ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).any { uploaded(g.getChildAt(it)) } } == true)
        // uploaded walks the view tree. It is true when some ImageView shows a BitmapDrawable
        // whose createdFromResId is 0 or less, meaning a bitmap not made from an app resource.
        // Here it is checked from the profile page's decor view.
        await { page.window.decorView.takeIf(::uploaded) }
        inMain { main ->
            main.dataBinding.navView.selectedItemId = R.id.navigation_mine
            val mine = await { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.isAdded && !it.isHidden } }
            // Runs the same check on the mine tab's top head area.
            await { mine.dataBinding.llTopHead.takeIf(::uploaded) }
        }
    }

    @Test
    fun wechatIsBoundFromTheProfileThenUnbound() {
        signIn("13900000105")
        // Gives the server the code c1 paired with open-c1. The faked WeChat reply below carries
        // the same code.
        server.wechatCode("c1", "open-c1")
        val page = open(PersonalInfoActivity::class.java)
        await { page.viewModel.userInfo.value }
        tapShown(page, app.getString(R.string.wechat))
        // WeChat answers the authorisation by starting <applicationId>.wxapi.WXEntryActivity.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://"
            // The auth response carrying code c1 is packed into the bundle through
            // SendAuth.Resp.toBundle, with wx_token_key set alongside it.
            bundle = Bundle().also { SendAuth.Resp().apply { code = "c1" }.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        // It finishes at once; gone, it leaves the profile on top again (DialogX shows over the top activity).
        Robolectric.buildActivity(WXEntryActivity::class.java, started(WXEntryActivity::class.java)).setup().pause().stop().destroy()
        // First the server must show the bound status 1. Then the page's own view model must catch
        // up, because the second tap on the row relies on it to offer unbinding.
        await { profile().wxBindStatus.takeIf { it == 1 } }
        await { page.viewModel.userInfo.value?.wxBindStatus?.takeIf { it == 1 } }
        tapShown(page, app.getString(R.string.wechat))
        // Confirming the unbind dialog must bring the server's status back to 0.
        tapText(page, app.getString(R.string.un_bind_wx_ok))
        await { profile().wxBindStatus.takeIf { it == 0 } }
    }

    @Test
    fun phoneNumberIsChangedBySmsAndThePageCloses() {
        signIn("13900000106")
        val info = open(PersonalInfoActivity::class.java)
        await { info.viewModel.userInfo.value }
        tapShown(info, app.getString(R.string.phone))
        // Tapping the phone row starts the modify page, and its started intent is used to build
        // that page.
        val modify = open(PhoneNumberModifyActivity::class.java, started(PhoneNumberModifyActivity::class.java))
        // The SMS form is the first fragment inside the nav host, a CodeLoginFragment used here
        // for the change.
        val code = (modify.supportFragmentManager.findFragmentById(R.id.fg_nav_fragment) as NavHostFragment)
            .childFragmentManager.fragments[0] as CodeLoginFragment
        code.dataBinding.smsCoolDown.performClick()
        // The code the server recorded for the number is typed in once it appears.
        code.dataBinding.etCode.setText(await { server.smsCodeSentTo("13900000106") })
        tapShown(modify, app.getString(R.string.submit))
        await { modify.isFinishing.takeIf { it } }
        // After submitting, the server no longer reports a code for the number.
        assertTrue(server.smsCodeSentTo("13900000106") == null)
    }
}
