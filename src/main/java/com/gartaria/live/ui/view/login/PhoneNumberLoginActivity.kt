/*
 * Hosts the SMS-code and password login screens, swapping two navigation fragments and sending the
 * login button to the matching view-model call. It observes four LiveData streams from the view
 * model and hands each result on: pre-login data goes to organization selection, a WeChat profile
 * goes to phone binding, a success state goes to the main screen, and an update response goes to a
 * dialog. WeChat authorization results arrive later through EventBus, so the registration in
 * onCreate must be paired with the unregister in onDestroy. The WeChat and login-button paths are
 * held back until the privacy checkbox is ticked, and they run again once the tips dialog is
 * confirmed.
 */
package com.gartaria.live.ui.view.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import app.diet.AppUrls
import app.diet.MessageEvent

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.gartaria.live.bean.entity.AppUpdateRequest
import com.gartaria.live.bean.entity.AppUpdateResponse
import com.gartaria.live.bean.model.PreLoginModel
import com.gartaria.live.bean.model.WXUserInfo
import com.gartaria.live.databinding.ActivityLoginPhoneNumberFragmentBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.RouterActivity
import com.gartaria.live.ui.view.WebViewActivity
import com.gartaria.live.utils.AppUtils
import com.gartaria.live.utils.HarmonyStoreGuide
import com.gartaria.live.utils.SpanUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.dialog.LoginTipsDialog
import com.gartaria.live.viewmodel.LoginViewModel
import com.whoyx.health.app.device.R

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import wechat.WeChatHelper
import wechat.WxLoginResponse

class PhoneNumberLoginActivity : BaseActivity<ActivityLoginPhoneNumberFragmentBinding, LoginViewModel>() {

    /**
     * Active tab index. 0 means SMS-code login and 1 means account/password login. onLoginClick
     * reads it to pick the view-model call, and the tab click handlers keep it in step with the
     * text colors.
     */
    private var selectedTab = 0

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, PhoneNumberLoginActivity::class.java)
            // From a non-Activity context the intent gets FLAG_ACTIVITY_CLEAR_TOP. From an
            // Activity the caller is finished first so it does not stay beneath the login screen.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            } else {
                context.finish()
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_login_phone_number_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard stops EventBus from throwing when the same subscriber is registered a second
        // time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        dataBinding.setHandler(this)
        dataBinding.viewModel = this.viewModel

        hideHeader()
        // INVISIBLE hides the back arrow but keeps its space in the layout.
        dataBinding.ivBack.visibility = View.INVISIBLE

        setupAgreementText()

        dataBinding.tvCode.setOnClickListener { onCodeTabClick(it) }
        dataBinding.tvPassword.setOnClickListener { onPasswordTabClick(it) }

        viewModel.preLoginLive.observe(this) { onPreLoginResult(it) }
        viewModel.stateCode.observe(this) { onLoginStatusChanged(it) }
        viewModel.wxUserInfoLive.observe(this) { onWxUserInfoReceived(it) }
        viewModel.appUpdate.observe(this) { onUpdateResponse(it) }

        // The update check is sent on every creation, and its answer comes back through the
        // appUpdate observer registered above.
        checkAppUpdate()
        HarmonyStoreGuide.showGuide(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        // Only events typed "WX_LOGIN_EVENT" are handled. Their data is cast to WxLoginResponse,
        // so any other payload under that type would throw ClassCastException.
        if (TextUtils.equals("WX_LOGIN_EVENT", event.type)) {
            onWxLoginResponse(event.data as WxLoginResponse)
        }
    }

    // Back goes to the router screen instead of closing the login
    override fun shouldInterceptBack(): Boolean {
        startActivity(Intent(this, RouterActivity::class.java))
        return true
    }

    private fun setupAgreementText() {
        val needSpanStrList = ArrayList<String>()
        val colorList = ArrayList<Int>()
        val sizeList = ArrayList<Float>()

        // The four text pieces and four colors pair up by index, and sizeList stays empty. The
        // index handed to the click callback is a position in needSpanStrList.
        needSpanStrList.add(resources.getString(R.string.i_was_agreed))
        needSpanStrList.add(resources.getString(R.string.user_service_agreement))
        needSpanStrList.add(resources.getString(R.string.and))
        needSpanStrList.add(resources.getString(R.string.privacy_protection_policy))

        colorList.add(Color.parseColor("#FF95999C"))
        colorList.add(Color.parseColor("#24C7AC"))
        colorList.add(Color.parseColor("#FF95999C"))
        colorList.add(Color.parseColor("#24C7AC"))

        SpanUtils.setClickableSpans(this, dataBinding.tvAgreed, needSpanStrList, colorList, sizeList) { index ->
            handleAgreementClick(needSpanStrList, index)
        }
    }

    private fun handleAgreementClick(strList: ArrayList<String>, index: Int) {
        val privacyKey = resources.getString(R.string.user_service_agreement)
        // Only the piece equal to the user service agreement text opens that page. Any other index
        // the span callback reports opens the privacy policy.
        if (TextUtils.equals(privacyKey, strList[index])) {
            openUserAgreement()
        } else {
            openPrivacyPolicy()
        }
    }

    /**
     * Starts WeChat authorization only when privacy is accepted and the network is connected, and
     * the result returns later through onEvent. It returns false on every path.
     */
    fun checkPrivacyForNetworkLogin(): Boolean {
        if (!dataBinding.cbPrivacy.isChecked) {
            LoginTipsDialog(this).apply {
                setConfirmListener { acceptPrivacyAndCheckNetwork() }
            }.show()
            return false
        }

        if (AppUtils.isNetworkConnected(this)) {
            WeChatHelper.sendAuthRequest(this)
        } else {
            ToastUtils.showMessage(resources.getString(R.string.not_network_error))
        }
        return false
    }

    /**
     * Ticking the box before calling again makes the second pass skip the dialog, so the dialog
     * does not reopen in a loop.
     */
    private fun acceptPrivacyAndCheckNetwork() {
        dataBinding.cbPrivacy.isChecked = true
        checkPrivacyForNetworkLogin()
    }

    fun onOneClickLogin() {
        // If the verification SDK reports that one-click login is available, RouterActivity opens.
        // Otherwise a toast is shown.
        val enable = JVerificationInterface.checkVerifyEnable(this)
        if (enable) {
            startActivity(Intent(this, RouterActivity::class.java))
        } else {
            ToastUtils.showMessage("当前网络环境不支持一键登录")
        }
    }

    fun onLoginClick() {
        if (!dataBinding.cbPrivacy.isChecked) {
            LoginTipsDialog(this).apply {
                setConfirmListener { acceptPrivacyAndLogin() }
            }.show()
            return
        }

        // A selectedTab other than 0 or 1 does nothing.
        when (selectedTab) {
            0 -> viewModel.loginBySms()
            1 -> viewModel.loginByAccount()
        }
    }

    private fun acceptPrivacyAndLogin() {
        dataBinding.cbPrivacy.isChecked = true
        onLoginClick()
    }

    fun onWxLoginResponse(wxLoginResponseBean: WxLoginResponse) {
        viewModel.loginByWx(wxLoginResponseBean)
    }

    /**
     * Tab 0 goes to the code fragment and any other value goes to the password fragment, with
     * fades for enter, exit and pop. Each call pushes a new destination onto the back stack.
     */
    fun switchLoginTab(tab: Int) {
        val navController = Navigation.findNavController(this, R.id.fg_nav_fragment)

        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()

        if (tab == 0) {
            navController.navigate(R.id.fragment_login_code, null, navOptions)
        } else {
            navController.navigate(R.id.fragment_login_password, null, navOptions)
        }
    }

    private fun onCodeTabClick(view: View) {
        selectedTab = 0
        dataBinding.tvCode.setTextColor(Color.parseColor("#26C6AC"))
        dataBinding.tvPassword.setTextColor(Color.parseColor("#000000"))
        switchLoginTab(selectedTab)
    }

    private fun onPasswordTabClick(view: View) {
        selectedTab = 1
        dataBinding.tvCode.setTextColor(Color.parseColor("#000000"))
        dataBinding.tvPassword.setTextColor(Color.parseColor("#26C6AC"))
        switchLoginTab(selectedTab)
    }

    fun openUserAgreement() {
        WebViewActivity.start(this, AppUrls.getLocalizedServiceAgreementUrl(this))
    }

    fun openPrivacyPolicy() {
        WebViewActivity.start(this, AppUrls.getLocalizedPrivacyAgreementUrl(this))
    }

    private fun onWxUserInfoReceived(info: WXUserInfo) {
        BindPhoneNumberActivity.start(this, info)
    }

    private fun onLoginStatusChanged(stateCode: Int?) {
        // Only state code 1 counts as success, and null or any other code is ignored. All
        // activities are finished before the main screen starts, so Back cannot return to login.
        if (stateCode != null && stateCode == 1) {
            AppUtils.finishAllActivities()
            LoginActivity.startMainActivity(this)
        }
    }

    private fun onPreLoginResult(preLoginModel: PreLoginModel) {
        OrgSelectActivity.startWithPreLogin(this, preLoginModel)
    }

    fun checkAppUpdate() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // This local shadows the property of the same name and holds the same value.
        val packageName = this@PhoneNumberLoginActivity.packageName
        val versionName = packageInfo?.versionName
        val versionCode: Int? = packageInfo?.versionCode
        val data = AppUpdateRequest(
            packageName,
            versionName,
            versionCode
        )

        viewModel.checkUpdate(data)
    }

    private fun onUpdateResponse(updateResp: AppUpdateResponse) {
        // Confirming the dialog opens downloadUrl with ACTION_VIEW so the system picks a handler.
        // The empty second lambda leaves cancel with no action.
        DialogUtil.showUpdateDialog(
            this,
            getString(R.string.update_new_version_title),
            updateResp.content,
            updateResp.updateType,
            {
                val uri = Uri.parse(updateResp.downloadUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            },
            {})
    }
}
