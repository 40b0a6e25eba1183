/*
 * Shows the user's personal center screen and opens the health, device, report, family and
 * settings screens from it. initEvent registers this fragment as the layout's handler and the view
 * model as its data. It also registers the collapse listener and the observers that cache user
 * info and route the 24-hour report result. The user info is requested again whenever the fragment
 * becomes visible, so the cached mUserInfo follows the latest server state. The header fades and a
 * compact toolbar appears as the app bar collapses.
 */
package com.gartaria.live.ui.view.personal

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.databinding.FragmentMineBinding
import com.gartaria.live.ex.startActivityForClass
import com.gartaria.live.ex.startActivityWithParams
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.ui.view.ModeChangeActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisRecordActivity
import com.gartaria.live.ui.view.family.FamilyActivity
import com.gartaria.live.ui.view.feedback.FeedbackActivity
import com.gartaria.live.ui.view.health.HealthInfoActivity
import com.gartaria.live.ui.view.health.HealthTodayAnalysisActivity
import com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity
import com.gartaria.live.ui.view.home.diet.DietActivity
import com.gartaria.live.ui.view.home.medication.MedicationManagerActivity
import com.gartaria.live.ui.view.home.mockheart.MockActivity
import com.gartaria.live.ui.view.home.motion.MotionActivity
import com.gartaria.live.ui.view.home.sleep.SleepActivity
import com.gartaria.live.ui.view.home.step.StepActivity
import com.gartaria.live.ui.view.home.weight.WeightActivity
import com.gartaria.live.ui.view.question.QuestionActivity
import com.gartaria.live.ui.view.report.AllDayReportActivity
import com.gartaria.live.ui.view.report.CreateReportActivity
import com.gartaria.live.ui.view.setting.AppSettingActivity
import com.gartaria.live.ui.view.target.TargetActivity
import com.gartaria.live.utils.DateUtil
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.utils.SharedPreferencesUtil
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.viewmodel.UserInfoViewModel
import com.sydo.decision.comm.util.StatusBarUtil
import com.whoyx.health.app.device.wxapi.IWxApiUtil
import kotlin.math.abs

class PersonalCenterFragment :
    BaseFragment<FragmentMineBinding, UserInfoViewModel>(),
        AppBarLayout.OnOffsetChangedListener{

    /**
     * Filled only by the userInfo observer registered in initEvent, and read by toFamilyPage and
     * onBuy. It stays null until the first emission after updateUserInfo.
     */
    var mUserInfo: UserInfoEntity? = null

    override fun initFragmentDataBinding(): FragmentMineBinding = FragmentMineBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setStatusColor()
    }

    override fun initEvent() {
        super.initEvent()
        // Binding this fragment as handler lets the layout reach its public methods, such as the
        // to* navigation calls.
        dataBinding.setHandler(this)
        dataBinding.setViewModel(viewModel)
        dataBinding.appBar.addOnOffsetChangedListener(this)
        viewModel.userInfo.observe(viewLifecycleOwner,{
            mUserInfo = it
        })

        // This observer receives the result of the request sent by to24h. A non-empty list opens
        // AllDayReportActivity. An empty list checks the leave value of the first stored device: 0
        // opens CreateReportActivity and 1 opens AllDayReportActivity. Any other value, or no
        // stored device, opens nothing. A detached fragment returns without navigating.
        viewModel.reportFileList.observe(viewLifecycleOwner, {
            if (it.isNotEmpty()) {
                startActivityForClass(lifecycleActivity ?:return@observe,AllDayReportActivity::class.java)
            }else{
                when (SharedPreferencesUtil.getDeviceInfo().firstOrNull()?.leave) {
                    0 -> startActivityForClass(lifecycleActivity ?:return@observe,CreateReportActivity::class.java)
                    1 -> startActivityForClass(lifecycleActivity ?:return@observe,AllDayReportActivity::class.java)
                    else -> {}
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        getUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addOnOffsetChangedListener call made in initEvent.
        dataBinding.appBar.removeOnOffsetChangedListener(this)
    }

    /**
     * Example with totalScrollRange 200, so middle is 100. Offset 0 gives alpha 2.0 with the
     * toolbar gone. Offset 150 shows the toolbar with alpha 0.5, and offset 200 gives alpha 0. A
     * range below 2 makes middle 0, so the float division yields a non-finite alpha instead of
     * throwing.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val offset = abs(verticalOffset)
        val max = appBarLayout.totalScrollRange
        val middle = max / 2
        if (offset <= middle) {
            dataBinding.includeToolbarClose.visibility = View.GONE
        } else {
            dataBinding.includeToolbarClose.visibility = View.VISIBLE
        }
        val alpha = (max - offset) / middle.toFloat()
        dataBinding.llTopHead.alpha = alpha
    }

    /**
     * Both visibility callbacks reapply the status bar color and ask for fresh user info, so the
     * cached values update each time the tab is shown.
     */
    override fun onClickVisible() {
        super.onClickVisible()
        setStatusColor()
        getUserInfo()
    }

    override fun onVisible() {
        super.onVisible()
        setStatusColor()
        getUserInfo()
    }

    fun getUserInfo(){
        viewModel.updateUserInfo()
    }

    fun setStatusColor(){
        StatusBarUtil.statusBarColor(requireActivity())
    }

    fun toHuaweiAuth(){
        startActivity(
            Intent(
                requireContext(),
                HuaweiAuthActivity::class.java
            )
        )
    }

    fun toPersonalInfo(){
        // This and most other navigation methods cast the host to BaseActivity, so they expect the
        // fragment to sit inside one.
        startActivityForClass(lifecycleActivity as BaseActivity<*, *>,PersonalInfoActivity::class.java)
    }

    fun toAppSetting(){
        AppSettingActivity.instance(requireContext())
    }

    fun toTarget(){
        startActivityForClass(lifecycleActivity as BaseActivity<*, *>,TargetActivity::class.java)
    }

    fun toHealthInfo(){
        startActivityForClass(lifecycleActivity as BaseActivity<*, *>,HealthInfoActivity::class.java)
    }

    fun toHealthTodayInfo(){
        startActivityForClass(lifecycleActivity as BaseActivity<*, *>,HealthTodayAnalysisActivity::class.java)
    }

    fun toSleep(){
        // Today's date, as yyyy-MM-dd, goes to the sleep screen under the DEVICE_PRE_DATE extra.
        val date  = DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
        val intent = Intent(requireContext(),SleepActivity::class.java)
        intent.putExtra("DEVICE_PRE_DATE",date)
        (lifecycleActivity as BaseActivity<*, *>).startActivity(intent)
    }

    fun toFeedBack(){
        startActivityForClass(lifecycleActivity as BaseActivity<*, *>,FeedbackActivity::class.java)
    }

    fun toWeightPage(){
        startActivityForClass(lifecycleActivity as BaseActivity<*, *>,WeightActivity::class.java)
    }

    fun toStepPage(){
        startActivityForClass(lifecycleActivity as BaseActivity<*, *>,StepActivity::class.java)
    }

    fun toMedicationPage(){
        startActivityForClass(lifecycleActivity as BaseActivity<*, *>,MedicationManagerActivity::class.java)
    }

    fun toDietPage(){
        startActivityForClass(lifecycleActivity as BaseActivity<*, *>,DietActivity::class.java)
    }

    fun toMotionPage(){
        startActivityForClass(lifecycleActivity as BaseActivity<*, *>,MotionActivity::class.java)
    }

    fun toFamilyPage(){
        // Only a loaded user with loveBindStatus 0 opens FamilyActivity. Any other status, or a
        // null mUserInfo, opens the analysis record screen for the first bound phone and union id.
        // Each is put as null when its list is missing or empty.
        if(mUserInfo?.loveBindStatus == 0){
            startActivityForClass(lifecycleActivity as BaseActivity<*, *>,FamilyActivity::class.java)
        }else{
            val id = mUserInfo?.lovePhones?.getOrNull(0)

            val unionId = mUserInfo?.loveUnionIdList?.getOrNull(0)

            val bundle = Bundle()
            bundle.putString("jump_history_headlt_key",id)
            bundle.putString("jump_history_headlt_key_unionid",unionId)
            (lifecycleActivity as BaseActivity<*, *>).startActivityWithParams(DeviceAnalysisRecordActivity::class.java,bundle)
        }
    }

    fun toDeviceAnalysisReport(){
        startActivityForClass(lifecycleActivity as BaseActivity<*, *>,DeviceAnalysisRecordActivity::class.java)
    }

    /**
     * Only shows a toast; no screen opens.
     */
    fun toSeekReport(){
        ToastUtil.toast("即将开放")
    }

    fun to24h(){
        // Navigation does not happen here: the resulting list reaches the reportFileList observer,
        // which picks the screen.
        viewModel.get24ReportList(1,10,"");
    }

    fun toMode() {
        // The first callback opens ModeChangeActivity and the second does nothing, so the other
        // outcome has no action here.
        ModeManager.onSelectMode("设备不支持切换监测模式",{
            startActivityForClass(lifecycleActivity as BaseActivity<*, *>,ModeChangeActivity::class.java)
        },{

        })
    }

    fun toMockHeartData(){
        startActivityForClass(lifecycleActivity as BaseActivity<*, *>,MockActivity::class.java)
    }

    fun onGetPlan() {
        // Returns without navigating when the fragment has no host activity.
        startActivityForClass(lifecycleActivity ?:return,QuestionActivity::class.java)
    }

    fun onBuy() {
        // Passes the originalId and path from the cached user info to the WeChat mini-program
        // jump, so user info must already be loaded.
        IWxApiUtil.WxJumpApplet(requireContext(),mUserInfo!!.originalId,mUserInfo!!.path)
    }
}
