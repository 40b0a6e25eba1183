/*
 * Captures DebugModuleSnapshot's report when the screen opens and on each refresh tap, and shows
 * the report or the failure in one text view.
 */
package com.gartaria.live.ui.view.debug

import android.os.Bundle
import com.gartaria.live.databinding.ActivityDebugInfoBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R

/** 冒烟测试：读一遍各模块的状态快照，读不出时显示失败原因。 */
class DebugSmokeTestActivity : BaseActivity<ActivityDebugInfoBinding, BaseViewModel>() {

    override fun getLayoutId() = R.layout.activity_debug_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("冒烟测试")
        dataBinding.btnRefresh.setOnClickListener { runSmokeTest() }
        runSmokeTest()
    }

    private fun runSmokeTest() {
        // Any exception from capture or buildReport is caught; a null message falls back to the
        // exception's class name.
        dataBinding.tvContent.text = runCatching { DebugModuleSnapshot.capture(this).buildReport() }
            .fold({ "通过\n\n$it" }, { "失败：${it.message ?: it.javaClass.simpleName}" })
    }
}
