/*
 * Runs the home screen of an ECG monitoring app. It shows a status checklist, a live
 * single-channel ECG trace, a summary of the latest warnings, step progress, the device tier
 * badge, a short message list and two tabbed video lists. It also drives a QR-scan flow that pairs
 * a device over Bluetooth. Data comes from HomePageViewModel LiveData observed in initEvent, from
 * the EcgBleManager callback in heartRateCallback and from EventBus events in onEvent. The
 * visibility hooks funnel into loadVisible, which refreshes data and status; the flag isVisHome
 * then gates ECG drawing and report reloads. The fields page and tab_selected are shared by the
 * tab listener, the refresh/load-more handlers and the video observers to decide whether a list is
 * replaced or extended.
 */
package com.gartaria.live.ui.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.navigation.Navigation
import com.google.android.material.tabs.TabLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.gartaria.live.R
import com.gartaria.live.adapter.ActionStatusAdapter
import com.gartaria.live.adapter.NewMessageAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.adapter.VideoRecommedAdapter
import com.gartaria.live.adapter.XsjcVideoRecommedAdapter
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.bean.entity.homepage.VideoDataEntity
import com.gartaria.live.bean.entity.homepage.VideoListEntity
import app.diet.AppUrls
import com.gartaria.live.constants.EventMessage
import com.gartaria.live.constants.HomeStatusConstants
import com.gartaria.live.constants.TypeMapper
import com.gartaria.live.databinding.FragmentNewhomepageBinding
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.bean.EcgPointBean
import com.gartaria.live.ecg.ecgmanager.EcgBleManager
import com.gartaria.live.ecg.ecgmanager.RxAndroidBleManager
import com.gartaria.live.ecg.helper.EcgViewHelper
import com.gartaria.live.ecgview.BaseEcgView
import com.gartaria.live.ex.startActivityForClass
import com.gartaria.live.mock.HomeStatus
import com.gartaria.live.mock.HomeStatusItem
import com.gartaria.live.permission.PermissionInterceptor
import com.gartaria.live.permission.PermissionNameConvert
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.ui.view.device.DeviceAddActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.ui.view.entryInterpretation.TutorialActivity
import com.gartaria.live.ui.view.entryInterpretation.VideoDetailsActivity
import com.gartaria.live.ui.view.family.FamilyActivity
import com.gartaria.live.ui.view.forewarning.ForewarningWarnActivity
import com.gartaria.live.ui.view.home.heartrate.HeartRateActivity
import com.gartaria.live.ui.view.home.step.StepActivity
import com.gartaria.live.ui.view.newmessage.NewMessageActivity
import com.gartaria.live.ui.view.report.AllDayReportActivity
import com.gartaria.live.ui.view.report.CreateReportActivity
import com.gartaria.live.ui.view.vip.VipActivity
import com.gartaria.live.utils.NetworkUtils
import com.gartaria.live.utils.MedicalTermMapper
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.utils.PublicEnum
import com.gartaria.live.utils.SharedPreferencesUtil
import com.gartaria.live.utils.MainThreadUtil
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.dialog.xdialog.XCheckDialog
import com.gartaria.live.viewmodel.HomePageViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.sydo.decision.comm.util.StatusBarUtil
import com.whoyx.health.app.device.wxapi.IWxApiUtil
import com.xiaoguang.widget.mlkitscanner.ScanManager
import com.xiaoguang.widget.mlkitscanner.model.ScanConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 首页
 */

class NewHomePageFragment : BaseFragment<FragmentNewhomepageBinding, HomePageViewModel>() {
    /**
     * Set only by toCheckDialog; loadCheckStatus asks it to refresh so the dialog, when open,
     * tracks the same status changes as the inline list.
     */
    private var statusDialog: XCheckDialog? = null
    /**
     * Index of the recommendation tab last selected (0 = beginner guide, 1 = health knowledge);
     * the load-more handler reads it to decide whether paging applies.
     */
    private var tab_selected = 0
    private var ecgHelper: EcgViewHelper = EcgViewHelper()
    /**
     * Current page of the health-knowledge list. Refresh and tab 1 selection reset it to 1, and
     * load-more increments it. The video observers compare it with 1 to choose between replacing
     * and appending, and between finishing a refresh and finishing a load-more.
     */
    private var page = 1
    /**
     * True while the home page is visible; heartRateCallback only draws ECG packets and reloads
     * reports when it is set, and loadVisible/loadInVisBle toggle it.
     */
    private var isVisHome = true
    /**
     * Adapter for the status checklist; its data is the statusItems list passed in by
     * loadCheckStatus, so positions here match statusItems indices.
     */
    val mStatusAdapter: ActionStatusAdapter by lazy {
        ActionStatusAdapter().apply {
            setOnItemClickListener { _, _, _ -> }
            // Child clicks are routed by view id: the fix button runs the item's own action, the
            // phone icon opens the hotline picker, and the content text only reacts for the
            // family-care item.
            setOnItemChildClickListener { _, view, pos ->
                when (view.id) {
                    R.id.btnFix -> {
                        // fixAction is the last lambda given to HomeStatusItem in initStatusItems,
                        // e.g. opening OneKeyActivity for the network item or toFamily for the
                        // family item; a null action is skipped.
                        val onFixClick = data[pos].fixAction
                        onFixClick?.invoke()
                    }

                    R.id.img_call -> {
                        showTelephonePopUp()
                    }

                    R.id.tv_content -> {
                        // Matching is done on the localized title string, so this relies on
                        // initStatusItems building the family item with the same
                        // HomeStatusConstants name; the posted string is handled by some other
                        // EventBus subscriber.
                        if (data[pos].title == HomeStatusConstants.getPermissionFamilyName(
                                requireContext()
                            )
                        ) {
                            //跳转家庭关怀
                            EventBus.getDefault().post("jump_mactivity_tab_2")
                        }
                    }
                }
            }
        }
    }
    /**
     * Backing list for mStatusAdapter; initStatusItems clears and refills it in place, and
     * updateContactAndFamilyStatus mutates its items and notifies by index.
     */
    private val statusItems = mutableListOf<HomeStatusItem>()

    /**
     * Health-knowledge adapter. A click opens a course for fileType 1, using uid, which must be
     * non-null. For fileType 0 it opens the video player with the nested video id. Any other or
     * null fileType is ignored.
     */
    private val mAdapter: VideoRecommedAdapter by lazy {
        VideoRecommedAdapter().apply {
            setOnItemChildClickListener { _, _, _ -> }
            setOnItemClickListener { _, _, position ->
                mAdapter.data[position].fileType?.let { type ->
                    when (type) {
                        1 -> {
                            // The !! throws if a course item arrives without a uid.
                            CourseDetailActivity.instance(requireContext(), mAdapter.data[position].uid!!)
                        }

                        0 -> {
                            // The player receives the id under the extra key "vid"; a missing
                            // videoRespDto yields a null extra rather than an exception.
                            val intent = Intent(requireContext(), VideoDetailsActivity::class.java)
                            val videoRespDto = mAdapter.data[position].videoRespDto
                            intent.putExtra("vid", videoRespDto?.id)
                            activity?.startActivityForClass(intent)
                        }
                    }
                }

            }
        }
    }

    /**
     * Beginner-guide adapter; the clicked position itself is passed to TutorialActivity as the
     * "type" extra, so item order matters.
     */
    private val mXsjcAdapter: XsjcVideoRecommedAdapter by lazy {
        XsjcVideoRecommedAdapter().apply {
            setOnItemChildClickListener { _, _, _ -> }
            setOnItemClickListener { _, _, position ->
                toNewPeopleVideo(position)
            }
        }
    }

    /**
     * Any message row opens the full message list rather than the tapped message.
     */
    private val mMessageAdapter: NewMessageAdapter by lazy {
        NewMessageAdapter().apply {
            setOnItemChildClickListener { _, _, _ -> }
            setOnItemClickListener { _, _, _ ->
                toMoreMessage()
            }
        }
    }

    override fun initFragmentDataBinding(): FragmentNewhomepageBinding {
        return FragmentNewhomepageBinding.inflate(layoutInflater);
    }

    /**
     * The registration check is needed because unregistering happens in onDestroy, not when the
     * view is destroyed, so a recreated view would otherwise register the same instance twice.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Builds the ECG view first, then the tabs; initTabLayout must run before the selection
     * listener is attached so the automatic first selection is not reported through it.
     */
    override fun initView() {
        super.initView()
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        initDevice()
        initTabLayout()
        dataBinding.inRecommend.rvRecommend.apply {
            isNestedScrollingEnabled = false
            adapter = mAdapter
        }
        dataBinding.inRecommend.rvXsjc.apply {
            isNestedScrollingEnabled = false
            adapter = mXsjcAdapter
        }
        dataBinding.rvMessage.apply {
            isNestedScrollingEnabled = false
            adapter = mMessageAdapter
        }

        // Each selection shows the loading indicator, swaps which list is visible and requests
        // that tab's data; the health tab always restarts from page 1 with 10 items.
        dataBinding.inRecommend.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.loading()
                updateTabStyle(tab, true)
                when (tab.position) {
                    0 -> {
                        //新手引导
                        tab_selected = 0
                        dataBinding.inRecommend.rvXsjc.visibility = View.VISIBLE
                        dataBinding.inRecommend.rvRecommend.visibility = View.GONE
                        viewModel.getVideoXsjcList()

                    }

                    1 -> {
                        //健康知识科普
                        tab_selected = 1
                        dataBinding.inRecommend.rvXsjc.visibility = View.GONE
                        dataBinding.inRecommend.rvRecommend.visibility = View.VISIBLE
                        page = 1
                        viewModel.getVideoList(page, 10)

                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Creates the two recommendation tabs with custom views; the integer in each pair is not read.
     * Because the selection listener is not yet attached, the first tab's styling and its list
     * request are applied here by hand.
     */
    fun initTabLayout() {
        val tabs = listOf(
            Pair("新手指南",0),
            Pair(getString(R.string.health_knowledge),0)
        )
        // Clearing first keeps repeated calls from stacking duplicate tabs.
        dataBinding.inRecommend.tabLayout.removeAllTabs()
        tabs.forEachIndexed { index, (title, _) ->
            val tab = dataBinding.inRecommend.tabLayout.newTab()
            dataBinding.inRecommend.tabLayout.addTab(tab)
            val customTabView = LayoutInflater.from(requireContext())
                .inflate(R.layout.view_home_custom_tab, null)
            val icon = customTabView.findViewById<ImageView>(R.id.tab_icon)
            val text = customTabView.findViewById<TextView>(R.id.tab_text)
            text.text = title
            if (index == 0) {
                // 第一个tab默认选中
                icon.setImageResource(R.drawable.tab_icon)
                text.setTextColor(Color.parseColor("#333333"))
                // Initial load for the beginner-guide tab, since onTabSelected will not fire for
                // this first selection.
                viewModel.getVideoXsjcList()
            } else {
                // 其他tab默认未选中
                icon.visibility = View.INVISIBLE

            }
            tab.customView = customTabView
        }
    }
    /**
     * Selected tabs get dark text and a visible icon, unselected tabs grey text and an INVISIBLE
     * icon, which keeps its space so tab widths do not shift.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        val icon = tab.customView?.findViewById<ImageView>(R.id.tab_icon)
        val text = tab.customView?.findViewById<TextView>(R.id.tab_text)
        if (isSelected) {
            text?.setTextColor(Color.parseColor("#333333"))
            icon?.visibility = View.VISIBLE
        } else {
            text?.setTextColor(Color.parseColor("#999999"))
            icon?.visibility = View.INVISIBLE
        }
    }
    /**
     * Rebuilds the status checklist. The items are created synchronously from network and BLE
     * state, and the adapter is shown immediately. The family-care item stays CHECKING until the
     * asynchronous user request returns. Called on visibility, refresh, connectivity events and
     * BLE connect or disconnect.
     */
    private fun loadCheckStatus() {
        statusDialog?.refreshStatus()
        //刷新状态适配器
        initStatusItems()
        //须特殊处理用户联系人数据
        requestUser { userInfo ->
            updateContactAndFamilyStatus(userInfo)
        }
        // The list is handed to the adapter after requestUser has only been enqueued, so the user
        // callback normally lands after this and updates rows by position.
        dataBinding.rvStatus.adapter = mStatusAdapter
        mStatusAdapter.setDialog(false)
        mStatusAdapter.setList(statusItems)
    }

    /**
     * 更新联系人和家庭关怀状态
     */
    private fun updateContactAndFamilyStatus(userInfo: UserInfoEntity) {
        // Only the family-care row is touched. A bindNum of 3 gives PASSED with description "3人",
        // and 0 gives FAILED with an empty description. The row is redrawn only when its status
        // actually changes, and coming from CHECKING that is always the first time.
        statusItems.forEachIndexed { index, statusItem ->
            if (statusItem.title == HomeStatusConstants.getPermissionFamilyName(requireContext())) {
                val status = if (userInfo.bindNum > 0) HomeStatus.PASSED else HomeStatus.FAILED
                if (statusItem.status != status) {
                    statusItem.status = status
                    statusItem.description = if (status == HomeStatus.PASSED) {
                        "${userInfo.bindNum}人"
                    } else {
                        ""
                    }

                    mStatusAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * 初始化状态项数据
     */
    private fun initStatusItems() {
        // The list has two entries in both cases. When offline it holds the network-settings item
        // (FAILED) and the BLE item. When online it holds the BLE item and the family item, which
        // starts as CHECKING.
        statusItems.clear()
        val newList = mutableListOf<HomeStatusItem>()

        // Network state is read twice here, once for each branch, rather than cached.
        if (!NetworkUtils.isNetworkReady(requireContext())) {
            newList.add(
                HomeStatusItem(
                    HomeStatusConstants.getPermissionConnectSettingName(requireContext()),
                    "",
                    0,
                    HomeStatus.FAILED,
                    { false },
                    {
                        val intent = Intent(requireContext(), OneKeyActivity::class.java)
                        activity?.startActivityForClass(intent)
                    }
                )
            )
        }
        // The BLE item's status is taken from the connection at build time, and its check lambda
        // reads the same flag again when invoked; it has no fix action.
        newList.add(
            HomeStatusItem(
                HomeStatusConstants.getPermissionRealTimeName(requireContext()),
                "",
                0,
                if (RxAndroidBleManager.getInstance().isConnected) HomeStatus.PASSED else HomeStatus.FAILED,
                { RxAndroidBleManager.getInstance().isConnected },
                {}
            )
        )

        if (NetworkUtils.isNetworkReady(requireContext())) {
            newList.add(
                HomeStatusItem(
                    HomeStatusConstants.getPermissionFamilyName(requireContext()),
                    "",
                    0,
                    HomeStatus.CHECKING,
                    { false },
                    { toFamily() }
                )
            )
        }

        statusItems.addAll(newList)
        Log.d("initStatusItems", "initStatusItems:${statusItems.size}")
    }

    //跳转家庭关怀
    fun toFamily() {
        val intent = Intent(requireContext(), FamilyActivity::class.java)
        requireContext().startActivity(intent)
    }

    /**
     * When connected, the figures come from the today report request; when not, the figures are
     * blanked to "--" and the warning card shows the connect prompt and unconnected icon.
     */
    fun setCenterImg(isConnect: Boolean) {
        if (isConnect) {
            viewModel.getTodayReport()
        } else {
            dataBinding.tvSport.text = ""//运动量
            dataBinding.tvResp.text = "--"
            dataBinding.tvHeartRate.text = "--"
            dataBinding.tvWarningName.text = requireContext().getString(R.string.connect_devices)
            dataBinding.tvWarningCount.text =
                requireContext().getString(R.string.connect_after_devices)
            dataBinding.imgWarning.setImageResource(com.gartaria.live.R.mipmap.icon_unconnect)
        }
    }

    /**
     * Wires pull-to-refresh and load-more, then subscribes to every ViewModel stream with
     * viewLifecycleOwner so observers stop with the view.
     */
    override fun initEvent() {
        super.initEvent()
        // A pull always reloads page 1 of the health-knowledge list, whichever tab is showing, and
        // also reloads today's risk and the status checklist.
        dataBinding.smartRefreshLayout.apply {
            // 下拉刷新监听
            setOnRefreshListener { refreshLayout ->
                page = 1
                viewModel.getVideoList(page, 10) //重新加载第一页
                viewModel.getUserRisk(1)
                loadCheckStatus()

            }

            // 上拉加载更多监听
            setOnLoadMoreListener { refreshLayout ->
                when(tab_selected){
                    // The beginner-guide list is not paged, so load-more just ends at once.
                    0 -> {
                        dataBinding.smartRefreshLayout.setEnableLoadMore(true)
                        dataBinding.smartRefreshLayout.finishLoadMore()
                    }
                    1 -> {
                        // Paging uses fixed pages of 10; the page number is what
                        // isVisHome-independent observers later use to choose append mode.
                        page++
                        viewModel.getVideoList(page, 10)
                    }
                }
            }
        }

        // Ends whichever gesture started the request: page 1 means a refresh (or tab switch),
        // higher pages a load-more.
        viewModel.isVideoSuccess().observe(viewLifecycleOwner) {
            if (page == 1) {
                dataBinding.smartRefreshLayout.finishRefresh()
            } else {
                dataBinding.smartRefreshLayout.setEnableLoadMore(true)
                dataBinding.smartRefreshLayout.finishLoadMore()
            }
        }

        // Despite the name, this stream feeds the beginner-guide adapter, not the paged health
        // list.
        viewModel.getVideoList().observe(viewLifecycleOwner) {
            mXsjcAdapter.setList(it)
        }
        // A null data list is treated as empty. Page 1 replaces the list and shows the empty view
        // when there are no rows, while later pages are appended, so an empty later page simply
        // adds nothing.
        viewModel.getVideoData().observe(viewLifecycleOwner) { resp: VideoDataEntity ->
            val list: List<VideoListEntity> = resp.data ?: listOf()
            if (page == 1){
                mAdapter.setList(list)
                if (list.isEmpty()) {
                    mAdapter.setEmptyView(
                        NoDataRecordAdapterView(
                            requireContext(),
                            null, 0, R.layout.adapter_waning_empty
                        )
                    )
                } else {
                    mAdapter.removeEmptyView()
                }
            }else{
                mAdapter.addData(list)
            }
        }
        // Fills the warning card. Details only appear while a BLE device is connected; the
        // guarded-days text is updated in every case.
        viewModel.getForewarningCountResponse()
            .observe(viewLifecycleOwner) { forewarningCountResponse ->
                if (RxAndroidBleManager.getInstance().isConnected) {
                    // No warnings: the title shows optionCount through the monitoring string and
                    // the icon turns green.
                    if (forewarningCountResponse.warningList == null || forewarningCountResponse.warningList.isNullOrEmpty()) {
                        dataBinding.tvWarningName.text = getString(
                            R.string.home_summary_monitoring,
                            forewarningCountResponse.optionCount
                        )
                        dataBinding.imgWarning.setImageResource(com.gartaria.live.R.mipmap.icon_wanning_green)

                    } else {
                        // Only the first warning name is shown, localized by MedicalTermMapper;
                        // the full count appears in tvWarningCount below.
                        dataBinding.tvWarningName.text = getString(
                            R.string.found_suspicious,
                            MedicalTermMapper.getLocalizedName(
                                requireContext(),
                                forewarningCountResponse.warningList?.firstOrNull().toString()
                            )
                        )
                        // The color string is upper-cased before enum lookup so case does not
                        // matter; a name with no enum constant throws IllegalArgumentException and
                        // becomes null, leaving the current icon in place.
                        val colorDescription = try {
                            // 将颜色字符串转换为枚举
                            forewarningCountResponse.color?.let {
                                PublicEnum.ForewarningColorParamEnum.valueOf(it.uppercase()) // 确保字符串转换为大写以匹配枚举的大小写
                            }
                        } catch (e: IllegalArgumentException) {
                            // 处理无法匹配的字符串输入
                            println("无法匹配的颜色值: ${forewarningCountResponse.color}")
                            null
                        } catch (e: Exception) {
                            // 处理其他异常
                            println("发生了其他错误: ${e.message}")
                            null
                        }
                        colorDescription?.let { enumValue ->
                            // 如果颜色描述成功转换，获取对应的图像资源
                            val imageResId = PublicEnum.getColorDescriptionParam(enumValue)
                            dataBinding.imgWarning.setImageResource(imageResId)
                        } ?: run {
                            // 处理错误或默认情况
                            println("无法匹配到对应的颜色")
                        }
                    }
                    // Count and time are set for both the warning and no-warning cases.
                    dataBinding.tvWarningCount.text = getString(
                        R.string.today_total_risks,
                        forewarningCountResponse.count
                    )
                    dataBinding.tvWarningTime.text = forewarningCountResponse.riskTime
                    dataBinding.tvWarningTime.visibility = View.VISIBLE
                } else {
                    dataBinding.tvWarningName.text =
                        requireContext().getString(R.string.connect_devices)


                    dataBinding.tvWarningCount.text =
                        requireContext().getString(R.string.connect_after_devices)

                    dataBinding.tvWarningTime.visibility = View.GONE
                }
                // guardDays is concatenated directly, so a null value would print as "null".
                dataBinding.tvDeviceLeave.text =
                    "已守护" + forewarningCountResponse.guardDays + "天"
            }
        // Progress is steps divided by target times 100, truncated: 3000 of 6000 gives 50 and
        // "50%". A null target counts as 100, a null step count as 0. At 100 or more the label
        // switches to the completed text at a smaller size. Float division means a target of 0
        // gives Infinity, which truncates to Int.MAX_VALUE and shows completed.
        viewModel.getStepResp().observe(viewLifecycleOwner) {
            val progress = ((it.steps ?: 0).toFloat() / (it.targetSteps ?: 100) * 100).toInt()
            if (progress>=100){
                dataBinding.tvStepScale.text = getString(R.string.completed)
                dataBinding.tvStepScale.textSize = 10f
            }else{
                dataBinding.tvStepScale.text = "$progress%"
                dataBinding.tvStepScale.textSize = 14f
            }
            dataBinding.tvStep.text = getString(R.string.step, it.targetSteps)
            dataBinding.progressBar.setProgress(progress)
        }
        // Only the two first messages are shown; an empty or null list hides the section.
        viewModel.getNewMessage().observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                dataBinding.rvMessage.visibility = View.GONE
            } else {
                dataBinding.rvMessage.visibility = View.VISIBLE
                mMessageAdapter.setList(list.take(2))
            }
        }
        viewModel.getUserDeviceList().observe(viewLifecycleOwner) { deviceInfos ->
            val deviceEntity = SharedPreferencesUtil.getDeviceInfo().firstOrNull()
            // The badge reflects only the first locally stored device; with none stored the badge
            // row is hidden.
            if (deviceEntity == null) {
                dataBinding.llLeaveRoot.visibility = View.GONE
                return@observe
            }
            // When no serial number can be extracted from the stored name, the badge falls back to
            // level -1, which shows the basic icon.
            val currentSn = deviceEntity.name?.let { SharedPreferencesUtil.extractSnFromDeviceName(it) }
            if (currentSn == null) {
                updateDeviceLeaveIcon(-1)
                return@observe
            }
            // The server list is matched by serial number against the stored device; no match also
            // falls back to -1.
            val currentDevice = deviceInfos.firstOrNull { it.snNo == currentSn }
            if (currentDevice != null) {
                val level = currentDevice.deviceLevel
                // The !! throws if the matching server entry has a null deviceLevel.
                updateDeviceLeaveIcon(level!!)
            } else {
                updateDeviceLeaveIcon(-1)
            }
        }
        // With any report files the all-day report opens. Otherwise the stored device's leave
        // value decides: 0 opens report creation, 1 opens the all-day report. Null or other values
        // do nothing.
        viewModel.getReportFileList().observe(viewLifecycleOwner) {
            if (it.size > 0) {
                activity?.startActivityForClass(AllDayReportActivity::class.java)
            } else {
                val deviceEntity = SharedPreferencesUtil.getDeviceInfo().firstOrNull()
                val level = deviceEntity?.leave
                when (level) {
                    0 -> {
                        activity?.startActivityForClass(CreateReportActivity::class.java)
                    }

                    1 -> {
                        activity?.startActivityForClass(AllDayReportActivity::class.java)
                    }
                }
            }
        }


    }

    /**
     * Level 1 gets the VIP icon with brownish text; 0 and every other value, including -1, share
     * the basic icon and grey-blue text. The row is made visible here, undoing the hide done when
     * no device is stored.
     */
    private fun updateDeviceLeaveIcon(level: Int) {
        mleave = level //保存最新level值
        val (iconRes, textColor) = when (level) {
            1 -> R.mipmap.icon_vip_tb to "#C1743D".toColorInt()
            0 -> R.mipmap.icon_basic to "#747F9B".toColorInt()
            else -> R.mipmap.icon_basic to "#747F9B".toColorInt()
        }
        dataBinding.llLeaveRoot.visibility = View.VISIBLE
        dataBinding.imgDeviceLeave.setImageResource(iconRes)
        dataBinding.tvDeviceLeave.setTextColor(textColor)

    }

    /**
     * The click-based and lifecycle-based visibility hooks both funnel into the same two methods.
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
        // 当Fragment不可见时执行的操作
        loadInVisBle()
    }

    /**
     * Restores the status bar, refreshes ViewModel data and the center card, registers the ECG
     * callback, rebuilds the checklist and finally marks the page visible.
     */
    fun loadVisible() {
        setStatusColor()
        viewModel.updateData()
        setCenterImg(RxAndroidBleManager.getInstance().isConnected)
        EcgBleManager.addBleCallback(heartRateCallback)
        loadCheckStatus()
        isVisHome = true
    }

    /**
     * Only clears the flag; the BLE callback stays registered until onDestroy and just stops
     * drawing.
     */
    fun loadInVisBle() {
        isVisHome = false
    }

    fun setStatusColor() {
        StatusBarUtil.statusBarColor(requireActivity())
    }


    /**
     * Listener added to EcgBleManager in loadVisible and removed in onDestroy. ECG packets and
     * report triggers are ignored while the page is hidden, but heart values still update the text
     * views.
     */
    var heartRateCallback: EcgBleManager.BleCallback =
        object : EcgBleManager.BleCallback {
            override fun onECGDataCallback(packetBean: EcgPacketBean) {
                if (isVisHome) {
                    // Work is moved to the UI thread before touching the view. The ECG view is set
                    // to one channel in initDevice, so each point's lead II value is copied into
                    // LEAD_I and the other two leads are zeroed before the packet reaches
                    // ecgHelper.
                    requireActivity().runOnUiThread {
                        ecgHelper.startRefreshEcgInCurrentThread()

                        for (bean: EcgPointBean in packetBean.pointBeans) {
                            // 增加单通道显示
                            bean.LEAD_I = bean.LEAD_II
                            bean.LEAD_II = 0f
                            bean.LEAD_III = 0f
                        }

                        ecgHelper.addData(packetBean)
                    }
                }
            }


            override fun onECGUploadStart() {

            }

            override fun onECGUploadFailCallBack() {
            }

            // Shows the raw heart value string and derives the tvResp value from it.
            override fun onECGHeartCallback(bmp: String) {
                requireActivity().runOnUiThread {
                    dataBinding.tvHeartRate.text = bmp
                    try {
                        // Integer division by 4: "72" gives 18 and "75" also gives 18. A
                        // non-numeric string such as "--" lands in the catch and shows "--".
                        val ecgValue = bmp.toInt() / 4
                        dataBinding.tvResp.text =
                            ecgValue.toString()
                    } catch (e: NumberFormatException) {
                        // 处理字符串不是整数的情况
                        dataBinding.tvResp.text = "--"
                        Log.e("ECGHeart", "心率格式错误: " + bmp)
                    }
                }
            }

            // Reloads today's report and risk when the device signals a new report, but only while
            // the page is visible.
            override fun onReport() {
                if (isVisHome) {
                    viewModel.getTodayReport()
                    viewModel.getUserRisk(1)
                }
            }
        }

    /**
     * Scanner styling colors; the status bar value is fully transparent ARGB and the result point
     * uses an 0xCC alpha over the line green.
     */
    private val colorLine = "#22CE6B"
    private val colorStatusBar = "#00000000"
    private val colorResultPoint = "#CC22CE6B"
    private val colorResultPointStroke = "#FFFFFFFF" // 白色 100%
    /**
     * Permissions needed before connecting over Bluetooth: fine location below API 31, and the
     * Android 12 runtime Bluetooth scan and connect permissions from API 31 on.
     */
    var permissionAgree = if (Build.VERSION.SDK_INT < 31) {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    } else {
        arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    }
    /**
     * Last device level passed to updateDeviceLeaveIcon, -1 until one is known.
     */
    var mleave = -1
    /**
     * Requests CALL_PHONE and places the call directly with ACTION_CALL only when every requested
     * permission was granted; a partial grant does nothing.
     */
    fun onclickPhone() {
        XXPermissions.with(this)
            .permission(Manifest.permission.CALL_PHONE)
            .interceptor(
                PermissionInterceptor(
                    "为了帮助您,给您带来更好的使用体验,请您授予拨打电话"
                )
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The intent is started only if some activity resolves it, otherwise a toast
                    // is shown instead of an ActivityNotFoundException.
                    if (all) {
                        val intent = Intent(Intent.ACTION_CALL)
                        val data: Uri = Uri.parse("tel:400-000-0000")
                        intent.setData(data)
                        // 确保there is an app (activity) that can handle the intent
                        if (intent.resolveActivity(requireContext().packageManager) != null) {
                            startActivity(intent)
                        } else {
                            ToastUtil.toast("无法处理拨打电话的请求")
                        }
                    }
                }

                // A permanent denial (never = true) stays silent; only a normal denial shows the
                // failure toast.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (!never) {
                        ToastUtil.toast("获取权限失败")
                    }
                }
            })

    }


    /**
     * Two-row list dialog: index 0 (the number) leads to the permission and call flow, index 1
     * (cancel) does nothing.
     */
    fun showTelephonePopUp() {
        val strings = listOf("400-000-0000", requireContext().getString(R.string.cancel))
        DialogUtil.showListDialog(
            requireContext().getString(R.string.hotline),
            strings,
            { index ->
                if (index == 0) {
                    onclickPhone()
                }
            }, {}
        )
    }


    /**
     * Fetches basic user info asynchronously through Retrofit; onSuccess runs only when a response
     * carries a body, and failures or empty bodies are dropped without notice.
     */
    fun requestUser(onSuccess: (UserInfoEntity) -> Unit): Unit {
        val api = API.create(UserInfoApiService::class.java)
        api.fetchUserBasicInfo()
            .enqueue(object : Callback<UserInfoEntity> {
                override fun onResponse(call: Call<UserInfoEntity>, response: Response<UserInfoEntity>) {
                    response.body()?.let { onSuccess(it) }
                }

                override fun onFailure(call: Call<UserInfoEntity>, t: Throwable) {
                }
            })
        return Unit
    }

    //跳转至预警列表界面
    fun jumpforewarningList() {
        // Opens the warning list, passing an empty string and the warning icon view to the
        // activity's options-based starter.
        requireActivity().let { it1 ->
            ForewarningWarnActivity.instanceOptions(
                it1, "", dataBinding.imgWarning
            )
        }
    }


    //跳转至更多消息界面
    fun toMoreMessage() {
        val intent: Intent = Intent(activity, NewMessageActivity::class.java)
        intent.putExtra("page", 1)
        activity?.startActivityForClass(intent)
    }

    /**
     * EventBus subscriber with the default posting thread, so handlers may run on the sender's
     * thread; every UI change is therefore wrapped in MainThreadUtil.runOnMainThread.
     */
    @Subscribe
    fun onEvent(event: Any) {
        // Any Wi-Fi or Bluetooth toggle only changes the checklist, so just the status list is
        // rebuilt.
        if (event == "wifi_event_open" || event == "wifi_event_close" || event == "ble_event_open" || event == "ble_event_close") {
            Log.d("HomePageEvent", "onEvent$event")
            // Connect updates the center card and checklist; disconnect additionally clears the
            // ECG trace first.
            MainThreadUtil.runOnMainThread { loadCheckStatus() }
        } else if (event == "connect") {
            MainThreadUtil.runOnMainThread {
                setCenterImg(true)
                loadCheckStatus()
            }
        } else if (event == "dis_connect") {
            MainThreadUtil.runOnMainThread {
                ecgHelper.resetEcg()
                setCenterImg(false)
                loadCheckStatus()
            }
        } else if (event is EventMessage) {
            val eventMessage = event
            when {
                // Activity level 0, 1 and 2 map to quiet, slight and exercise texts; any other
                // value leaves the previous text. obj must be an Int or the cast throws.
                eventMessage.type == "ble_event_gravity" -> {
                    MainThreadUtil.runOnMainThread {
                        val gernFirst = eventMessage.obj as Int
                        when (gernFirst) {
                            0 -> dataBinding.tvSport.text = getString(R.string.quiet)
                            1 -> dataBinding.tvSport.text = getString(R.string.slight)
                            2 -> dataBinding.tvSport.text = getString(R.string.exercise)
                        }
                    }
                }

                eventMessage.type == "resp_value" -> {
                    val rspValue = eventMessage.obj as Int
                    MainThreadUtil.runOnMainThread {
                    }
                }

                else -> {}
            }

        }
    }

    /**
     * 初始设置ecgView
     */

    fun initDevice() {
        // Fixes the ECG view's amplitude grid and paper speed and binds it to ecgHelper with one
        // channel, which is why onECGDataCallback folds data into LEAD_I.
        dataBinding.ecgView.setCurrentMv(BaseEcgView.GridScale.GRID0_10);
        dataBinding.ecgView.setCurrentSpeed(BaseEcgView.SpeedSetting.SPEED25);
        ecgHelper.setBaseEcgView(dataBinding.ecgView)
        ecgHelper.baseEcgView.setChannelSize(1)
    }

    /**
     * Unregisters from EventBus and the BLE callback and releases the ECG helper; this pairs with
     * the registrations done in onViewCreated and loadVisible.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        EcgBleManager.removeBleCallback(heartRateCallback)
        ecgHelper.destroy()
    }

    /**
     * Navigates the activity's host fragment container to the "mine" destination.
     */
    fun toPersonalPage() {
        val navController =
            Navigation.findNavController(
                requireActivity(),
                R.id.fg_nav_fragment
            )
        navController.navigate(R.id.navigation_mine)
    }

    //查看24小时报告
    fun to24h() {
        viewModel.get24ReportList(1, 10, "")
    }

    /**
     * Hands ModeManager a message plus two actions: one opens BreatheActivity, the other opens
     * device adding for "WH_ECG".
     */
    fun toResp() {
        ModeManager.onSelectMode("设备不支持呼吸监测功能", {
            activity?.startActivityForClass(BreatheActivity::class.java)
        }, {
            DeviceAddActivity.instance(requireContext(), "WH_ECG", false)
        })
    }

    fun toHeart() {
        HeartRateActivity.instance(requireContext(), "", 0, "")
    }

    fun lookVideoDoctor() {
        ToastUtil.toast("即将开放")
    }

    fun toSeekReport() {
        ToastUtil.toast("即将开放")
    }

    /**
     * The mini program is opened only when the response is non-null and both originalId and path
     * are non-empty.
     */
    fun requestVideoDoctor() {
        viewModel.fetchVideoDoctorUrlData() { videoDoctorResponse ->
            videoDoctorResponse?.let {
                val path = it.path
                val originId = it.originalId
                val app = requireContext()
                if (!TextUtils.isEmpty(originId) && !TextUtils.isEmpty(path)) {
                    // 跳转微信小程序
                    IWxApiUtil.WxJumpApplet(app, originId, path)
                }
            }
        }
    }

    //查看计步
    fun toStep() {
        activity?.startActivityForClass(StepActivity::class.java)
    }

    /**
     * Keeps the returned dialog so loadCheckStatus can refresh it later.
     */
    fun toCheckDialog() {
         statusDialog = DialogUtil.showHomeStatusDialog(
            requireContext(),
            R.layout.dialog_home_status,
            {},
            {}
        )
    }

    //进入资质介绍页面
    fun toQualifications() {
        WebViewActivity.start(
            requireContext(),
            AppUrls.getCredentialUrl(requireContext()),
            requireContext().getString(R.string.qualification_introduction)
        )
    }
    //进入新人指南视频页
    fun toNewPeopleVideo(position:Int) {
        val intent = Intent(requireContext(), TutorialActivity::class.java)
        intent.putExtra("type", position)
        intent.putExtra("class", "home")
        activity?.startActivityForClass(intent)
    }

    /**
     * Looks up the tool entry for type in TypeMapper; an unknown type or an entry without an
     * activity does nothing.
     */
    fun toHealthPage(type: Int) {
        val obj: HomePageViewModel.HomePageToolObj? =
            TypeMapper.getHomepageMapper()[type]
        val startActivity: Class<out Activity>? = obj?.activity
        if (startActivity != null) {
            startActivity(Intent(requireContext(), startActivity))
        }

    }

    /**
     * A connected device opens the analysis screen, otherwise the user is sent to add one.
     */
    fun toDeviceAnalysisPage() {
        if (RxAndroidBleManager.getInstance().isConnected) {
            DeviceAnalysisActivity.instance(requireContext())
        } else {
            DeviceAddActivity.instance(requireContext(), "WH_ECG", false)
        }
    }

    fun toVip() {
        VipActivity.install(requireContext())
    }

    /**
     * The bind choice opens device adding directly. The scan choice refuses while a device is
     * already connected and otherwise goes through the camera permission check.
     */
    fun toDeviceAdd() {
        DialogUtil.showCustomDialog(
            CustomDialog.build(),
            R.layout.dialog_custom,
            dataBinding.imgPopumenuView,
            onBind = { DeviceAddActivity.instance(requireContext(), "WH_ECG", false) },
            onNext = {
                if (RxAndroidBleManager.getInstance().isConnected)
                    showInvalidDeviceDialog("当前已有设备连接，请断开后重试", "", canceltext ="知道了~")
                else
                    checkCameraPermission()
            }
        )
    }
    /**
     * Scans right away if the camera permission is already held; otherwise requests it and scans
     * only on a full grant.
     */
    private fun checkCameraPermission() {
        val cameraPermission = arrayOf(Manifest.permission.CAMERA)

        if (XXPermissions.isGranted(requireContext(), cameraPermission)) {
            scanCode()
            return
        }

        XXPermissions.with(this)
            .permission(cameraPermission)
            .interceptor(PermissionInterceptor("用于扫描二维码，快速添加设备，请允许权限继续操作。"))
            .request(object : OnPermissionCallback {
                override fun onGranted(granted: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        ToastUtil.toast("请允许相机权限")
                        return
                    }
                    scanCode()
                }

                override fun onDenied(denied: MutableList<String>, doNotAskAgain: Boolean) {
                    ToastUtil.toast("相机权限被拒绝")
                }
            })
    }
    /**
     * Second gate after a valid scan: it checks the Bluetooth/location set in permissionAgree (not
     * the camera) and connects once all are granted. The prompt lists them by localized name.
     */
    private fun requestCameraPermission(deviceName:String) {

        // Already-granted permissions skip the prompt entirely.
        if (XXPermissions.isGranted(this@NewHomePageFragment.requireActivity(), *permissionAgree)) {
            connectDevice(deviceName)
            return
        }

        // Converts permission constants to readable names so the interceptor text can name them in
        // a single joined string.
        val permissionNames: MutableList<String> = PermissionNameConvert.permissionsToNames(
            activity,
            permissionAgree.toMutableList()
        )

        val permissionName: String =
            PermissionNameConvert.listToString(activity, permissionNames)

        XXPermissions.with(this)
            .permission(permissionAgree)
            .interceptor(PermissionInterceptor("为了帮助您匹配到附近的设备," +
                    "给您带来更好的使用体验," +
                    "请您授予" + permissionName + "."))
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    if (!all) {
                        return
                    }
                    connectDevice(deviceName)
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (!never) {
                        ToastUtil.toast("获取权限失败")
                    }
                }
            })

    }

    /**
     * Builds the scanner appearance with vibration, a torch toggle and no gallery or beep, then
     * launches it. The result code and data go to handlerResult.
     */
    fun scanCode() {

        val options = ScanConfig.Builder()
            .isShowVibrate(true) // 是否开启震动反馈
            .isShowBeep(false) // 是否开启声音反馈
            .isShowPhotoAlbum(false) // 是否显示相册
            .isShowLightController(true) // 是否显示开启照明
            .setScanHintText("请将取景框对准设备背部的二维码") // 扫描提示文本
            .setScanHintTextSize(14) // 扫描提示的文字大小 SP
            .setScanColor(colorLine) // 扫描激光的颜色
            .setSupportZoom(true) // 是否使用双指夹解控制放大
            .setLaserStyle(ScanConfig.LaserStyle.Line) // 扫描激光的样式
            .setBgColor(colorStatusBar) // 设置扫描识别页面的背景色
            .setFullScreenScan(false) // 是否为全屏识别
            .setResultPointConfigs(
                36,
                12,
                3,
                colorResultPointStroke,
                colorResultPoint
            ) // 附中识别扫描到点阵信息的相关内容
            .setStatusBarConfigs(
                colorStatusBar,
                true
            ) // 设置状态栏信息 如果沉浸式状态栏 第二个参数记得为true
            .builder()

        // 启动扫描界面
        ScanManager.startScan(requireActivity(), options) { resultCode, data ->
            handlerResult(
                resultCode,
                data
            )
        }
    }

    /**
     * Code 0 is a successful scan, 1 a failed exit and 2 a cancel; only success continues to
     * validation and connection.
     */
    private fun handlerResult(resultCode: Int, data: Intent) {
        when (resultCode) {
            0 -> {
                // The !! throws if the success intent lacks the result list.
                val result = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                // 拼接所有扫描结果
                val resultStr = StringBuilder()
                // Every returned string is joined with no separator, so a single result such as
                // "A0123456789" passes through unchanged.
                for (i in 0 until result!!.size) {
                    resultStr.append(result[i])
                }
                val format = resultStr.toString()
                Log.d("handlerResult", "扫描结果: $format")
                // An invalid code shows a dialog whose OK button restarts scanning.
                if (!isValidDeviceCode(format)) {
                    showInvalidDeviceDialog(
                        messageText = "请扫描正确的设备二维码",
                        oktext = "去扫描"
                    )

                }else{
                    // A valid code is used as the device name for the Bluetooth connect step.
                    requestCameraPermission(format)
                }
            }

            1 -> {
                // 出现扫描页面直接退出且result为FAIL的情况
                Log.d("handlerResult", "handlerResultFail: ${data.getStringExtra("INTENT_KEY_RESULT_ERROR")}")
            }
            2 -> {
                // 退出扫码
                Log.d("handlerResult", "handlerResultCancle: 取消扫码")
            }
        }
    }

    /**
     * Shows the host activity's loading indicator, then connects by device code. Both callbacks
     * hop to the UI thread and clear the loading state; failure shows a dialog and the error
     * reason is not shown. Outside MainActivity no loading or dialogs appear, though the
     * connection is still attempted.
     */
    fun connectDevice(deviceCode: String) {
        // 连接设备并处理回调
        (activity as? MainActivity)?.viewModel?.loading()

        EcgBleManager.connectScanAndConnect(deviceCode, {
            // 连接成功
            (activity as? MainActivity)?.runOnUiThread {
                (activity as? MainActivity)?.viewModel?.loadingComplete()
                ToastUtil.toast("连接设备成功")
            }
        }, { errorReason ->
            // 连接失败
            (activity as? MainActivity)?.runOnUiThread {
                (activity as? MainActivity)?.viewModel?.loadingComplete()
                showInvalidDeviceDialog(
                    messageText = "请检查设备主机是否正常运行",
                    canceltext = "知道了~"
                )
            }
        })
    }

    /**
     * Posts the dialog to the main looper 300 ms later, so it can be called from any thread. The
     * OK button always restarts scanning, whichever caller showed it.
     */
    private fun showInvalidDeviceDialog(
        messageText: String,
        oktext: String = "",
        canceltext: String = ""
    ) {
        Handler(Looper.getMainLooper()).postDelayed({

            DialogUtil.showPushMsgDialog(
                message = messageText,
                okbutton = oktext,
                cancelbutton = canceltext,
                drawableId = com.gartaria.live.R.mipmap.icon_laba_push,
                okClick = { scanCode() },
                cancelClick = {}
            )
        }, 300)
    }

    /**
     * A valid code is exactly 11 characters after trimming: "A" followed by 10 digits.
     * "A0123456789" passes, while "a0123456789", "A012345678" and "A01234X6789" fail.
     */
    private fun isValidDeviceCode(deviceCode: String): Boolean {
        // 1. 判断总长度是否为11位
        val trimmed = deviceCode.trim()
        // Trimming first means surrounding spaces from the scanner do not count toward the length.
        if (trimmed.length != 11) return false

        // 2. 判断是否以A开头
        if (!trimmed.startsWith("A")) return false

        // 3. 判断剩余10位是否全为数字
        val numberPart = trimmed.substring(1)
        // The substring after the leading "A" is matched whole against exactly ten digits.
        return numberPart.matches(Regex("\\d{10}"))
    }
}
