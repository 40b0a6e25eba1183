/*
 * Drives the launch and login screens under Robolectric. Each test opens an activity and acts on
 * its views or view model, then checks which activity was started next and what user row the local
 * database holds. The shared back end is seeded with carrier tokens, WeChat codes, organisations
 * and published records, and it reports the SMS codes it sent so a test can type them in. Before
 * each test the user table is emptied, welcome consent is granted and the one-key token property
 * is cleared. Every activity opened through open is recorded so that closeAll destroys it after
 * the test.
 */
package com.gartaria.live.ui.view.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.gartaria.live.bean.entity.SmsCodeRequest
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.ILoginApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.view.AuthorityGuidActivity
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.ui.view.RouterActivity
import com.gartaria.live.ui.view.SplashActivity
import com.gartaria.live.ui.view.WebViewActivity
import com.gartaria.live.utils.UserSession
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.whoyx.health.app.device.R
import com.whoyx.health.app.device.wxapi.WXEntryActivity
import dao.impl.DatabaseHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import com.gartaria.live.devscreens.tapShown
import com.gartaria.live.devscreens.layOut
import com.gartaria.live.devscreens.closeAll
import com.gartaria.live.devscreens.opened
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendStandIn
import settings.SettingsPrefs
import java.time.Duration

/** The launch and login jobs, each from where the user starts it, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * Taken from BackendStandIn.shared(), and the tests here give each job its own phone number
     * and carrier token.
     */
    private val server = BackendStandIn.shared()
    /**
     * Declared as a getter so that it is read again on each use, since Robolectric gives every
     * test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    /**
     * A getter as well, so it always takes the DAO from the database that DatabaseHolder holds at
     * that moment.
     */
    private val dao get() = DatabaseHolder.database.getUserInfoDao()

    @Before
    fun fresh() {
        // Deletes one stored user at a time until the query returns null. The assertions later
        // read queryUserInfo and must see only the user the test itself signed in.
        while (true) dao.queryUserInfo()?.let { dao.deleteUserInfo(it) } ?: break
        // Consent is granted by default so the launch path does not stop at the agreement guide.
        // Only the consent test turns it off again.
        SettingsPrefs.setWelcomeAllowed(app, true)
        // Removes any one-key token left by an earlier test, so carrier login happens only where a
        // test sets the property.
        System.clearProperty("jverification.token")
    }

    /**
     * Polls up to 500 rounds. Each round runs main-looper tasks that fall due in the next 20 ms,
     * asks get, and returns at once on a non-null result. Otherwise it sleeps 20 ms of real time
     * for background threads. After 500 rounds, about 10 s of sleeping, it fails.
     */
    private fun <T> await(get: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The next activity started of [cls] (the others started before it are passed over). */
    private fun started(cls: Class<*>): Intent = await {
        // Drains the started-activity queue and throws away intents for other classes. The intents
        // thrown away are lost, so a test must ask for activities in the order they start.
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
    }

    /** Destroyed after the test: the SMS cool-down's timer, stopped as its page goes, would touch it in later tests. */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).also { opened += it }.setup().get()

    @After
    fun close() = closeAll()

    /**
     * Flattens the view tree depth-first, parent before children, so firstOrNull returns the
     * outermost match.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The page shown in the nav host is fragments[0] of its child manager. The tests cast it to
     * the code or password login page they expect.
     */
    private fun PhoneNumberLoginActivity.page() =
        (supportFragmentManager.findFragmentById(R.id.fg_nav_fragment) as NavHostFragment).childFragmentManager.fragments[0]

    /** An account the back end knows, made by a first SMS login. */
    private fun account(phone: String) = ILoginApiService::class.java.let { api ->
        API.createService(api).fetchSmsCode(SmsCodeRequest().apply { this.phone = phone }.toRequestBody()).execute()
        // The code is taken from the server's record of what it sent. This call runs inside
        // runBlocking, while fetchSmsCode above is run synchronously with execute.
        runBlocking { API.createService(api).loginWithSmsCode(SmsCodeRequest().apply { this.phone = phone; code = server.smsCodeSentTo(phone) }.toRequestBody()) }
    }

    @Test
    fun consentIsStoredThenSplashThenRouter() {
        // Turning consent off makes the guide show its dialog instead of passing straight through.
        SettingsPrefs.setWelcomeAllowed(app, false)
        open(AuthorityGuidActivity::class.java)
        // Tapping allow in the latest dialog is what stores the consent checked on the next line.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_allow).performClick()
        assertTrue(SettingsPrefs.isWelcomeAllowed(app))
        // The splash is built from the intent the guide started, so it receives the same extras.
        val splash = open(SplashActivity::class.java, started(SplashActivity::class.java))
        // Moves the main looper three seconds ahead in virtual time, so any delayed step the
        // splash posted within that time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        started(RouterActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun routerSendsToLoginWithoutUserAndToMainWithOne() {
        // With no user stored the router starts login. After UserSession.login with a token and
        // unionId, a second router goes to main.
        open(RouterActivity::class.java)
        started(LoginActivity::class.java)
        UserSession.login(com.gartaria.live.bean.model.UserInfo().apply { token = "t"; unionId = "u-router" })
        open(RouterActivity::class.java)
        started(MainActivity::class.java)
    }

    @Test
    fun oneKeyLoginThroughTheCarrierStoresTheUser() {
        // The server maps this token to the phone, so opening the login screen alone completes
        // one-key login.
        System.setProperty("jverification.token", "jv-1")
        server.carrierToken("jv-1", "13900000001")
        open(LoginActivity::class.java)
        started(MainActivity::class.java)
        assertEquals("13900000001", dao.queryUserInfo()!!.userAccount)
    }

    @Test
    fun smsLoginAfterTheAgreementPromptStoresTheUserAndOpensMain() {
        open(LoginActivity::class.java)
        val login = open(PhoneNumberLoginActivity::class.java, started(PhoneNumberLoginActivity::class.java))
        val page = login.page() as CodeLoginFragment
        page.dataBinding.etPhone.setText("13800138000")
        // Tapping the cool-down view requests the code. The server records it, and await reads it
        // back for the code field.
        page.dataBinding.smsCoolDown.performClick()
        page.dataBinding.etCode.setText(await { server.smsCodeSentTo("13800138000") })
        login.onLoginClick()
        // Login first asks about the agreement, and the request goes out only after this dialog is
        // confirmed.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        started(MainActivity::class.java)
        assertEquals("13800138000", dao.queryUserInfo()!!.userAccount)
    }

    @Test
    fun countryCodeTappedAndPickedIsTheOneSent() {
        val page = open(PhoneNumberLoginActivity::class.java).page() as CodeLoginFragment
        page.dataBinding.ccp.performClick()
        val list = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // Picks the first list entry ending in +852. The next two checks require both the shown
        // text and the view model's request to carry it.
        list.clickOnItem(list.items.indexOfFirst { it.endsWith("+852") })
        assertEquals("+852", page.dataBinding.ccp.text.toString())
        assertEquals("+852", page.viewModel.smsRequest.value!!.countryCode)
    }

    @Test
    fun passwordForgottenThenPasswordLogin() {
        // The account must already exist before its password can be reset.
        account("13800000002")
        val forget = open(PasswordForgetActivity::class.java)
        // Fills the view model's request directly, which is what resetPassword reads, rather than
        // typing into the fields.
        forget.viewModel.smsRequest.value!!.apply { phone = "13800000002"; password = "Abc12345" }
        forget.dataBinding.smsCoolDown.performClick()
        forget.viewModel.smsRequest.value!!.code = await { server.smsCodeSentTo("13800000002") }
        forget.viewModel.resetPassword()
        // takeIf turns false into null, so await keeps polling until the page finishes.
        await { forget.isFinishing.takeIf { it } }

        val login = open(PhoneNumberLoginActivity::class.java)
        // With the privacy box checked in advance, no agreement dialog has to be confirmed before
        // this login.
        login.dataBinding.cbPrivacy.isChecked = true
        login.dataBinding.tvPassword.performClick()
        // Lets the navigation to the password page finish before page() reads the nav host.
        shadowOf(Looper.getMainLooper()).idle()
        val page = login.page() as PasswordLoginFragment
        page.dataBinding.etPhone.setText("13800000002")
        page.dataBinding.etPassword.setText("Abc12345")
        login.onLoginClick()
        started(MainActivity::class.java)
        assertEquals("13800000002", dao.queryUserInfo()!!.userAccount)
    }

    @Test
    @Config(qualifiers = "+w360dp-xxhdpi") // a phone 1080 px wide: the six 120 px code boxes fit in a row
    fun wechatLoginOfANewWechatUserBindsAPhone() {
        // The server maps WeChat code wx-1 to open-1, a user with no phone bound yet.
        server.wechatCode("wx-1", "open-1")
        val login = open(PhoneNumberLoginActivity::class.java)
        tapShown(login, app.getString(R.string.wechat_login))
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        // the request goes to the WeChat SDK, which finds no WeChat on this phone and says so
        com.gartaria.live.ui.view.MineSupport.textView(login, "请先安装微信应用")
        // WeChat answers the authorisation by starting <applicationId>.wxapi.WXEntryActivity.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            // The reply is addressed to this app's package and carries the same code wx-1 the
            // server was given.
            targetPkgName = app.packageName
            content = "weixin://"
            bundle = Bundle().also { SendAuth.Resp().apply { code = "wx-1" }.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        // The entry activity must be opened from the intent it was started with, and it leads on
        // to phone binding.
        open(WXEntryActivity::class.java, started(WXEntryActivity::class.java))
        val bind = open(BindPhoneNumberActivity::class.java, started(BindPhoneNumberActivity::class.java))
        bind.dataBinding.etPhone.setText("13800000003")
        tapShown(bind, app.getString(R.string.bind_phone))
        val verify = open(VerificationCodeActivity::class.java, started(VerificationCodeActivity::class.java))
        // the six code boxes stand side by side on the screen
        layOut(verify)
        val boxes = (0 until 6).map { verify.dataBinding.versionCode.getChildAt(it) }
        // The first box must not lie off the left edge, and each box must start at or right of the
        // previous box's right edge, so no two overlap.
        assertTrue(boxes[0].left >= 0 && boxes.zipWithNext().all { (a, b) -> b.left >= a.right })
        // Types one character into each box, in order from the first.
        fun enter(code: String) = code.forEachIndexed { i, c -> (verify.dataBinding.versionCode.getChildAt(i) as EditText).setText("$c") }
        val code = await { server.smsCodeSentTo("13800000003") }
        enter("000000") // a wrong code is told in a toast, and the page stays for another try
        await { ShadowToast.getTextOfLatestToast() }
        // Empties the boxes so the real code fills them again from the first one.
        verify.dataBinding.versionCode.clearInputs()
        enter(code)
        // After the correct code, the WeChat binding page opens, and tapping its button leads to
        // main.
        tapShown(open(BindUserWxActivity::class.java, started(BindUserWxActivity::class.java)), app.getString(R.string.bind_wechat))
        started(MainActivity::class.java)
        assertEquals("13800000003", dao.queryUserInfo()!!.userAccount)
    }

    /** Signs in by one-key login, the shortest way in. */
    private fun oneKeyLogin(token: String, phone: String) {
        System.setProperty("jverification.token", token)
        server.carrierToken(token, phone)
        // This does not wait for main. Callers ask started for whatever comes next.
        open(LoginActivity::class.java)
    }

    @Test
    fun orgChosenAmongTwoIsTheOneLoggedInto() {
        // Adds organisation 90 and puts the phone in it, so this user has organisations to choose
        // from and the selection page opens.
        server.addOrganisation(90, "Second hospital")
        server.joinOrganisation("13800000005", 90)
        oneKeyLogin("jv-5", "13800000005")
        val orgs = open(OrgSelectActivity::class.java, started(OrgSelectActivity::class.java))
        assertTrue(!orgs.dataBinding.btnSubmit.isEnabled) // nothing to submit until one is picked
        // Child 1 is the second entry in the list.
        orgs.dataBinding.lbMain.getChildAt(1).performClick()
        assertTrue(orgs.dataBinding.btnSubmit.isEnabled)
        tapShown(orgs, app.getString(R.string.confirm_button))
        started(MainActivity::class.java)
        assertEquals(90, dao.queryUserInfo()!!.orgId)
    }

    @Test
    fun passwordChangedThenTheSessionIsCleared() {
        oneKeyLogin("jv-4", "13800000004")
        started(MainActivity::class.java)
        val page = open(PasswordModifyActivity::class.java)
        // Fills the view model's request directly, and tapping confirm submits it.
        page.viewModel.passwordRequest.value!!.apply { oldPwd = "a1b2c3"; newPwd = "Abc12345"; newPwdCheck = "Abc12345" }
        tapShown(page, app.getString(R.string.confirm_modify))
        // Passes once the stored user row has been removed.
        await { (dao.queryUserInfo() == null).takeIf { it } }
    }

    @Test
    fun newerVersionIsOfferedAndUpgradeOpensItsDownload() {
        // Publishes an appVersion record with versionCode 99, which the test expects to be newer
        // than the installed build.
        server.publish("appVersion", "versionCode" to 99, "versionName" to "9.9", "content" to "fixes", "downloadUrl" to "http://127.0.0.1/app.apk", "updateType" to 1)
        val login = open(PhoneNumberLoginActivity::class.java)
        val upgrade = app.getString(R.string.update_normal)
        // Polls the whole window for a TextView whose text equals the update label, then taps it.
        await { views(login.window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == upgrade } }.performClick()
        // Matches on the VIEW action rather than an activity class, and checks that the intent's
        // data is the published download URL.
        assertEquals("http://127.0.0.1/app.apk", await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }.dataString)
    }

    @Test
    fun agreementLinksOpenTheirOwnPages() {
        val login = open(PhoneNumberLoginActivity::class.java)
        // Spans are taken in text order, and the test uses the ones at index 1 and 3.
        val spans = (login.dataBinding.tvAgreed.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        spans[1].onClick(login.dataBinding.tvAgreed)
        assertTrue(started(WebViewActivity::class.java).getStringExtra("INTENT_URL")!!.contains("service_agreement"))
        // started already drained the first WebViewActivity intent, so this one must come from the
        // second click.
        spans[3].onClick(login.dataBinding.tvAgreed)
        assertTrue(started(WebViewActivity::class.java).getStringExtra("INTENT_URL")!!.contains("privacy/agreement"))
    }
}
