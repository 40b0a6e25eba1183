/*
 * Runs the one-key phone-number login through the JVerification SDK and falls back to the SMS code
 * screen when it cannot be used. onCreate subscribes to the view model's state code and pre-login
 * data first, then either jumps to PhoneNumberLoginActivity or shows the guide and builds the auth
 * page. startOneKeyLogin configures that page, adds an extra button and calls loginAuth, whose
 * result code chooses between a token login, closing the app or the SMS fallback. State codes from
 * the view model are routed through handleLoginAction, and startMainActivity is shared with
 * OrgSelectActivity as the way into the main screen.
 */
package com.gartaria.live.ui.view.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean
import com.gartaria.live.databinding.ActivityLoginLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.utils.AppUtils
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.HarmonyStoreGuide
import com.gartaria.live.viewmodel.LoginViewModel
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.whoyx.health.app.device.R
import app.diet.AppUrls
import java.util.ArrayList

/**
 * 登录页面
 */
class LoginActivity : BaseActivity<ActivityLoginLayoutBinding, LoginViewModel>() {

    class AuthPageListener : AuthPageEventListener() {
        override fun onEvent(code: Int, msg: String) {
        }
    }

    private var authHelper: PhoneNumberAuthHelper? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_login_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader()
        // The observers are registered before any early return, so a state code or pre-login
        // result still reaches this activity whichever path follows.
        viewModel.stateCode.observe(this) { handleLoginAction(it) }
        viewModel.preLoginLive.observe(this) { PreLoginModel ->
            OrgSelectActivity.startWithPreLogin(this@LoginActivity, PreLoginModel)
        }
        overridePendingTransition(0,0)
        // When one-key login is unavailable, the phone login screen opens and the method returns
        // before the guide and startOneKeyLogin; unlike fallbackToSmsLogin, this activity is not
        // finished here.
        if (!checkVerifyEnable(this)) {
            val intent = Intent(this, PhoneNumberLoginActivity::class.java)
// 添加FLAG_ACTIVITY_CLEAR_TOP标志，如果已经存在相同的Activity实例，则清除其上的所有Activity
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            return
        }
        HarmonyStoreGuide.showGuide(this)
        startOneKeyLogin()
    }

    /**
     * 校验一键登录是否可用
     */
    private fun checkVerifyEnable(context: Context): Boolean {
        return JVerificationInterface.checkVerifyEnable(context)
    }

    /**
     * 初始化极光一键登录
     */
    private fun startOneKeyLogin() {
// 一键登录接口参数设置
        val loginSettings = LoginSettings()
        // These settings are not used until loginAuth receives them at the end of
        // startOneKeyLogin.
        loginSettings!!.isAutoFinish = true
        loginSettings!!.timeout = 5000
        loginSettings!!.authPageEventListener = AuthPageListener()
// 通过AuthPageEventListener 监听授权页面事件
// 添加自定义控件
        val otherLoginButton = Button(this)
        // 获取屏幕尺寸
        val metrics = DisplayMetrics()
        // getRealMetrics exists only from API 17 and includes system decoration areas; older
        // devices get the app-usable area from getMetrics instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getRealMetrics(metrics)
        } else {
            val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
        }

        // 屏幕宽高中的较大值
        val bottomMargin = metrics.widthPixels.coerceAtLeast(metrics.heightPixels)

        otherLoginButton.setBackgroundColor(Color.TRANSPARENT)
        otherLoginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        otherLoginButton.setTextColor(Color.parseColor("#888889"))
        otherLoginButton.setText(getString(R.string.other_login_methods))
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // The button's top margin is in raw pixels: on a 1080 by 2340 screen, 2340 / 2 - 150 =
        // 1020 px.
        layoutParams.setMargins(0, bottomMargin / 2 - 150, 0, 0)
        otherLoginButton.layoutParams = layoutParams


        // Order matters: the service agreement entry comes before the privacy policy, and each URL
        // is localized through AppUrls for this context.
        val privacyList = ArrayList<PrivacyBean>()
        privacyList.add(
            PrivacyBean(
                getString(R.string.user_service_agreement),
                AppUrls.getLocalizedServiceAgreementUrl(this),
                "、"
            )
        )
        privacyList.add(
            PrivacyBean(
                getString(R.string.privacy_protection_policy),
                AppUrls.getLocalizedPrivacyAgreementUrl(this),
                "和"
            )
        )
        val builder = JVerifyUIConfig.Builder()
        builder.setAuthBGImgPath("bg_login_one_key")
            .setStatusBarColorWithNav(true)
            .setStatusBarDarkMode(true)
            .setStatusBarHidden(true)
            .setPrivacyNameAndUrlBeanList(privacyList)
            .setAppPrivacyColor(Color.parseColor("#95999C"), Color.parseColor("#0FAB6B"))
            .setPrivacyCheckboxSize(20)
            .setPrivacyOffsetX(10)
            .setPrivacyTextCenterGravity(true)
            .setPrivacyTextSize(12)
            .setLogBtnTextSize(18)
            .setLogBtnHeight(44)
            .setSloganHidden(true)
            .setNumberColor(Color.BLACK)
            .setNumberSize(25f)
            .setLogoOffsetY(150)
            .setNumFieldOffsetY(DensityUtils.px2dp(this, bottomMargin) / 2 - 160)
            .setLogBtnOffsetY(DensityUtils.px2dp(this, bottomMargin) / 2 - 110)
            .setPrivacyWithBookTitleMark(true)
            .setLogBtnImgPath("bg_btn_round_blue_selector")
            .setCheckedImgPath("bg_checkbox")
            .setUncheckedImgPath("bg_checkbox")
            .setNavHidden(true)
            .addCustomView(otherLoginButton, true) { context, view ->
                PhoneNumberLoginActivity.start(this@LoginActivity)
            }

        // The UI config has to be set before loginAuth so that the auth page it opens uses this
        // layout.
        JVerificationInterface.setCustomUIWithConfig(builder.build())
        JVerificationInterface.preLogin(
            this,
            5000
        ) { code, content, data ->
        }
        //认证loginAuth
        JVerificationInterface.loginAuth(this, loginSettings) { code, content, operator, data ->
            Log.d("configJGLogin", "configJGLogin: $code")
            // The success and cancel codes are handled explicitly; every other result code,
            // including failures and timeouts, takes the SMS fallback.
            when (code) {
                // 一键登录成功
                6000 -> {
                    // The token in content goes to the view model, and the lambda it receives
                    // reruns this whole method, rebuilding the UI config and calling loginAuth
                    // again.
                    viewModel.loginByOneKey(content) { startOneKeyLogin() }
                }

                // 用户取消登录
                6002 -> {
                    AppUtils.finishAllActivities()
                }

                else -> {
                    fallbackToSmsLogin()
                }
            }
        }
    }

    /**
     * 一键登录失败，降级到短信验证码
     */
    private fun fallbackToSmsLogin() {
        // The phone login screen is opened with CLEAR_TOP and this activity is then finished, so
        // the one-key page is not left underneath.
        Toast.makeText(this, "一键登录失败，请尝试短信验证码", Toast.LENGTH_SHORT).show()
        val intent = Intent(this, PhoneNumberLoginActivity::class.java)
// 添加FLAG_ACTIVITY_CLEAR_TOP标志，如果已经存在相同的Activity实例，则清除其上的所有Activity
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    /**
     * 处理登录状态码
     *
     * @param it
     */
    fun handleLoginAction(it: Int) {
        // Codes from the view model's stateCode: 3 opens phone login on top of this screen, 1
        // closes the auth helper if one exists, then leaves for the main page, and 4 closes all
        // activities. Code 11000 finishes this screen before opening phone login, and any other
        // code is ignored.
        when (it) {
            3 -> PhoneNumberLoginActivity.start(this@LoginActivity)
//   显示到主页面
            1 -> {
                authHelper?.quitLoginPage()
                finish()
                startMainActivity(this)
            }
//  退出
            4 -> AppUtils.finishAllActivities()
            11000 -> {
                finish()
                val intent = Intent(this, PhoneNumberLoginActivity::class.java)
// 添加FLAG_ACTIVITY_CLEAR_TOP标志，如果已经存在相同的Activity实例，则清除其上的所有Activity
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
    }

    /**
     * Back closes every activity through AppUtils and reports the event as handled.
     */
    override fun shouldInterceptBack(): Boolean {
        AppUtils.finishAllActivities()
        return true
    }

    override fun onBackPressed() {
        // super runs first, then the same close-all logic as shouldInterceptBack.
        super.onBackPressed()
        shouldInterceptBack()
    }

    companion object {
        /**
         * 跳转到目标界面
         *
         * @param context
         */
        fun startMainActivity(context: Context) {
            // All activities are closed before MainActivity is started, so the main page is not
            // left above old login screens.
            AppUtils.finishAllActivities()
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }
}
