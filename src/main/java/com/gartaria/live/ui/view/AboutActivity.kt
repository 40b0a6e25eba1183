/*
 * Shows the about page: the app version read from the package manager, and links to the user
 * agreement and privacy policy opened in WebViewActivity. It also holds two hidden tap counters.
 * Each starts a fresh round when more than a second passes between taps, toasts the remaining
 * count, and at zero fires its action and rearms. Six quick taps on the version reset settings
 * through the view model, and five on the log entry open LogcatActivity.
 */
package com.gartaria.live.ui.view

import android.os.Bundle
import android.os.SystemClock
import navigation.ActivityNavigator
import app.diet.AppUrls
import com.gartaria.live.databinding.ActivityAboutUsBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.AppSettingViewModel
import com.whoyx.health.app.device.R

/**
 * 关于我们
 */
class AboutActivity : BaseActivity<ActivityAboutUsBinding, AppSettingViewModel>() {
    /** 上一次点击的时间（ms） */
    private var lastClickTime = 0L

    /** 累计点击次数 */
    private var clickCount = 0

    /** 日志入口上一次点击的时间（ms） */
    private var logcatLastClickTime = 0L

    /** 日志入口累计点击次数 */
    private var logcatClickCount = 0

    /** 计数间隔时间（ms），用于判断是否连续点击 */
    private val clickInterval = 1000L

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    /**
     * Trace: a tap after a pause sets 6 and decrements to 5; further taps, each within a second of
     * the previous one, give 4, 3, 2, 1, 0, so the sixth tap calls resetSettings. The gap is
     * measured between consecutive taps, not across the round.
     */
    fun onVersionTap() {
        val now = SystemClock.elapsedRealtime()
        // 如果距离上次点击超过一定时间，就认为是新一轮连续点击
        if (now - lastClickTime > clickInterval) {
            clickCount = 6
        }
        lastClickTime = now

        clickCount--

        ToastUtils.showMessage("再点击: $clickCount 次")

        if (clickCount == 0) {
            viewModel.resetSettings()

            // 重置计数，便于下次再触发
            clickCount = 6
        }
    }


    /**
     * Same scheme as onVersionTap but starting from 5, so five quick taps open LogcatActivity.
     */
    fun onLogcatTap(){
        val now = SystemClock.elapsedRealtime()
        // 如果距离上次点击超过一定时间，就认为是新一轮连续点击
        if (now - logcatLastClickTime > clickInterval) {
            logcatClickCount = 5
        }
        logcatLastClickTime = now

        logcatClickCount--

        ToastUtils.showMessage("再点击: $logcatClickCount 次")

        if (logcatClickCount == 0) {
            ActivityNavigator.start(this, LogcatActivity::class.java)
            // 重置计数，便于下次再触发
            logcatClickCount = 5
        }
    }
    /**
     * 用户协议
     */
    fun openUserAgreement() {
        val url = AppUrls.getLocalizedServiceAgreementUrl(this)
        WebViewActivity.start(this, url)
    }

    /**
     * 隐私政策
     */
    fun openPrivacyPolicy() {
        val url = AppUrls.getLocalizedPrivacyAgreementUrl(this)
        WebViewActivity.start(this, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(
            getString(R.string.about) + getString(R.string.app_name)
        )
        // Exposes this activity to the layout as its handler variable, which is how the layout
        // reaches the tap and link methods.
        dataBinding.handler=this

        // Flags 0 requests only the basic package info for this app.
        val packageInfo = packageManager.getPackageInfo(
            packageName,
            0
        )

        dataBinding.tvVersion.text= "v${packageInfo?.versionName}"
    }
}
