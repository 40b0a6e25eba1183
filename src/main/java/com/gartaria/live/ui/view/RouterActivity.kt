/*
 * Decides where the app goes after launch. If the welcome check in SettingsPrefs passes, it asks
 * the view model to refresh the user; otherwise it routes to the authority guide page.
 * userInfoLive then chooses the next page: null leads to login, any user to the main page.
 */
package com.gartaria.live.ui.view

import android.content.Intent
import android.os.Bundle
import com.gartaria.live.databinding.ActivityHolderLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.login.LoginActivity
import com.gartaria.live.viewmodel.LoginViewModel
import navigation.ActivityNavigator
import settings.SettingsPrefs
import com.whoyx.health.app.device.R

/**
 * 功能：App 用户状态路由页。
 * 根据账号是否已登录，把用户分流到登录页或首页。
 */
class RouterActivity : BaseActivity<ActivityHolderLayoutBinding, LoginViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_holder_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader() // 隐藏标题栏
        // 页面是被带到前台的已有实例时直接结束，避免重复路由
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish() // 不再重复进入路由
            return
        }
        // 满足条件时刷新用户信息，否则进入授权引导页
        if (SettingsPrefs.isWelcomeAllowed(this)){
            // 刷新用户信息
            viewModel.refreshUserInfo()
        }else{
            ActivityNavigator.route(this, AuthorityGuidActivity::class.java)
        }

        // LiveData hands its latest value to a newly added observer once the page is started, so a
        // user result that arrived before this line is still delivered.
        viewModel.userInfoLive.observe(this) { userInfo ->
            if (userInfo == null) {
                // 进入登录页面
                ActivityNavigator.route(this, LoginActivity::class.java)
            } else {
                // 进入APP主页
                ActivityNavigator.route(this, MainActivity::class.java)
            }
        }
        // Zero for both enter and exit animations makes the switch instant.
        overridePendingTransition(0, 0)
    }

}
