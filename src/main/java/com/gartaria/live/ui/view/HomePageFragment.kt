/*
 * Runs the home tab: a recommended-video list paged ten at a time, an image banner, a two-row
 * status check list, a live ECG waveform with heart rate, today's forewarning summary, and sleep
 * and step progress rings. Data comes from HomePageViewModel LiveData that initEvent observes, and
 * page decides whether results replace or extend the list. The visibility hooks call loadVisible,
 * which refreshes the view model, sets the connection image, registers the band callbacks and
 * rebuilds the status list. Band data reaches heartRateCallback, directly from EcgBleManager or
 * forwarded by sdkCallback, and is drawn only while isVisHome is true. EventBus string events for
 * connect and disconnect update the screen on the UI thread, and the layout calls the public click
 * methods through dataBinding.handler.
 */
package com.gartaria.live.ui.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.gartaria.live.R
import com.gartaria.live.adapter.ActionStatusAdapter
import com.gartaria.live.adapter.VideoRecommedAdapter
import com.gartaria.live.bean.entity.family.FamilyMemberNavArgs
import com.gartaria.live.bean.entity.homepage.GuideEntity
import com.gartaria.live.bean.entity.homepage.HomePageHealthResponse
import app.diet.AppUrls
import com.gartaria.live.constants.HomeStatusConstants
import com.gartaria.live.constants.TypeMapper
import com.gartaria.live.databinding.FragmentHomepageBinding
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.ecgmanager.EcgBleManager
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import ecg.broadcast.EcgDispatcher
import ecg.broadcast.EcgSubscriber
import com.gartaria.live.ecg.helper.EcgViewHelper
import com.gartaria.live.ecgview.BaseEcgView
import com.gartaria.live.ex.startActivityForClass
import com.gartaria.live.mock.HomeStatus
import com.gartaria.live.mock.HomeStatusItem
import com.gartaria.live.permission.PermissionInterceptor
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.ui.view.device.DeviceAddActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.ui.view.entryInterpretation.VideoDetailsActivity
import com.gartaria.live.ui.view.forewarning.ForewarningWarnActivity
import com.gartaria.live.ui.view.health.HealthTodayAnalysisActivity
import com.gartaria.live.ui.view.health.HealthWarningActivity
import com.gartaria.live.ui.view.health.HomePageBloodPressureFragment
import com.gartaria.live.ui.view.health.HomePageDyslipidemiaFragment
import com.gartaria.live.ui.view.health.HomePageGlucoseFragment
import com.gartaria.live.ui.view.health.HomePageGoutFragment
import com.gartaria.live.ui.view.health.HomePageWeightFragment
import com.gartaria.live.ui.view.home.diet.DietActivity
import com.gartaria.live.ui.view.home.motion.MotionActivity
import com.gartaria.live.ui.view.home.step.StepActivity
import com.gartaria.live.ui.view.question.QuestionActivity
import com.gartaria.live.ui.view.setting.HomePageTaskSettingActivity
import com.gartaria.live.ui.view.videodoctor.popup.VideoAgreementPopup
import com.gartaria.live.utils.AnimatorUtils
import com.gartaria.live.utils.NetworkUtils
import com.gartaria.live.utils.PublicEnum
import com.gartaria.live.utils.PublicEnum.Companion.getColorDescriptionParam
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.utils.hawk.HawkUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.dialog.xdialog.XCheckDialog
import com.gartaria.live.viewmodel.HomePageViewModel
import com.lxj.xpopup.XPopup
import com.sydo.decision.comm.util.StatusBarUtil
import wechat.WeChatHelper
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomePageFragment : BaseFragment<FragmentHomepageBinding, HomePageViewModel>() {
    /**
     * Null until toCheckDialog first shows the dialog; after that loadCheckStatus refreshes it
     * each time the status list is rebuilt.
     */
    private var statusDialog: XCheckDialog? = null
    /**
     * Draws the waveform into ecgView once initDevice wires it. heartRateCallback feeds it, a
     * disconnect event resets it and onDestroy releases it.
     */
    private var ecgHelper = EcgViewHelper()
    /**
     * The 1-based page for qryVideoList. A refresh resets it to 1 and load-more increments it. The
     * observers read it to pick between replacing and appending, and between finishRefresh and
     * finishLoadMore.
     */
    private var page = 1
    /**
     * Set by loadVisible and cleared by loadInVisBle. It gates waveform drawing and forewarning
     * refresh in heartRateCallback, but heart-rate text is updated either way.
     */
    private var isVisHome = true
    /**
     * The backing list given to mStatusAdapter. initStatusItems rebuilds it in place, so the
     * adapter always receives this same instance.
     */
    private val statusItems = mutableListOf<HomeStatusItem>()

    /**
     * Created on the first loadCheckStatus. Plain item taps do nothing. A btnFix tap runs that
     * row's fixAction if it has one, and img_call opens the hotline chooser.
     */
    val mStatusAdapter: ActionStatusAdapter by lazy {
        ActionStatusAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btnFix -> {
                        // position indexes the adapter's current data, which is statusItems as
                        // last set.
                        val action = data[position].fixAction
                        action?.invoke()
                    }
                    R.id.img_call->{
                        showTelephonePopUp()
                    }
                }

            }
        }
    }

    override fun initFragmentDataBinding(): FragmentHomepageBinding {
        return FragmentHomepageBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again when the view is recreated, but unregistering happens only
        // in onDestroy. EventBus throws on a second registration of the same subscriber, so the
        // guard is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initView() {
        super.initView()


        // Layout click bindings call this fragment's public methods, such as toDiet and toSleep,
        // through handler.
        dataBinding.handler = this
        dataBinding.viewModel = viewModel

        // Runs before any packet can reach ecgHelper, because it sets the view that the helper
        // draws into.
        initDevice()
        // Looked up by id rather than through the binding; the first access here also creates
        // mAdapter.
        dataBinding.root.findViewById<RecyclerView>(R.id.rv_recommend).adapter = mAdapter
        AnimatorUtils.animateHeartBeat(dataBinding.imgHeart)

    }

    /**
     * Called from loadVisible, from pull-to-refresh and from the connect and disconnect events, so
     * the rows follow the current network and band state.
     */
    private fun loadCheckStatus(){
        statusDialog?.refreshStatus()
        initStatusItems()
        dataBinding.rvStatus.adapter = mStatusAdapter
        mStatusAdapter.setDialog(false)
        mStatusAdapter.setList(statusItems)

    }

    /**
     * Always yields exactly two rows. Offline gives a FAILED network row followed by the real-time
     * row. Online gives the real-time row followed by the remote-protection row. For example,
     * online with the band connected gives real-time PASSED and remote protection PASSED.
     */
    private fun initStatusItems() {
        statusItems.clear()
        var tempList =  mutableListOf<HomeStatusItem>()
        if (!NetworkUtils.isNetworkReady(requireContext())){
            tempList.add(
                HomeStatusItem(
                    title = HomeStatusConstants.getPermissionConnectSettingName(requireContext()),
                    description = "",
                    icon = 0,
                    status = HomeStatus.FAILED,
                    checkAction = {
                        true
                    },
                    fixAction =  fixAction@{
                        // The fix for the offline row opens OneKeyActivity.
                        val intent = Intent(requireContext(), OneKeyActivity::class.java)
                        activity?.startActivityForClass(intent)
                    }
                )
            )
        }
        tempList.add(
            HomeStatusItem(
                title = HomeStatusConstants.getPermissionRealTimeName(requireContext()),
                description = "",
                icon = 0,
                status = if (WhSdkBridge.isConnected()) {
                    HomeStatus.PASSED
                } else {
                    HomeStatus.FAILED
                },
                checkAction = {
                    WhSdkBridge.isConnected()
                },
                fixAction =  fixAction@{

                }
            )
        )

        if (NetworkUtils.isNetworkReady(requireContext())) {
            tempList.add(
                HomeStatusItem(
                    title = HomeStatusConstants.getPermissionRemoteProtectionName(requireContext()),
                    description = "",
                    icon = 0,
                    status = if (WhSdkBridge.isConnected()) {
                        HomeStatus.PASSED
                    } else {
                        HomeStatus.FAILED
                    },
                    checkAction = {
                        true
                    },
                    fixAction =  fixAction@{

                    }
                )
            )
        }
        // Items are collected in tempList first and copied in one step, so statusItems is only
        // cleared and refilled inside this method.
        statusItems.addAll(tempList)
        Log.d("initStatusItems","initStatusItems:${statusItems.size}")
    }

    /**
     * Each entry's imageUrl is loaded center-cropped through Glide. A tap opens its pageUrl in
     * WebViewActivity, with null passed as an empty string. The banner is tied to the activity
     * lifecycle and given a circle indicator.
     */
    fun initBanner(it:List<GuideEntity>) {
        dataBinding.bannerHome.setAdapter(object : BannerImageAdapter<GuideEntity>(it) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: GuideEntity,
                position: Int,
                size: Int
            ) {

                Glide.with(holder.itemView)
                    .load(data.imageUrl)
                    .apply(RequestOptions().centerCrop())
                    .into(holder.imageView)

                holder.itemView.setOnClickListener {
                    WebViewActivity.start(requireContext(), data.pageUrl.orEmpty())
                }
            }
        }).addBannerLifecycleObserver(requireActivity())
            .indicator = CircleIndicator(requireContext())

    }
    /**
     * When connected, it shows the heart row and requests today's forewarning; the forewarning
     * observer then fills the warning views. When disconnected, it hides the heart row and puts
     * placeholder texts and the unconnected icon in place.
     */
    fun setCenterImg(isConnect:Boolean){
        if (isConnect){
            dataBinding.imgAi.setImageResource(R.mipmap.icon_device_connect)
            dataBinding.llHeart.visibility = View.VISIBLE
            viewModel.forewarningToday()
        }else{
            dataBinding.imgAi.setImageResource(R.mipmap.icon_connect_device)
            dataBinding.llHeart.visibility = View.GONE
            dataBinding.tvHeartRate.text = "--"
            dataBinding.tvWarningName.text = context?.getString(R.string.connect_devices)
            dataBinding.tvWarningCount.text = context?.getString(R.string.connect_after_devices)
            dataBinding.imgWarning.setImageResource(R.mipmap.icon_unconnect)
        }

    }

    override fun initData() {
        super.initData()
        // The first load asks for page 1 with 10 items.
        viewModel.qryVideoList(page, 10)
    }

    override fun initEvent() {
        super.initEvent()

        // A pull-to-refresh reloads the first page and also rebuilds the status list.
        dataBinding.smartRefreshLayout.setOnRefreshListener {
            page = 1
            viewModel.qryVideoList(page, 10)
            loadCheckStatus()
        }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener {
            page++
            viewModel.qryVideoList(page, 10)
        }
        // The emitted value is ignored and the status is only used to stop the spinner. Page 1
        // ends the refresh; later pages re-enable load-more and end it.
        viewModel.getStatusLD().observe(viewLifecycleOwner) { it ->
            if (page == 1) {
                dataBinding.smartRefreshLayout.finishRefresh()
            } else {
                dataBinding.smartRefreshLayout.setEnableLoadMore(true)
                dataBinding.smartRefreshLayout.finishLoadMore()
            }
        }
        viewModel.getVideoLiveData().observe(viewLifecycleOwner) {
            // Page 1 replaces the list. Later pages append, and null data on those pages is
            // ignored.
            if (page == 1) mAdapter.setList(it.data) else it.data?.let { list -> mAdapter.addData(list) }
        }

        // A null or empty warning list shows the summary with optionCount and the default icon.
        // Otherwise it shows the first warning, and the icon is picked by matching the uppercased
        // color to an enum constant name.
        viewModel.getForewarningLiveData().observe(viewLifecycleOwner) {
            if (it.warningList.isNullOrEmpty()) {
                dataBinding.tvWarningName.text = getString(R.string.summary_monitoring, it.optionCount)
                dataBinding.imgWarning.setImageResource(R.mipmap.icon_home_warning)
            } else {
                dataBinding.tvWarningName.text = requireContext().getString(R.string.summary_monitoring, it.warningList?.firstOrNull())
                val enumValue = try {
                    // A color that names no constant makes valueOf throw IllegalArgumentException.
                    // The catch turns that into null, so the previous icon stays.
                    it.color?.uppercase()?.let { color -> PublicEnum.ForewarningColorParamEnum.valueOf(color) }
                } catch (e: IllegalArgumentException) {
                    println("无法匹配的颜色值: ${it.color}")
                    null
                } catch (e: Exception) {
                    println("发生了其他错误: ${e.message}")
                    null
                }
                if (enumValue != null) {
                    val description = enumValue.getColorDescriptionParam()
                    dataBinding.imgWarning.setImageResource(description)
                } else {
                    println("无法匹配到对应的颜色")
                }

            }
            // The total-risk line is set in both branches.
            dataBinding.tvWarningCount.text = requireContext().getString(R.string.today_total_risks, it.count)
        }
        // A null sleeping object resets the ring and label to 0 and stops there.
        viewModel.homePageTaskResp.observe(viewLifecycleOwner) {
            val sleeping = it.sleeping ?: run {
                dataBinding.cpgSleep.progress = 0
                dataBinding.tvSleepScale.text = "0%"
                return@observe
            }
            val totalSleepTime = sleeping.totalSleepTime
            // Percent of an 8-hour night. For example, 21600 s / 3600 / 8 × 100 = 75%, and 36000 s
            // gives 125, which minOf caps at 100.
            val percentage = ((totalSleepTime!! / 3600.0 / 8.0) * 100).toInt()
            val roundedPercentage = minOf(percentage, 100)
            dataBinding.tvSleepScale.text = "${roundedPercentage}%"
            dataBinding.cpgSleep.progress = roundedPercentage
        }
        viewModel.getStepLiveData().observe(viewLifecycleOwner) {
            val steps = it.steps ?: 0
            // A missing target counts as 100. For example, 7500 of 10000 gives 75. With a target
            // of 0, positive steps divide to Infinity, which toInt turns into Int.MAX_VALUE and
            // shows as completed, while 0 steps give NaN, which becomes 0.
            val percentage = (steps.toFloat() / (it.targetSteps ?: 100) * 100).toInt()
            dataBinding.cpgStep.progress = percentage
            // At 100% or more the label switches to the completed text at 10sp; below that it
            // shows the percentage at 14sp.
            if (percentage >= 100) {
                dataBinding.tvStepScale.text = "已完成"
                dataBinding.tvStepScale.textSize = 10f
            } else {
                dataBinding.tvStepScale.text = "${percentage}%"
                dataBinding.tvStepScale.textSize = 14f
            }
        }

    }

    /**
     * The click-driven and plain visibility hooks share the same pair of load and unload methods.
     */
    override fun onClickVisible() {
        super.onClickVisible()
        loadVisible()
    }

    override fun onClickInvisible() {
        super.onClickInvisible()
        loadInVisBle()
    }

    override fun onVisible() {
        super.onVisible()
        loadVisible()
    }

    override fun onInvisible() {
        super.onInvisible()
        loadInVisBle()
    }
    /**
     * The callbacks are registered on every show and removed only in onDestroy. isVisHome is set
     * last, after the status list has been rebuilt.
     */
    fun loadVisible(){
        setStatusColor()
        viewModel.updateData()
        setCenterImg(WhSdkBridge.isConnected())
        EcgBleManager.addBleCallback(heartRateCallback)
        EcgManager.addStateListener(sdkCallback)
        EcgDispatcher.subscribe(sdkCallback)
        loadCheckStatus()
        isVisHome = true
    }
    /**
     * Only clears the flag. Listeners stay registered, so heart-rate text keeps updating while the
     * tab is hidden.
     */
    fun loadInVisBle(){
        isVisHome = false
    }
    fun setStatusColor(){
        StatusBarUtil.statusBarColor(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Requests CALL_PHONE through PermissionInterceptor, which carries the rationale text. Once
     * every permission is granted, it dials with ACTION_CALL and a tel: URI.
     */
    fun onclickPhone() {
        XXPermissions.with(this).permission(Permission.CALL_PHONE)
            .interceptor(
                PermissionInterceptor(
                    "为了帮助您," +
                            "给您带来更好的使用体验," +
                            "请您授予拨打电话"
                )
            ).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:" + "400-555-0100")
                        // resolveActivity is checked before startActivity, so a device with no
                        // dialer gets a toast instead of an exception.
                        if (intent.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(intent)
                        } else {
                            ToastUtil.toast("无法处理拨打电话的请求")
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // A permanent denial (doNotAskAgain) shows no toast here.
                    if (!doNotAskAgain) {
                        ToastUtil.toast("获取权限失败")
                    }
                }
            })
    }
    /**
     * Index 0 is the number and leads to onclickPhone; index 1 is cancel and does nothing.
     */
    fun showTelephonePopUp(){
        val ss = arrayOf("400-555-0100", requireContext().getString(R.string.cancel))
        val list =ss.toList()
        DialogUtil.showListDialog(
            requireContext().getString(R.string.hotline),
            list,
            onSelect = { index ->
                when (index) {
                    0 -> {
                        onclickPhone()
                    }
                    1 -> {

                    }
                }
            },
            onDismiss = { }
        )
    }
    companion object{
        /**
         * Adds one fragment per non-null target, always in this order: glucose, gout,
         * dyslipidemia, blood pressure, weight. Each gets the same service start and end dates.
         * For example, only gout and weight targets give [Gout, Weight]; no targets give an empty
         * list.
         */
        fun initHealthFragments(it:HomePageHealthResponse): List<Fragment> {
            val healthFragments = mutableListOf<Fragment>()
            it.diabetesTarget?.let { healthTarget ->
                healthFragments.add(
                    HomePageGlucoseFragment.instance(healthTarget,it.startServiceDate,it.endServiceDate)
                )
            }
            it.goutTarget?.let { healthTarget ->
                healthFragments.add(
                    HomePageGoutFragment.instance(healthTarget,it.startServiceDate,it.endServiceDate)
                )
            }
            it.dyslipidemiaTarget?.let { healthTarget ->
                healthFragments.add(
                    HomePageDyslipidemiaFragment.instance(healthTarget,it.startServiceDate,it.endServiceDate)
                )
            }
            it.hypertensionTarget?.let { healthTarget ->
                healthFragments.add(
                    HomePageBloodPressureFragment.instance(healthTarget,it.startServiceDate,it.endServiceDate)
                )
            }
            it.weightTarget?.let { healthTarget ->
                healthFragments.add(
                    HomePageWeightFragment.instance(healthTarget,it.startServiceDate,it.endServiceDate)
                )
            }
            return healthFragments


        }
    }
    /**
     * Item taps branch on fileType. 0 opens VideoDetailsActivity with the video id as "vid", 1
     * opens CourseDetailActivity with uid, and any other type does nothing.
     */
    private val mAdapter: VideoRecommedAdapter by lazy {
        VideoRecommedAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
            }
            setOnItemClickListener { adapter, view, position ->
                when (data[position].fileType) {
                    0 -> {
                        val intent = Intent(requireContext(), VideoDetailsActivity::class.java)
                        intent.putExtra("vid", data[position].videoRespDto?.id)
                        activity?.startActivityForClass(intent)
                    }
                    1 -> {
                        CourseDetailActivity.start(requireContext(), data[position].uid!!)
                    }
                }

            }
        }
    }
    fun jumpforewarningList(){
        // Opens the forewarning list with an empty targetId.
        ForewarningWarnActivity.startForewarningWarn(requireActivity(), FamilyMemberNavArgs(targetId = ""))
    }

    @Subscribe
    fun onEvent(event: String) {

        // Events that do not match one of the connect, disconnect or BLE and Wi-Fi strings return
        // at once. The connect and disconnect branches return after scheduling their UI work. So
        // the log and the reload at the end run only for the four BLE and Wi-Fi events.
        when (event) {
            "ble_event_open" -> {}
            "ble_event_close" -> {}
            "wifi_event_open" -> {}
            "wifi_event_close" -> {}
            "dis_connect" -> {
                // A @Subscribe handler without a thread mode runs on the posting thread, so view
                // work is moved to the UI thread.
                requireActivity().runOnUiThread {
                    // Clears the drawn waveform so stale data does not remain after a disconnect.
                    ecgHelper.resetEcg()
                    setCenterImg(false)
                    loadCheckStatus()
                }
                return
            }
            "connect" -> {
                requireActivity().runOnUiThread {
                    setCenterImg(true)
                    loadCheckStatus()
                }
                return
            }
            else -> {
                return
            }
        }
        Log.d("HomePageEvent","onEvent$event")
        requireActivity().runOnUiThread {
            loadCheckStatus() // 更新状态列表
        }
    }
    /**
     * Gain and sweep speed are set on the view before it is given to the helper, and the view is
     * limited to one channel.
     */
    fun initDevice() {
        //设置增益 与 缩放
        dataBinding.ecgView.setCurrentMv(BaseEcgView.GridScale.GRID0_10)
        dataBinding.ecgView.setCurrentSpeed(BaseEcgView.SpeedSetting.SPEED25)
        ecgHelper.setBaseEcgView(dataBinding.ecgView)
        ecgHelper.getBaseEcgView().setChannelSize(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated and with the band callbacks added in
        // loadVisible.
        EventBus.getDefault().unregister(this)
        EcgBleManager.removeBleCallback(heartRateCallback)
        EcgManager.removeStateListener(sdkCallback)
        EcgDispatcher.unsubscribe(sdkCallback)
        ecgHelper.destroy()
    }

    fun toPersonalPage(){
        // Switches to the mine tab through the nav controller hosted in fg_nav_fragment.
        Navigation.findNavController(requireActivity(), R.id.fg_nav_fragment).navigate(R.id.navigation_mine)
    }
    fun onGetPlan(){
        activity?.startActivityForClass(QuestionActivity::class.java)
    }
    fun onTaskSetting(){
        activity?.startActivityForClass(HomePageTaskSettingActivity::class.java)
    }
    fun toHealthWarningPage(){
        activity?.startActivityForClass(HealthWarningActivity::class.java)
    }

    fun toHealthTodayAnalysis(){
        activity?.startActivityForClass(HealthTodayAnalysisActivity::class.java)
    }
    /**
     * Packets and report updates are handled only while isVisHome is true. Each packet starts
     * refreshing and appends the data on the UI thread. Heart-rate text is written whether or not
     * the tab is visible. The two upload hooks do nothing.
     */
    var heartRateCallback: EcgBleManager.BleCallback = object : EcgBleManager.BleCallback {
        override fun onECGDataCallback(packetBean: EcgPacketBean) {
            if (isVisHome) {
                requireActivity().runOnUiThread {
                    ecgHelper.startRefreshEcgInCurrentThread()
                    ecgHelper.addData(packetBean)
                }
            }
        }
        override fun onReport() {
            if (isVisHome) {
                viewModel.forewarningToday()
            }
        }
        override fun onECGHeartCallback(bmp: String) {
            requireActivity().runOnUiThread {
                dataBinding.tvHeartRate.text = bmp
            }

        }

        override fun onECGUploadStart() {

        }

        override fun onECGUploadFailCallBack() {

        }
    }
    // The band as the app connects it (EcgManager over the SDK) feeds the same callback.
    private val sdkCallback = object : EcgManager.EcgStateListener, EcgSubscriber {
        // Each override delegates to heartRateCallback, so the isVisHome gating applies to SDK
        // data as well.
        override fun onHeartRate(heartRate: String) = heartRateCallback.onECGHeartCallback(heartRate)
        override fun onReportUpdated() = heartRateCallback.onReport()
        override fun onPacket(packet: EcgPacketBean) = heartRateCallback.onECGDataCallback(packet)
    }
    /**
     * A stored value of 1 under "videoDoctorPermissions" skips the agreement popup; the default is
     * -1. Otherwise the popup's confirm callback calls requestVideoDoctor.
     */
    fun lookVideoDoctor(){
        val useStatus = HawkUtils.getInt("videoDoctorPermissions", -1)
        if (useStatus == 1) {
            requestVideoDoctor()
            return
        }
        val videoAgreementPopup = context?.let {
            VideoAgreementPopup(it) {
                requestVideoDoctor()
            }
        }
        XPopup.Builder(context)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .asCustom(videoAgreementPopup)
            .show()

    }
    /**
     * A null response does nothing. A null or empty serviceLink launches the WeChat mini program
     * with originalId and path; any other link opens through ACTION_VIEW.
     */
    fun requestVideoDoctor() {
        viewModel.fetchVideoDoctorUrlData() { response ->
            response?.apply {
                val link = serviceLink
                if (link.isNullOrEmpty()) WeChatHelper.launchMiniProgram(
                    requireContext(),
                    originalId,
                    path,
                )
                else startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }

        }
    }
    fun toDiet(){
        // serviceStatus 0 sends the user to the plan questionnaire. Any other value, or no
        // response yet, opens the diet screen.
        if (viewModel.healthServiceResp.value?.serviceStatus == 0){
            onGetPlan()
        }else{
            activity?.startActivityForClass(DietActivity::class.java)
        }

    }
    fun toMotion(){
       // Same rule as toDiet, but it opens MotionActivity.
       if (viewModel.healthServiceResp.value?.serviceStatus == 0){
           onGetPlan()
       }else{
           startActivity(Intent(requireActivity(), MotionActivity::class.java))
       }

    }
    fun toStep(){
        activity?.startActivityForClass(StepActivity::class.java)
    }
    fun toCheckDialog(){
        // The dialog is kept so that loadCheckStatus can refresh it; its cancel and change
        // callbacks do nothing.
        statusDialog = DialogUtil.showHomeStatusDialog(requireContext(), R.layout.dialog_home_status, onCancel = {

        }, onChange = {
        })
    }
    fun toQualifications(){

        // Opens the credential page with the qualification title.
        WebViewActivity.start(requireContext(),AppUrls.getCredentialUrl(requireContext()),requireContext().getString(R.string.qualification_introduction))
    }

    fun toSleep(){
        // Sleep is entry 6 in TypeMapper.homepageMapper.
        toHealthPage(6)
    }
    fun toHealthPage(type:Int){
        // A missing key gives null, so nothing opens.
        val activity =TypeMapper.homepageMapper[type]?.activity
        if (activity!=null){
            startActivity(Intent(requireContext(),activity))
        }
    }
    fun toDeviceAnalysisPage(){
        // A connected band goes to analysis; otherwise the add-device flow opens with the same
        // arguments as toDeviceAdd.
        if (WhSdkBridge.isConnected()) {
            DeviceAnalysisActivity.start(requireContext())
        } else {
            DeviceAddActivity.start(requireContext(), "WH_ECG", false)
        }
    }
    fun toDeviceAdd(){
        // Always opens the add-device flow, whatever the connection state.
        DeviceAddActivity.start(requireContext(), "WH_ECG", false)
    }

}
