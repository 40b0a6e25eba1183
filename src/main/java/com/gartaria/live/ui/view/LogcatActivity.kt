/*
 * Lists device log entries, appending each DeviceLogcatModel that arrives in an "sn_logcat"
 * EventBus event. The activity registers with EventBus in initViews and unregisters in onDestroy.
 * Each event is moved onto the UI thread before the list is touched.
 */
package com.gartaria.live.ui.view

import com.gartaria.live.adapter.DeviceLogAdapter
import com.gartaria.live.bean.model.DeviceLogcatModel
import com.gartaria.live.databinding.ActivityLogcatBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.AppViewModel
import com.whoyx.health.app.device.R
import app.diet.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LogcatActivity : BaseActivity<ActivityLogcatBinding, AppViewModel>() {

  override fun initViews() {
    super.initViews()
    setTitleText("查看设备日志")
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    dataBinding.rvMain.adapter = adapter
  }

  override fun initData() {
    super.initData()
  }

  override fun getLayoutId(): Int = R.layout.activity_logcat

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe
  fun onEvent(event: MessageEvent) {
    when (event.type) {
      "sn_logcat" -> runOnUiThread {
        // The event data is cast without a check, so every "sn_logcat" event must carry a
        // DeviceLogcatModel.
        dataBinding.rvMain.appendItem(
            adapter,
            event.data as DeviceLogcatModel
        )
      }
    }
  }

  /**
   * Created on first use in initViews; both click listeners do nothing.
   */
  private val adapter: DeviceLogAdapter by lazy {
    DeviceLogAdapter().apply {
      setOnItemChildClickListener { adapter, view, position -> }
      setOnItemClickListener { adapter, view, position -> }
    }
  }
}
