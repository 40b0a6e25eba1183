/*
 * Shows the three monitoring modes (ECG, respiration, automatic) as a list and lets the user
 * switch between them. buildModeItems fills modeItems once, setupRecyclerView hands that list to
 * the lazily built adapter, and observeModeChanges redraws the list whenever ModeManager's
 * display-mode LiveData emits. A tap maps the row's title back to an OperationMode and goes
 * through confirmModeSwitch, where the actual switch sits in the onSuccess callback of
 * ModeManager.runIfFirmwareSupported. The check mark on each row comes from its checkAction, which
 * reads the mode from ModeManager on every rebind.
 */
package com.gartaria.live.ui.view

import android.os.Bundle
import com.gartaria.live.adapter.ModeChangeAdapter
import com.gartaria.live.databinding.ActivityModeChangeBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.viewmodel.AppViewModel
import app.diagnostic.ModeItem
import app.diagnostic.MonitorMode
import com.whoyx.health.app.device.R

/**
 * 功能：监测模式选择页，切换心电、呼吸和自动模式。
 * 切换前会检查设备是否支持。
 */
class ModeChangeActivity : BaseActivity<ActivityModeChangeBinding, AppViewModel>() {
    // 模式列表项数据源。
    private val modeItems = mutableListOf<ModeItem>()

    // 模式列表适配器。
    val adapter by lazy {
        // The click handler is attached once, when the lazy adapter is first built in
        // setupRecyclerView.
        ModeChangeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                // Rows are matched by title, not by item.mode; here and in buildModeItems the
                // titles come from the same string resources, so they agree in any locale, and a
                // title matching no branch is ignored.
                when (item.title) {
                    getString(R.string.ecg_monitoring) -> confirmModeSwitch(ModeManager.OperationMode.ECG_MODE)
                    getString(R.string.resp_monitoring) -> confirmModeSwitch(ModeManager.OperationMode.RESP_MODE)
                    getString(R.string.auto_switch_mode) -> confirmModeSwitch(ModeManager.OperationMode.AUTO_MODE)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mode_change

    /**
     * buildModeItems must run before setupRecyclerView so the list already holds all three items
     * when it is handed to the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.monitoring_mode))
        
        // 初始化数据
        buildModeItems()
        
        // 设置 RecyclerView
        setupRecyclerView()
        
        // 观察模式切换的变化
        observeModeChanges()
    }

    // 创建心电、呼吸、自动三种模式项。
    private fun buildModeItems() {
        // checkAction is a lambda rather than a stored flag, so every rebind reads the current mode
        // from ModeManager and notifyDataSetChanged alone moves the selection mark.
        modeItems.addAll(
            listOf(
                ModeItem(
                    title = getString(R.string.ecg_monitoring),
                    description = getString(R.string.ecg_monitoring_desc),
                    mode = MonitorMode.ECG,
                    checkAction = {
                        ModeManager.getCurrentOperationMode() == ModeManager.OperationMode.ECG_MODE
                    },
                    fixAction = {
                        ModeManager.switchOperationMode(ModeManager.OperationMode.ECG_MODE)
                    }
                ),
                ModeItem(
                    title = getString(R.string.resp_monitoring),
                    description = getString(R.string.resp_monitoring_desc),
                    mode = MonitorMode.RESP,
                    checkAction = {
                        ModeManager.getCurrentOperationMode() == ModeManager.OperationMode.RESP_MODE
                    },
                    fixAction = {
                        ModeManager.switchOperationMode(ModeManager.OperationMode.RESP_MODE)
                    }
                ),
                ModeItem(
                    title = getString(R.string.auto_switch_mode),
                    description = getString(R.string.auto_switch_mode_desc),
                    mode = MonitorMode.AUTO,
                    checkAction = {
                        ModeManager.getCurrentOperationMode() == ModeManager.OperationMode.AUTO_MODE
                    },
                    fixAction = {
                        ModeManager.switchOperationMode(ModeManager.OperationMode.AUTO_MODE)
                    }
                )
            )
        )
    }

    // 绑定数据到列表。
    private fun setupRecyclerView() {
        // This is the first use of the lazy adapter, so its click listener is in place before any
        // row is shown.
        dataBinding.rvCheckItems.adapter = adapter
        adapter.setList(modeItems)
    }

    // 监听当前模式变化，刷新选中状态。
    private fun observeModeChanges() {
        // Observing with this activity as LifecycleOwner limits updates to while the page is
        // active; the emitted value is ignored because each row recomputes its checked state
        // through checkAction.
        ModeManager.getDisplayModeData().observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 检查设备是否支持并切换监测模式。
     */
    private fun confirmModeSwitch(mode: ModeManager.OperationMode) {
        // onFailure is empty, so on an unsupported device the mode stays as it was and the list is
        // not redrawn; on success the list is redrawn at once rather than waiting for the
        // display-mode LiveData.
        ModeManager.runIfFirmwareSupported(
            message = "设备不支持切换监测模式",
            onSuccess = {
                ModeManager.switchOperationMode(mode)
                // 刷新列表选中状态
                adapter.notifyDataSetChanged()
            },
            onFailure = {
                // 设备不支持，不做任何操作
            }
        )
    }
}
