/*
 * Shows a live breathing waveform with a grid of breathing metrics, and ties the ECG stream to
 * whether the device is connected and the page is in the foreground. Both EventBus connection
 * events and onResume go through updateConnectionState. It either starts monitoring once, guarded
 * by ecgStarted, or shows the connect overlay and tears monitoring down. While monitoring, packets
 * from EcgDispatcher pass through filterPacket into the EcgViewHelper, and EcgManager callbacks
 * update the grid and the respiration text on the UI thread. Leaving the page restores the
 * persisted mode at most once per resume, except when the user opens the apnea record page, which
 * leaves the ECG subscription running.
 */
package com.gartaria.live.ui.view

import android.os.Bundle
import android.view.View
import com.gartaria.live.adapter.BreatheAdapter
import com.gartaria.live.breathe.BreathePrepStatusCoordinator
import com.gartaria.live.breathe.RespApneaGlobalCoordinator
import com.gartaria.live.breathe.RespApneaRecordStore
import com.gartaria.live.databinding.ActivityBreatheBinding
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ecgview.BaseEcgView
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.device.DeviceAddActivity
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.GridSpacingDecoration
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.BaseViewModel
import com.gartaria.wh.sdk.filter.RespBreathEventSnapshot
import com.whoyx.health.app.device.R
import app.diagnostic.BreatheItem
import app.diet.MessageEvent
import navigation.ActivityNavigator
import com.gartaria.live.ecg.helper.EcgViewHelper
import app.ecg.modesync.ModeSyncDiagnostics
import ecg.broadcast.EcgDispatcher
import ecg.broadcast.EcgSubscriber
import ecg.broadcast.EcgWaveSimulator
import ecg.broadcast.ElapsedClock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BreatheActivity : BaseActivity<ActivityBreatheBinding, BaseViewModel>() {

  /**
   * Guards persistStateOnce so the mode is restored at most once per resume; onResume clears it.
   */
  private var restored = false
  /**
   * True from startMonitoring until stopRespMonitoring, which makes both calls idempotent. It also
   * decides whether a reconnect only restarts the view or starts monitoring afresh.
   */
  private var ecgStarted = false
  /**
   * Set when the apnea cell is tapped, so onPause and onUserLeaveHint skip teardown and mode
   * restore; onResume resets it.
   */
  private var leavingForApnea = false

  override fun getLayoutId(): Int = R.layout.activity_breathe

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Unsupported firmware ends the activity before any view, item or listener is set up.
    if (!ModeManager.isFirmwareSupported()) {
      ToastUtils.showMessage(getString(R.string.breath_monitor_not_supported))
      finish()
      return
    }
    setTitleText(getString(R.string.breathe))
    // Items must exist before setupRecycler hands the list to the adapter and before
    // refreshApneaCountNow reads apneaIndex.
    initItems()
    bindEcgView()
    setupRecycler()
    refreshApneaCountNow()
    dataBinding.tvHxpc.setOnClickListener {
      dataBinding.ecgView.setCurrentMv(BaseEcgView.GridScale.GRID0_20)
    }
    dataBinding.btnWaveConnect.setOnClickListener {
      DeviceAddActivity.start(this, "")
    }
  }

  override fun initListeners() {
    super.initListeners()
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  override fun onResume() {
    super.onResume()
    // Resetting both flags lets each foreground visit persist once, and makes a return from the
    // apnea page use normal teardown again.
    leavingForApnea = false
    restored = false
    RespApneaGlobalCoordinator.setBreathePageActive(true)
    // The count listener and the status callback are added here and removed in onPause, so they
    // only act while the page is in the foreground.
    RespApneaGlobalCoordinator.addListener(countRefreshTask)
    BreathePrepStatusCoordinator.statusListener = prepStatusListener
    refreshApneaCountNow()
    updateConnectionState()
  }

  override fun onPause() {
    RespApneaGlobalCoordinator.removeListener(countRefreshTask)
    BreathePrepStatusCoordinator.statusListener = null
    BreathePrepStatusCoordinator.stop()
    // When heading to the apnea page, the ECG subscription and the page-active flag stay on; only
    // the prep status is stopped.
    if (leavingForApnea) {
      super.onPause()
      return
    }
    RespApneaGlobalCoordinator.setBreathePageActive(false)
    stopRespMonitoring()
    // Only a finishing activity restores the mode here; a move to the background is handled by
    // onUserLeaveHint.
    if (isFinishing) {
      persistStateOnce("onPause_finishing")
    }
    super.onPause()
  }

  override fun onUserLeaveHint() {
    super.onUserLeaveHint()
    if (leavingForApnea) return
    persistStateOnce("onUserLeaveHint")
  }

  override fun onDestroy() {
    RespApneaGlobalCoordinator.setBreathePageActive(false)
    RespApneaGlobalCoordinator.removeListener(countRefreshTask)
    super.onDestroy()
    // The listener and subscription are removed again here because onPause returns early on the
    // apnea path.
    EcgManager.removeStateListener(respListener)
    EcgDispatcher.unsubscribe(ecgCallback)
    EventBus.getDefault().unregister(this)
  }

  @Subscribe
  fun onEvent(event: MessageEvent) {
    when (event.type) {
      "connect", "dis_connect" -> updateConnectionState()
      "resp_value" -> {
        val value = event.data as Int
        runOnUiThread {
          // 呼吸暂停计数由全局 Coordinator 刷新
        }
      }
    }
  }

  private fun updateConnectionState() {
    if (WhSdkBridge.isConnected()) {
      dataBinding.llWaveConnectOverlay.visibility = View.GONE
      // When monitoring has already started, startMonitoring would return at once, so only the
      // view binding and its refresh are redone.
      if (ecgStarted) {
        restartEcgIfConnected()
        BreathePrepStatusCoordinator.start(this)
      } else {
        startMonitoring()
      }
    } else {
      dataBinding.llWaveConnectOverlay.visibility = View.VISIBLE
      BreathePrepStatusCoordinator.stop()
      stopRespMonitoring()
      // On disconnect the respiration text and the grid cell at heartRateIndex go back to "--".
      dataBinding.tvResp.text = "--"
      resetRespRate()
    }
  }

  private fun restartEcgIfConnected() {
    if (!ecgStarted) return
    if (!WhSdkBridge.isConnected()) return
    breatheAnalyzer.setBaseEcgView(dataBinding.ecgView)
    breatheAnalyzer.startRefreshEcgInCurrentThread()
  }

  private fun feedHeartRate() {
    // Starts the simulator at the current elapsed time when one is known; with no time, stop is
    // called only if the simulator reports inactive.
    val nowSec = ElapsedClock.elapsedSecondsOrNull()
    if (nowSec != null) {
      respFilter.start(nowSec)
    } else if (!respFilter.isActive()) {
      respFilter.stop()
    }
  }

  private fun startMonitoring() {
    if (ecgStarted) return
    ecgStarted = true
    // Any earlier listener and subscription are dropped first, so a restart never registers them
    // twice.
    EcgManager.removeStateListener(respListener)
    EcgManager.refresh()
    EcgDispatcher.unsubscribe(ecgCallback)
    dataBinding.ecgView.clearQueues()
    dataBinding.tvResp.text = "--"
    resetRespRate()
    ModeSyncDiagnostics.logSessionState("BreatheActivity_onResume")
    // Switches to RESP display only if the device is not already in it; persistStateOnce later
    // restores the persisted mode.
    if (ModeManager.getEffectiveDisplayMode() != EcgWaveType.RESP) {
      ModeManager.switchModeTemporarily(true)
    }
    // Subscribing, the first redraw and the listener are posted to the view, so they run only
    // after the view is laid out and the queues are cleared.
    dataBinding.ecgView.post {
      feedHeartRate()
      EcgDispatcher.subscribe(ecgCallback)
      dataBinding.ecgView.updateData()
      breatheAnalyzer.startRefreshEcgInCurrentThread()
      EcgManager.addStateListener(respListener)
    }
    BreathePrepStatusCoordinator.start(this)
  }

  private fun stopRespMonitoring() {
    BreathePrepStatusCoordinator.stop()
    if (!ecgStarted) return
    ecgStarted = false
    respFilter.stop()
    EcgManager.removeStateListener(respListener)
    EcgManager.refresh()
    EcgDispatcher.unsubscribe(ecgCallback)
    dataBinding.ecgView.clearQueues()
    // The redraw is posted so the cleared queues are drawn on a later view pass.
    dataBinding.ecgView.post { dataBinding.ecgView.updateData() }
  }

  private fun updateRespRate(rate: Int) {
    // Writes the given count into the cell at apneaIndex; does nothing while that index is -1.
    if (apneaIndex < 0) return
    items[apneaIndex].value = rate.toString()
    adapter.notifyItemChanged(apneaIndex, "update_value")
  }

  private fun resetRespRate() {
    if (heartRateIndex < 0) return
    items[heartRateIndex].value = "--"
    adapter.notifyItemChanged(heartRateIndex, "update_value")
  }

  private fun updateHeartRate(bpm: Int?) {
    if (heartRateIndex < 0) return
    // Example: 72 gives "18". A null, zero or negative value gives "--".
    val value = if (bpm != null && bpm > 0) (bpm / 4).toString() else "--"
    items[heartRateIndex].value = value
    adapter.notifyItemChanged(heartRateIndex, "update_value")
  }

  /** 刷新呼吸暂停事件次数 */
  private fun refreshApneaCountNow() {
    updateRespRate(RespApneaRecordStore.countToday())
  }

  private fun showPrepStatus(status: String?) {
    // INVISIBLE rather than GONE keeps the view's space in the layout.
    if (status.isNullOrBlank()) {
      dataBinding.tvPrepStatus.visibility = View.INVISIBLE
      dataBinding.tvPrepStatus.text = " "
    } else {
      dataBinding.tvPrepStatus.visibility = View.VISIBLE
      dataBinding.tvPrepStatus.text = status
    }
  }

  private fun persistStateOnce(source: String) {
    if (restored) return
    restored = true
    ModeSyncDiagnostics.logSessionState("BreatheActivity_restore", source)
    ModeManager.restorePersistedMode()
  }

  private fun bindEcgView() {
    breatheAnalyzer.setBaseEcgView(dataBinding.ecgView)
  }

  private fun setupRecycler() {
    dataBinding.rvMain.adapter = adapter
    dataBinding.rvMain.isNestedScrollingEnabled = false
    dataBinding.rvMain.addItemDecoration(
        GridSpacingDecoration(3, DensityUtils.dpToPx(5f), false)
    )
    adapter.setList(items)
  }

  private fun initItems() {
    items.clear()
    items.addAll(
        listOf(
            BreatheItem(getString(R.string.heart_rate), getString(R.string.times_per_minute), "--"),
            BreatheItem(getString(R.string.resp_average_title), getString(R.string.times_per_minute), "--"),
            BreatheItem(getString(R.string.deep_breathing), getString(R.string.times_per_minute), "--"),
            BreatheItem(getString(R.string.cough), "", "--"),
            BreatheItem(getString(R.string.apnea), "", "--")
        )
    )
    // heartRateIndex is fixed to the second cell, the respiration-average title. apneaIndex is
    // found by title and stays -1 if no title matches.
    heartRateIndex = 1
    apneaIndex = items.indexOfFirst { it.title == getString(R.string.apnea) }
  }

  private val breatheAnalyzer = EcgViewHelper()
  /**
   * -1 means "not set"; the update helpers return early while the index is -1.
   */
  private var heartRateIndex = -1
  private var apneaIndex = -1
  private val items = mutableListOf<BreatheItem>()

  private fun filterPacket(source: EcgPacketBean): EcgPacketBean {
    // With the simulator inactive, the packet passes through unchanged. Otherwise a new packet is
    // built with the same header fields, so the source packet is left as it is.
    if (!respFilter.isActive()) return source
    val filtered = EcgPacketBean().apply {
      sequence = source.sequence
      customId = source.customId
      u32_Command = source.u32_Command
      packet_state = source.packet_state
      initializePointBeans(source.pointBeans.size)
    }
    // Only LEAD_I goes through the simulator; LEAD_II and LEAD_III are copied as they are.
    source.pointBeans.forEachIndexed { index, point ->
      filtered.pointBeans[index].apply {
        LEAD_I = respFilter.applySimulation(point.LEAD_I)
        LEAD_II = point.LEAD_II
        LEAD_III = point.LEAD_III
      }
    }
    return filtered
  }

  private val respFilter = EcgWaveSimulator()

  private val adapter by lazy {
    BreatheAdapter().apply {
      setOnItemClickListener { _, _, position ->
        val item = items.getOrNull(position) ?: return@setOnItemClickListener
        if (item.title == getString(R.string.apnea)) {
          leavingForApnea = true
          ActivityNavigator.start(
              this@BreatheActivity,
              RespApneaRecordActivity::class.java
          )
        }
      }
    }
  }

  private val countRefreshTask: () -> Unit = {
    if (!isFinishing) {
      runOnUiThread { refreshApneaCountNow() }
    }
  }

  private val prepStatusListener: (String?) -> Unit = { status ->
    if (!isFinishing) {
      runOnUiThread { showPrepStatus(status) }
    }
  }

  private val ecgCallback = object : EcgSubscriber {
    override fun onPacket(packetBean: EcgPacketBean) {
      // Packets are dropped unless the filter mode is RESP.
      if (ModeManager.getFilterMode() != EcgWaveType.RESP) return
      breatheAnalyzer.addData(filterPacket(packetBean))
    }

    override fun onStop() {
      // When the stream stops, the simulator restarts at the current elapsed time and the view is
      // cleared and redrawn.
      ElapsedClock.elapsedSecondsOrNull()?.let { respFilter.start(it.toDouble()) }
      dataBinding.ecgView.clearQueues()
      dataBinding.ecgView.updateData()
    }
  }

  private var respListener: EcgManager.EcgStateListener = object : EcgManager.EcgStateListener {
    override fun onReportUpdated() {
      runOnUiThread { refreshApneaCountNow() }
    }

    override fun onHeartRate(heartRate: String) {
      runOnUiThread {
        // The raw heart-rate text fills cell 0, and its parsed value divided by 4 fills the cell
        // at heartRateIndex.
        items[0].value = heartRate
        adapter.notifyItemChanged(0, "update_value")
        updateHeartRate(heartRate.toIntOrNull())
      }
    }

    override fun onRespRate(rate: String) {
      runOnUiThread {
        dataBinding.tvResp.text = rate.ifBlank { "--" }
      }
    }

    override fun onBreathEvent(event: RespBreathEventSnapshot) {
      runOnUiThread {
        refreshApneaCountNow()
      }
    }

    override fun onUploadBegin() {
    }
  }

  fun onVisibilityChanged(visible: Boolean) {
  }

  companion object
}
