/*
 * Backs the personal-center screen: data binding routes clicks to the open* methods, which start
 * other activities, and the header follows the collapsing app bar. Data comes from UserViewModel.
 * refreshData asks for user info when listeners are set up, on each onFragmentShow and on
 * onPageUnload, and the userInfo observer caches the result for openUserCard. A report-file
 * request from requestList returns through reportFiles, and onDeviceListChanged then opens a
 * report screen. initData wires the binding variables, the offset listener and both observers.
 */
package com.gartaria.live.ui.view.personal

import android.content.Intent
import android.view.View
import navigation.ActivityNavigator
import app.statusbar.StatusBarUtils
import com.google.android.material.appbar.AppBarLayout
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.databinding.FragmentMineBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.ui.view.ModeChangeActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisRecordActivity
import com.gartaria.live.ui.view.feedback.FeedbackActivity
import com.gartaria.live.ui.view.health.HealthInfoActivity
import com.gartaria.live.ui.view.health.HealthTodayAnalysisActivity
import com.gartaria.live.ui.view.health.MonthlyReportActivity
import com.gartaria.live.ui.view.home.sleep.SleepActivity
import com.gartaria.live.ui.view.problem.ProblemActivity
import com.gartaria.live.ui.view.report.AllDayReportActivity
import com.gartaria.live.ui.view.report.CreateReportActivity
import com.gartaria.live.ui.view.setting.AppSettingActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.viewmodel.UserViewModel
import wechat.WeChatHelper
import kotlin.math.abs

class MineFragment : BaseFragment<FragmentMineBinding, UserViewModel>(),
    AppBarLayout.OnOffsetChangedListener {
    /**
     * Latest user info from the view model; it stays null until userInfo first emits.
     */
    private var userInfo: UserInfoEntity? = null

    private fun onUserInfoChanged(userInfo: UserInfoEntity?) {
        this.userInfo = userInfo
    }

    /**
     * Opens a mini program with the cached user's originalId and path. userInfo must already be
     * set, because the !! throws a NullPointerException while it is still null.
     */
    fun openUserCard() {
        WeChatHelper.launchMiniProgram(
            requireContext(),
            userInfo!!.originalId,
            userInfo!!.path
        )
    }

    fun refreshStatus() {
        StatusBarUtils.applyLightFullscreen(requireActivity());
    }

    /**
     * Asks for page 1 with 10 items and an empty third argument. The result arrives through the
     * reportFiles observer and can open another screen.
     */
    fun requestList(){
        viewModel.fetchReportFiles(1,10,"")
    }

    fun openAppSetting() {
        AppSettingActivity.start(requireContext())
    }

    fun openDeviceAnalysisRecord() {
        ActivityNavigator.startActivity(activity as BaseActivity<*, *>, DeviceAnalysisRecordActivity::class.java)
    }

    fun openFeedback() {
        ActivityNavigator.startActivity(activity as BaseActivity<*, *>, FeedbackActivity::class.java)
    }

    fun openHealthInfo() {
        ActivityNavigator.startActivity(activity as BaseActivity<*, *>, HealthInfoActivity::class.java)
    }

    fun openHealthTodayAnalysis() {
        ActivityNavigator.startActivity(activity as BaseActivity<*, *>, HealthTodayAnalysisActivity::class.java)
    }

    /**
     * The first lambda runs when the firmware is supported and opens ModeChangeActivity. The
     * second lambda does nothing. The message string is passed to ModeManager with both lambdas.
     */
    fun openModeChange() {
        ModeManager.runIfFirmwareSupported(
            "设备不支持切换监测模式",
            {
                ActivityNavigator.startActivity(
                    activity as BaseActivity<*, *>,
                    ModeChangeActivity::class.java,
                )
            },
            {}
        )
    }

    fun openPersonalInfo() {
        ActivityNavigator.startActivity(activity as BaseActivity<*, *>, PersonalInfoActivity::class.java)
    }

    fun openProblem() {
        ActivityNavigator.startActivity(activity as BaseActivity<*, *>, ProblemActivity::class.java)
    }

    fun openMonthlyReport() {
        ActivityNavigator.startActivity(activity as BaseActivity<*, *>, MonthlyReportActivity::class.java)
    }

    fun openSleep() {
        // Today's date, formatted as yyyy-MM-dd, is handed to SleepActivity under the
        // DEVICE_PRE_DATE extra.
        val time = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
        val intent = Intent(requireContext(), SleepActivity::class.java)
        intent.putExtra("DEVICE_PRE_DATE", time)
        (activity as BaseActivity<*, *>).startActivity(intent)
    }

    override fun initListeners() {
        super.initListeners()
        refreshData()
    }

    override fun initData() {
        super.initData()
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        dataBinding.appBar.addOnOffsetChangedListener(this)
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // A null report list becomes an empty one, which takes the leave-state branch.
        viewModel.userInfo.observe(viewLifecycleOwner) { onUserInfoChanged(it) }
        viewModel.reportFiles.observe(viewLifecycleOwner) { onDeviceListChanged(it.orEmpty()) }
    }

    override fun initViews() {
        super.initViews();
        refreshStatus()
    }

    override fun onFragmentShow() {
        super.onFragmentShow()
        refreshStatus();
        refreshData()
    }


    override fun onDestroy() {
        super.onDestroy();
        dataBinding.appBar.removeOnOffsetChangedListener(this)
    }

    override fun onPageUnload() {
        super.onPageUnload()
        refreshStatus();
        refreshData()
    }


    // Shows the collapsed toolbar past half the scroll range and fades the header out
    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        // With totalScrollRange 200, offset -50 gives abs 50, which is not past 100, so the
        // toolbar stays hidden and alpha is (200-50)/100 = 1.5. Offset -150 shows the toolbar and
        // gives alpha 50/100 = 0.5, and full collapse gives 0. The divisor uses integer halving,
        // so a range of 201 still divides by 100.
        val abs = abs(i)
        val totalScrollRange = appBarLayout.totalScrollRange
        if (abs <= totalScrollRange / 2) {
            dataBinding.includeToolbarClose.visibility = View.GONE
        } else {
            dataBinding.includeToolbarClose.visibility = View.VISIBLE
        }
        dataBinding.llTopHead.alpha = (totalScrollRange - abs).toFloat() / (totalScrollRange / 2)
    }

    fun refreshData() {
        viewModel.fetchUserInfo()
    }

    // Without report files, the first device's leave state picks the report screen
    private fun onDeviceListChanged(list: List<*>) {
        // A non-empty list opens AllDayReportActivity whatever the devices hold. Each
        // activity?.let skips navigation while the fragment has no activity.
        if (list.isNotEmpty()){
            activity?.let {
                ActivityNavigator.startActivity(it, AllDayReportActivity::class.java)
            }
        }else{
            // If there are no devices, or leave is anything other than 0 or 1, no screen is
            // opened.
            when(DevicePrefs.getDevices().firstOrNull()?.leave){
                0->{
                    activity?.let {
                        ActivityNavigator.startActivity(it, CreateReportActivity::class.java)
                    }
                }
                1->{
                    activity?.let {
                        ActivityNavigator.startActivity(it, AllDayReportActivity::class.java)
                    }
                }
            }
        }

    }
    override fun createBinding(): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }
}
