/*
 * Lists the user's risk records with pull-to-refresh and paging, and prompts the user to enable
 * SOS location. initData ties refresh and load-more to viewModel.loadUserRisks with pageNumber,
 * and it observes the result LiveData. Each result goes through onListLoaded, which replaces the
 * list on page 1 and appends to it otherwise. initListeners starts the first load. Row buttons
 * open an ECG analysis or a map, or they recall an SOS through a dialog and the view model. The
 * locating flag lets only one permission check run at a time, and updateLocationSwitch syncs the
 * switch on init, on resume and after each check.
 */
package com.gartaria.live.ui.view.newmessage.fragment

import android.os.Bundle
import android.view.View
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.adapter.RiskTimeMessageAdapter
import com.gartaria.live.bean.entity.homepage.UserRiskEntity
import com.gartaria.live.databinding.FragmentTabMessageBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.utils.LocationPermissionHelper
import com.gartaria.live.utils.MainThreadUtil
import com.gartaria.live.utils.MapNavigator
import com.gartaria.live.utils.RiskUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.dialog.SosRecallDialog
import com.gartaria.live.viewmodel.HomePageViewModel
import com.whoyx.health.app.device.R

class MoreMessageFragment : BaseFragment<FragmentTabMessageBinding, HomePageViewModel>() {

    /**
     * Reset to 1 on refresh and raised by one on load-more. onListLoaded reads it to choose
     * between replacing and appending.
     */
    private var pageNumber = 1
    private val tag = "MoreMessageFragment"
    /**
     * True while a location permission check is pending, so taps during a check do not start a
     * second one.
     */
    private var locating = false

    private val riskAdapter: RiskTimeMessageAdapter by lazy {
        RiskTimeMessageAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                val item = this.data[position]
                when (view.id) {
                    R.id.tv_see_detail -> {
                        val riskType = item.riskType
                        // 心电风险打开分析页面
                        when (riskType) {
                            // Risk type 4 opens the ECG analysis screen. Missing ecgId or unionId
                            // values are passed as empty strings.
                            4 -> {
                                DeviceAnalysisActivity.startWithFamilyUser(
                                    requireContext(),
                                    item.ecgId ?: "",
                                    item.unionId ?: "",
                                    true
                                )
                            }
                        }
                        // This check is separate from the when above, so an item that is both type
                        // 4 and a location risk type does both actions.
                        if (MapNavigator.isLocationRiskType(item.riskType)) {
                            MapNavigator.navigateToRiskLocation(requireContext(), item)
                        }
                    }

                    R.id.iv_sos_recall_menu -> {
                        // Only SOS risks that are not yet recalled open the dialog. Other taps do
                        // nothing, and so does a confirmed dialog when sosId is null.
                        if (RiskUtils.isUnrecalledSosRisk(item)) {
                            SosRecallDialog.showRecallDialog(requireContext()) {
                                item.sosId?.let {
                                    viewModel.recallSos(it, {
                                        // 接口成功后更新 item 状态
                                        item.isRecalled = 1 // 设置为已撤回状态
                                        notifyItemChanged(position)
                                        ToastUtils.showMessage(getString(R.string.sos_recall_success))
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(): FragmentTabMessageBinding {
        return FragmentTabMessageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    private fun onListLoaded(list: List<UserRiskEntity>?) {
        val rows = list ?: emptyList()
        // On page 1 a null or empty result shows the empty view. On a later page a null result
        // becomes an empty list, so nothing is appended.
        if (pageNumber == 1) {
            riskAdapter.setList(list)
            if (list.isNullOrEmpty()) {
                riskAdapter.setEmptyView(
                    NoDataRecordAdapterView(requireContext(), defaultLayoutId = R.layout.adapter_waning_empty)
                )
            } else {
                riskAdapter.removeEmptyView()
            }
        } else {
            riskAdapter.addData(rows)
        }
        // Both finish calls run because this one handler serves refresh and load-more alike.
        dataBinding.smartRefreshLayout.finishLoadMore()
        dataBinding.smartRefreshLayout.finishRefresh()
    }

    fun enableSosLocation() {
        if (locating) {
            // A check is already running, so only the switch is resynced from the current state.
            updateLocationSwitch()
            return
        }
        locating = true
        LocationPermissionHelper.checkLocationPermission(requireContext(), { result ->
            MainThreadUtil.runOnMainThread {
                locating = false
                // The flag is cleared before this check, so a detached fragment does not leave it
                // stuck at true.
                if (!isAdded) {
                    return@runOnMainThread
                }
                updateLocationSwitch()
                if (result.denied) {
                    ToastUtils.showMessage(getString(R.string.sos_location_enable_failed))
                }
            }
        })
    }

    private fun onLocationClick(view: View) {
        enableSosLocation()
    }

    private fun updateLocationSwitch() {
        if (!isAdded) {
            return
        }
        val enabled = LocationPermissionHelper.isLocationEnabled(requireContext())
        dataBinding.switchSosLocation.isChecked = enabled
        // When location is enabled, the prompt layout is hidden. When it is disabled, the prompt
        // is shown so the user can tap it to enable location.
        dataBinding.layoutSosLocation.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    override fun initViews() {
        super.initViews()
        dataBinding.handler = this
        dataBinding.rvMessage.adapter = riskAdapter
        dataBinding.layoutSosLocation.setOnClickListener { onLocationClick(it) }
        updateLocationSwitch()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks on return, since the location setting may have changed while the fragment was
        // not visible.
        updateLocationSwitch()
    }

    override fun initData() {
        super.initData()

        dataBinding.smartRefreshLayout.setOnRefreshListener {
            pageNumber = 1
            viewModel.loadUserRisks(pageNumber)
        }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener {
            pageNumber += 1
            viewModel.loadUserRisks(pageNumber)
        }

        // The fragment is the lifecycle owner here, and each emission for any page goes through
        // onListLoaded.
        viewModel.getUserRiskLiveData().observe(this) { dataList ->
            onListLoaded(dataList)
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The first load asks for page 1, which matches pageNumber's starting value.
        viewModel.loadUserRisks(1)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun newInstance(type: String) =
            MoreMessageFragment().apply {
                arguments = Bundle().apply {
                    putString("TYPE", type)

                }
            }
    }
}
