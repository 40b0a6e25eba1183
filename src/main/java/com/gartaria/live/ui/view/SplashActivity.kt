/*
 * Shows the splash screen, starts push SDK setup, and after a fixed delay opens RouterActivity and
 * finishes. launchRouter is kept as a field so onDestroy can remove that same Runnable from
 * handler, so a splash destroyed before the delay does not navigate. The navigation bar is hidden
 * on creation and again in immersive sticky mode each time the window gains focus.
 */
package com.gartaria.live.ui.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.gartaria.live.databinding.ActivitySplashBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.PushSdkInitializer
import com.gartaria.live.viewmodel.BaseViewModel
import navigation.ActivityNavigator
import com.whoyx.health.app.device.R

/**
 * 功能：App 启动页。
 * 负责 SDK 初始化、隐藏导航栏，并在延迟后进入路由页。
 */
class SplashActivity : BaseActivity<ActivitySplashBinding, BaseViewModel>() {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted to the main looper, so launching and finishing run on the UI thread.
     */
    private val launchRouter = Runnable {
        ActivityNavigator.launch(this@SplashActivity, RouterActivity::class.java)
        finish()
    }

    // 返回当前页面绑定的布局文件。
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader() // 隐藏标题栏
        // 隐藏导航栏
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        PushSdkInitializer.initSdks(this)
        // 延迟 3 秒后进入路由页，并结束闪屏页
        handler.postDelayed(launchRouter, 3000)
        overridePendingTransition(0, 0)
    }

    /**
     * 获得窗口焦点时以沉浸模式重新隐藏导航栏
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive sticky lets a swipe reveal the bar briefly; reapplying on focus restores it
        // after a dialog or another window has taken focus.
        if (hasFocus) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the pending launch cannot fire on a destroyed page.
        handler.removeCallbacks(launchRouter)
        super.onDestroy()
    }

}
