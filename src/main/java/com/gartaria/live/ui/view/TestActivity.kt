/*
 * Feeds random test values into an ECG view. On create it binds a UserInfoViewModel and the
 * activity itself to the layout, then posts itself on a main-looper Handler. Each run adds one
 * point and reposts, repeating every 100 ms until onDestroy removes it.
 */
package com.gartaria.live.ui.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.gartaria.live.databinding.ActivityTestLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.BaseViewModel
import com.gartaria.live.viewmodel.UserInfoViewModel
import com.whoyx.health.app.device.R
import kotlin.random.Random

class TestActivity : BaseActivity<ActivityTestLayoutBinding, BaseViewModel>(), Runnable {
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val baseViewModel = ViewModelProvider(this).get(UserInfoViewModel::class.java)

        dataBinding.handler = this
        dataBinding.viewmodel = baseViewModel

        // Starts a loop that adds a point every 100 ms. Each run reposts itself through the
        // shared main-looper Handler.
        handler.postDelayed(this, 100)
    }

    override fun onDestroy() {
        // Removing the callback before super.onDestroy means no queued run executes after the
        // activity has been torn down.
        handler.removeCallbacks(this)
        super.onDestroy()
    }

    override fun run() {
        // nextInt(0, 10) excludes the upper bound, so each point is between 0 and 9.
        dataBinding.ecgView.addPoint(Random.nextInt(0, 10))
        handler.postDelayed(this, 100)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_layout
    }
}
