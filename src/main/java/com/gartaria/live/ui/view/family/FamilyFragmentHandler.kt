/*
 * Shows a paged list of family messages and manages a share/invite button and a follow banner that
 * can be hidden for the rest of the day. loadFamilyData resets to page 1 and asks the view model
 * for messages and the bind count. The LiveData observers then update the views. A bind count
 * result sets peopleCount and either marks the button DISCONNECT or requests the device list. The
 * matched device's level then drives updateShareButton, which sets the shareStatus that
 * onShareClick acts on. isEmptyList, taken from each message result's total, decides how refresh
 * and load-more behave.
 */
package com.gartaria.live.ui.view.family

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import navigation.ActivityNavigator
import app.statusbar.StatusBarUtils
import app.storage2.SharedPrefs
import com.gartaria.live.adapter.FamilyMessageAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.bean.entity.family.FamilyMemberNavArgs
import com.gartaria.live.bean.entity.family.FamilyMessageEntity
import com.gartaria.live.bean.entity.family.FamilyMessageList
import com.gartaria.live.bean.entity.family.JumpMiniBindEntity
import com.gartaria.live.bean.entity.family.ShareWxEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.databinding.FragmentFamilyBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.ui.view.device.DeviceAddActivity
import com.gartaria.live.ui.view.forewarning.ForewarningWarnActivity
import com.gartaria.live.ui.view.message.FamilyBindMessageActivity
import com.gartaria.live.ui.view.vip.VipActivity
import com.gartaria.live.ui.view.zbar.ZbarActivity
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.FamilyViewModel
import com.whoyx.health.app.device.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.kongzue.dialogx.dialogs.MessageDialog
import wechat.WeChatHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FamilyFragmentHandler : BaseFragment<FragmentFamilyBinding, FamilyViewModel>() {

    /**
     * Created on first use, when initViews attaches it to the list.
     */
    private val adapter: FamilyMessageAdapter by lazy { FamilyMessageAdapter() }

    /**
     * Latest bind count. updateShareButton compares it against 1 for level 0 and against 5 for
     * level 1, so it must be set before that call.
     */
    private var peopleCount = 0
    /**
     * One dialog instance is kept for the invite prompt; its isShow flag stops showInviteDialog
     * from opening it twice.
     */
    private var shareInfo = MessageDialog("", "", "")
    /**
     * Page numbers start at 1 with a fixed size of 10. Page 1 replaces the adapter data and later
     * pages append to it; onRefreshFinished also uses it to decide which indicator to stop.
     */
    private var pageIndex = 1
    /**
     * Starts true, so the first pull-to-refresh does a full reload that also fetches the bind
     * count.
     */
    private var isEmptyList = true
    /**
     * Until a device list or the DISCONNECT check arrives, this stays VIP_REPORT, and onShareClick
     * does nothing for that value.
     */
    private var shareStatus: ShareStatus = ShareStatus.VIP_REPORT

    /**
     * Each value selects one branch in onShareClick; VIP_REPORT has no branch of its own.
     */
    enum class ShareStatus {
        /**
         * 链接断开
         */
        DISCONNECT,

        /**
         * VIP报告
         */
        VIP_REPORT,

        /**
         * 分享
         */
        SHARE,
        /***拉起分享人数限制 */
        SHOWDIALOG_PEOPLE_LIMIT,
    }

    /**
     * The bind count result leads on to checkDeviceAndLoad, so this one call also refreshes the
     * share button state.
     */
    fun loadFamilyData() {
        pageIndex = 1
        viewModel.loadMessages(pageIndex, 10)
        viewModel.loadBindCount()
    }

    override fun createBinding(): FragmentFamilyBinding = FragmentFamilyBinding.inflate(layoutInflater)

    override fun initListeners() {
        super.initListeners()
        loadFamilyData()
    }

    override fun initData() {
        super.initData()
        binding.smartRefreshLayout.setOnRefreshListener(::onRefresh)
        binding.smartRefreshLayout.setOnLoadMoreListener(::onLoadMore)

        // These observers use the activity as lifecycle owner, so they stay active for as long as
        // the activity does.
        viewModel.devices.observe(requireActivity(), ::onDeviceListChanged)
        viewModel.bindCount.observe(requireActivity(), ::onPeopleCountChanged)


        viewModel.messages.observe(requireActivity(), ::onFamilyMessageChanged)

        viewModel.messageLoading.observe(requireActivity(), this::onRefreshFinished)

        viewModel.followed.observe(requireActivity(), this::onFollowLayoutChanged)
        viewModel.miniBindUrl.observe(requireActivity(), ::onJumpMiniBind)
    }

    override fun initViews() {
        super.initViews()
        // Exposes this fragment to the layout's handler variable, so layout click bindings can
        // reach its public methods.
        binding.handler = this

        // 邀请LiveData
        viewModel.refreshing.observe(this, ::onInviteFlagChanged)
        viewModel.shareWx.observe(this, ::shareMiniProgram)
        // 列表
        binding.rvMain.adapter = adapter.apply {
            setOnItemChildClickListener { baseQuickAdapter, view, i ->
                try {
                    when (view.id) {
                        R.id.img_head -> {
                            // Returns null when the row is not laid out, and then the click does
                            // nothing. Both the nickname and avatar views are passed to the member
                            // screen.
                            val viewList = baseQuickAdapter.getViewByPosition(i, R.id.item_layout)
                            val tv = viewList?.findViewById<TextView>(R.id.tv_nickname)
                            val iv = viewList?.findViewById<ImageView>(R.id.img_head)
                            if (tv != null && iv != null) {
                                MyFollowFamilyActivity.start(
                                    requireContext(),
                                    FamilyMemberNavArgs.fromMessageList(baseQuickAdapter.data[i] as FamilyMessageList),
                                    iv,
                                    tv,
                                )
                            }
                        }

                        R.id.ll_right -> {
                            // A null targetBindId is sent as an empty string.
                            openVip((baseQuickAdapter.data[i] as FamilyMessageList).targetBindId ?: "")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            setOnItemClickListener { baseQuickAdapter, _, i ->
                try {
                    // mesType 0 means the shared health data has expired, so a toast replaces
                    // navigation; null or any other value opens the warning screen.
                    if ((baseQuickAdapter.data[i] as FamilyMessageList).mesType != null && (baseQuickAdapter.data[i] as FamilyMessageList).mesType == 0) {
                        ToastUtils.showMessage("健康数据期限已到期,建议联系TA延长期限")

                    } else {
                        ForewarningWarnActivity.startForewarningWarn(
                            requireContext(),
                            FamilyMemberNavArgs.fromMessageList(baseQuickAdapter.data[i] as FamilyMessageList)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // When the list is empty, a refresh reloads the bind count as well; otherwise only page 1
        // is fetched again.
        if (isEmptyList) {
            loadFamilyData()
        } else {
            pageIndex = 1
            viewModel.loadMessages(pageIndex, 10)
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more does nothing while the list is empty, so pageIndex cannot grow past an empty
        // first page.
        if (!isEmptyList) {
            pageIndex++
            viewModel.loadMessages(pageIndex, 10)
        }
    }

    private fun onJumpMiniBind(entity: JumpMiniBindEntity) {
        // Missing fields become empty strings before the mini program is launched.
        val fuserName = entity?.fuserName ?: ""
        val fpath = entity.miniPath
        WeChatHelper.launchMiniProgram(requireContext(), fuserName, fpath ?: "")
    }

    private fun onDeviceListChanged(devices: List<DeviceEntity>?) {
        // A null or empty list leaves the share button as it was.
        if (devices.isNullOrEmpty()) return

        // The first stored device's name is put into canonical serial form. The server device with
        // the same serial is used, falling back to the first device. For example, with no stored
        // name the first list entry is used.
        val currentDevice =
            DevicePrefs.getDevices().firstOrNull()?.name?.let { DeviceSnParser.canonicalSn(it) }
        val targetDevice = if (currentDevice.isNullOrEmpty()) devices.first() else devices.firstOrNull {
            DeviceSnParser.isSameSn(it.snNo, currentDevice)
        } ?: devices.first()

        // deviceLevel must be non-null here.
        updateShareButton(targetDevice.deviceLevel!!)
    }

    private fun onPeopleCountChanged(count: Int) {
        peopleCount = count
        // The count is stored before the device lookup, because updateShareButton reads it once
        // the device list arrives.
        checkDeviceAndLoad()
    }

    private fun onFamilyMessageChanged(it: FamilyMessageEntity) {
        val result = it.data ?: emptyList()
        val total = it.total
        // Emptiness comes from the server's total, not from the page size; a null total counts as
        // empty.
        isEmptyList = (total ?: 0) <= 0
        binding.tvFamilyQy.text =
            if (isEmptyList) getString(R.string.invite_relatives_and_friends) else getString(R.string.navigation_bar_5)
        binding.rlRoot.visibility = if (isEmptyList) View.VISIBLE else View.GONE
        binding.rvMain.visibility = if (isEmptyList) View.GONE else View.VISIBLE
        binding.llShareFamily.visibility = if (isEmptyList) View.GONE else View.VISIBLE
        // On an empty result the adapter keeps its old rows but is hidden, load-more is turned off
        // and the follow banner is hidden.
        if (isEmptyList) {
            binding.smartRefreshLayout.setEnableLoadMore(false)
            binding.rlFollowLayout.visibility = View.GONE
        } else {
            // Follow status is requested again for every non-empty page, which re-triggers
            // onFollowLayoutChanged.
            viewModel.followUser()
            binding.smartRefreshLayout.setEnableLoadMore(true)
            if (pageIndex == 1) {
                adapter.setList(result)
                if (isEmptyList) {
                    adapter.setEmptyView(NoDataRecordAdapterView(requireContext()))
                } else {
                    adapter.removeEmptyView()
                }
            } else {
                adapter.addData(result)
            }
        }
    }

    /**
     * The success flag is ignored; the current page alone decides whether the refresh or load-more
     * spinner is stopped.
     */
    private fun onRefreshFinished(success: Boolean?) {
        if (pageIndex == 1) {
            binding.smartRefreshLayout.finishRefresh()
        } else {
            binding.smartRefreshLayout.setEnableLoadMore(true)
            binding.smartRefreshLayout.finishLoadMore()
        }
    }

    private fun onFollowLayoutChanged(show: Boolean?) {
        // true hides the banner; false or null shows it unless it was dismissed earlier on the
        // same calendar day.
        if (show == true) {
            binding.rlFollowLayout.visibility = View.GONE
        } else {
            if (isFollowHiddenToday()) {
                binding.rlFollowLayout.visibility = View.GONE
            } else {
                binding.rlFollowLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun onInviteFlagChanged(show: Boolean?) {
        if (show == true) {
            showInviteDialog()
        }
    }

    fun isFollowHiddenToday(): Boolean {
        // The check matches only on the same day string, so the banner can show again once the
        // date changes.
        return SharedPrefs.getString("last_hidden_date", "") == todayDateString()
    }

    fun saveHiddenDate() {
        SharedPrefs.putString("last_hidden_date", todayDateString())
    }

    private fun todayDateString(): String {
        // Uses the device's default time zone, so "today" follows local midnight.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    /**
     * Each time the fragment is shown it reloads page 1 and the bind count and reapplies the light
     * fullscreen status bar.
     */
    override fun onFragmentShow() {
        super.onFragmentShow()
        loadFamilyData()
        checkPermissions()
    }

    fun checkPermissions() {
        StatusBarUtils.applyLightFullscreen(requireActivity())
    }

    /**
     * Unloading the page triggers the same reload and status bar call as showing it.
     */
    override fun onPageUnload() {
        super.onPageUnload()
        loadFamilyData()
        checkPermissions()
    }

    fun checkDeviceAndLoad() {
        // With no stored device the list is not requested, and a share click instead offers to add
        // a device.
        if (DevicePrefs.getDevices().firstOrNull() == null) {
            shareStatus = ShareStatus.DISCONNECT
        } else {
            viewModel.loadDeviceList()
        }
    }

    fun showInviteDialog() {
        // Skips the call while the same dialog instance is already showing.
        if (!shareInfo.isShow) {
            DialogUtil.showConfirmNotice(
                shareInfo,
                R.layout.dialog_invute_family,
                onOk = {},
                onCancle = {}
            )
        }
    }

    private fun shareMiniProgram(shareEntity: ShareWxEntity) {
        // Null fields become empty strings before sharing through WeChat.
        val url = shareEntity?.fwebpageURL ?: ""
        val userName = shareEntity?.fuserName ?: ""
        val path = shareEntity?.fpath ?: ""
        val title = shareEntity?.ftitle ?: ""
        val description = shareEntity?.fdescription ?: ""
        WeChatHelper.shareMiniProgram(
            requireContext(),
            R.mipmap.bg_share_mini,
            url, userName, path, title, description
        )
    }

    /**
     * Stores today's date so isFollowHiddenToday keeps the banner hidden until the date changes.
     */
    fun onFollowLayoutClosed() {
        binding.rlFollowLayout.visibility = View.GONE
        saveHiddenDate()
    }

    fun onFollowClick() {
        viewModel.loadMiniBindUrl()
    }

    /**
     * 触发分享
     */
    fun onShareClick() {
        when (shareStatus) {
            ShareStatus.DISCONNECT -> {
                showAddDeviceDialog()
            }

            ShareStatus.SHARE -> {
                // The result arrives through shareWx and is shared by shareMiniProgram.
                viewModel.loadShareWx("0")
            }

            ShareStatus.SHOWDIALOG_PEOPLE_LIMIT -> {
                showPeopleLimitDialog()
            }

            else -> {

            }
        }
    }

    /**
     * 打开扫描
     */
    fun openScanner() {
        activity?.let {
            ActivityNavigator.navigateTo(it, ZbarActivity::class.java)
        }
    }

    /**
     * 显示人数限制弹窗
     */
    fun showPeopleLimitDialog() {
        // Both callbacks are empty, so the dialog only informs the user.
        DialogUtil.createSelectDialog(
            requireContext(),
            R.layout.dialog_peolpelimit_tips,
            {}, {}
        )
    }

    /**
     * 显示添加设备弹窗
     */
    fun showAddDeviceDialog() {
        DialogUtil.showMessageWithButtons(
            true,
            "", "", getString(R.string.cancel), "",
            {
                // Only the first callback acts, opening the add-device screen with an empty
                // argument.
                DeviceAddActivity.start(requireContext(), "")
            },
            {

            })
    }

    /**
     * 打开家庭界面
     */
    fun openFamilyActivity() {
        activity?.let {
            ActivityNavigator.navigateTo(it, FamilyActivity::class.java)
        }
    }

    /**
     * 打开绑定消息界面
     */
    fun openBindMessage() {
        activity?.let {
            ActivityNavigator.navigateTo(it, FamilyBindMessageActivity::class.java)
        }
    }

    /**
     * 查看会员详情
     */
    fun openVip(unionId: String) {
        VipActivity.startWithUnionId(requireContext(), unionId)
    }

    /**
     * 更新分享按钮状态
     */
    fun updateShareButton(curType: Int) {

        // For example, level 0 with peopleCount 1 gives VIP_REPORT with text and no icon, while
        // level 0 with count 0 gives SHARE with the WeChat icon. Level 1 with count 5 gives the
        // limit dialog, half opacity and the max-count tip. Any other level leaves the button and
        // status unchanged.
        when (curType) {
            0 -> {
                if (peopleCount >= 1) {
                    shareStatus = ShareStatus.VIP_REPORT
                    binding.shareFamily.alpha = 1f
                    binding.tvShareFamily.text = "开通VIP，解锁限制"
                    binding.tvShareFamily.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)


                    binding.tvTipsMaxCount.visibility = View.GONE
                } else {
                    shareStatus = ShareStatus.SHARE
                    binding.shareFamily.alpha = 1f
                    binding.tvShareFamily.text = ""

                    binding.tvShareFamily.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_weixin, 0, 0, 0
                    )

                    binding.tvTipsMaxCount.visibility = View.GONE
                }
            }

            1 -> {
                if (peopleCount >= 5) {
                    shareStatus = ShareStatus.SHOWDIALOG_PEOPLE_LIMIT
                    binding.shareFamily.alpha = 0.5f
                    binding.tvTipsMaxCount.visibility = View.VISIBLE
                    binding.tvShareFamily.text = ""
                    binding.tvShareFamily.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_weixin, 0, 0, 0)
                } else {
                    shareStatus = ShareStatus.SHARE
                    binding.shareFamily.alpha = 1f
                    binding.tvShareFamily.text = ""
                    binding.tvTipsMaxCount.visibility = View.GONE
                    binding.tvShareFamily.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_weixin, 0, 0, 0)
                }
            }
        }
    }
}
