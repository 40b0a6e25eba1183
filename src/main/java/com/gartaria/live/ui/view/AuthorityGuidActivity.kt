/*
 * Acts as a headerless, full-screen gate in front of SplashActivity. If SettingsPrefs already
 * allows the welcome flow, it forwards at once. Otherwise it calls
 * AppUtils.showPrivacyDialogIfNeeded and forwards only from that callback, after calling
 * initJVerification on the application. Either way it finishes when it forwards, and it hides the
 * navigation bar again each time the window regains focus.
 */
package com.gartaria.live.ui.view

import android.os.Bundle
import android.view.View
import navigation.ActivityNavigator
import com.gartaria.live.databinding.ActivityAuthorityGuidBinding
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.AppUtils
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R
import settings.SettingsPrefs

class AuthorityGuidActivity : BaseActivity<ActivityAuthorityGuidBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_authority_guid
    }

    /*** 进入页面*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader()
        // 隐藏导航栏
        val decorView = window.decorView
        // HIDE_NAVIGATION alone is cleared by the system on the first touch, which is why
        // onWindowFocusChanged sets it again.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        if (SettingsPrefs.isWelcomeAllowed(this)) {
            // 直接跳转闪屏页
            ActivityNavigator.startAndFinish(
                this,
                SplashActivity::class.java
            )
        } else {
            // 弹出隐私协议弹窗
            AppUtils.showPrivacyDialogIfNeeded(this) {
                // 用户同意后才允许走闪屏
                BaseApplication.instance.initJVerification()
                ActivityNavigator.startAndFinish(
                    this,
                    SplashActivity::class.java
                )
            }
        }

        // 关闭 Activity 切换动画
        overridePendingTransition(
            0,
            0
        )
    }

    /**获取焦点*/
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // IMMERSIVE_STICKY lets a swipe reveal the bar only briefly; reapplied on every focus
        // gain, such as when a dialog over the window closes.
        if (hasFocus) {
            // 重新隐藏导航栏
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }
}
