/*
 * Shows a paged list of family messages and drives one share button whose action depends on device
 * level and the number of bound people. loadData resets to page 1, then requests messages and the
 * bind count. The bind-count result stores peopleCount and calls loadText. loadText either marks
 * DISCONNECT or requests the device list, whose observer calls updateBtnText to set currentState.
 * shareSmallApp acts on currentState. The message observer switches between the empty layout and
 * the list, and isSuccess ends the refresh or load-more spinner. A follow banner stays hidden for
 * the rest of the day once it is closed.
 */
package com.gartaria.live.ui.view.family

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gartaria.live.R
import com.gartaria.live.adapter.FamilyMessageListAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.databinding.FragmentFamilyBinding
import com.gartaria.live.ex.startActivityForClass
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.ui.view.device.DeviceAddActivity
import com.gartaria.live.ui.view.forewarning.ForewarningWarnActivity
import com.gartaria.live.ui.view.message.FamilyBindMessageActivity
import com.gartaria.live.ui.view.vip.VipActivity
import com.gartaria.live.ui.view.zbar.ZbarActivity
import com.gartaria.live.utils.SharedPreferencesUtil
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.utils.hawk.HawkUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.FamilyModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.sydo.decision.comm.util.StatusBarUtil
import com.whoyx.health.app.device.wxapi.IWxApiUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FamilyFragment : BaseFragment<FragmentFamilyBinding, FamilyModel>() {

    /**
     * Filled from the bindCount observer before loadText runs. updateBtnText compares it with 1
     * for level 0 and with 5 for level 1.
     */
    var peopleCount = 0
    /**
     * A single reused instance, so inviteDialog can check isShow and avoid opening a second copy
     * while one is visible.
     */
    var dialog: MessageDialog = MessageDialog("", "", "")

    enum class ReportState {
        DISCONNECT,             // 请连接设备
        VIP_REPORT,             // 开通VIP, 解锁限制
        SHARE,                  // 分享邀请
        SHOWDIALOG_PEOPLE_LIMIT // 添加亲友时被限制
    }

    /**
     * Page number starting at 1, with 10 rows per request. The message and isSuccess observers
     * read it to choose between replacing and appending, and between ending a refresh and ending a
     * load-more.
     */
    var page = 1
    /**
     * Starts true and becomes false only when a response reports total > 0. While true,
     * pull-to-refresh also reloads the bind count and load-more is ignored.
     */
    var isEmpty = true
    /**
     * Stays VIP_REPORT until loadText or updateBtnText assigns a state, so tapping share before
     * data arrives opens the VIP page.
     */
    var currentState: ReportState = ReportState.VIP_REPORT

    private val mAdapter by lazy {
        FamilyMessageListAdapter().apply {
            // getViewByPosition returns null for rows not currently laid out. In that case the
            // name or image view is null and the head tap does nothing.
            setOnItemChildClickListener { mAdapter, view, position ->
                try {
                    when (view.id) {
                        R.id.img_head -> {
                            val item = mAdapter.getViewByPosition(position, R.id.item_layout)
                            val title = item?.findViewById<TextView>(R.id.tv_nickname)
                            val userImg = item?.findViewById<ImageView>(R.id.img_head)
                            if (userImg != null && title != null) {
                                MyFollowFamilyActivity.instance(
                                    requireContext(),
                                    data[position].targetBindId ?: "",
                                    data[position].deviceVo?.deviceLevel ?: -1,
                                    true,
                                    userImg,
                                    title,
                                )
                            }
                        }

                        R.id.ll_right -> {
                            toVip(data.get(position).targetBindId ?: "")
                        }

                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            setOnItemClickListener { mAdapter, view, position ->
                try {
                    // A null mesType or any value other than 0 opens the warning page. Only
                    // mesType 0 shows the expiry toast instead.
                    if (data[position].mesType == null || data[position].mesType != 0) {
                        ForewarningWarnActivity.instance(
                            requireContext(),
                            data[position].targetBindId ?: "",
                            data[position].headUrl,
                            data[position].nikeName,
                            data[position].onLine,
                            data[position].deviceVo?.deviceLevel
                        )
                    } else {
                        ToastUtil.toast("健康数据期限已到期,建议联系TA延长期限")
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun initFragmentDataBinding(): FragmentFamilyBinding {
        return FragmentFamilyBinding.inflate(layoutInflater)
    }

    override fun onClickVisible() {
        super.onClickVisible()
        // Reloading from page 1 here replaces any extra pages loaded earlier whenever the fragment
        // becomes visible again.
        loadData()
        setStatusColor()
    }

    override fun onVisible() {
        super.onVisible()
        loadData()
        setStatusColor()
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    fun loadText() {
        // With no stored device the state becomes DISCONNECT and the device list is not requested.
        // updateBtnText is then not reached, and the button keeps its previous text.
        if (SharedPreferencesUtil.getDeviceInfo().firstOrNull() == null) {
            currentState = ReportState.DISCONNECT
            return
        }
        viewModel.getDeviceList()
    }

    /**
     * leave is the chosen device's level. Level 0 with peopleCount 2 gives VIP_REPORT with no
     * icon, while level 0 with 0 people gives SHARE. Level 1 with 5 people gives
     * SHOWDIALOG_PEOPLE_LIMIT, fading the button to 0.5 and showing the max-count tip, while level
     * 1 with 4 people gives SHARE. Any other level leaves the state and the views unchanged.
     */
    fun updateBtnText(leave: Int) {
        when (leave) {
            0 -> {
                if (peopleCount >= 1) {
                    currentState = ReportState.VIP_REPORT
                    dataBinding.shareFamily.alpha = 1.0f
                    dataBinding.tvShareFamily.text = "开通VIP，解锁限制"
                    dataBinding.tvTipsMaxCount.visibility = View.GONE
                    dataBinding.tvShareFamily.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    currentState = ReportState.SHARE
                    dataBinding.shareFamily.alpha = 1.0f
                    dataBinding.tvShareFamily.text = "分享邀请"
                    dataBinding.tvTipsMaxCount.visibility = View.GONE
                    dataBinding.tvShareFamily.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_weixin, 0, 0, 0)
                }
            }

            1 -> {
                if (peopleCount >= 5) {
                    currentState = ReportState.SHOWDIALOG_PEOPLE_LIMIT
                    dataBinding.shareFamily.alpha = 0.5f
                    dataBinding.tvTipsMaxCount.visibility = View.VISIBLE
                    dataBinding.tvShareFamily.text = "分享邀请"
                    dataBinding.tvShareFamily.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_weixin, 0, 0, 0)
                } else {
                    currentState = ReportState.SHARE
                    dataBinding.shareFamily.alpha = 1.0f
                    dataBinding.tvTipsMaxCount.visibility = View.GONE
                    dataBinding.tvShareFamily.text = "分享邀请"
                    dataBinding.tvShareFamily.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_weixin, 0, 0, 0)
                }
            }
        }
    }

    fun setStatusColor() {
        StatusBarUtil.statusBarColor(requireActivity())
    }

    /**
     * Resets to page 1 and also requests the bind count, which chains through loadText to the
     * device list and the button state.
     */
    fun loadData() {
        page = 1
        viewModel.getMesList(page, 10)
        viewModel.getBindCount_2()
    }

    override fun initEvent() {
        super.initEvent()
        // An empty list reloads everything, because the empty state may come from the bind count
        // too. Otherwise only page 1 of the messages is fetched again.
        dataBinding.smartRefreshLayout.setOnRefreshListener {
            if (isEmpty) {
                loadData()
            } else {
                page = 1
                viewModel.getMesList(page, 10)
            }
        }
        // Load-more only advances the page when data exists. While the list is empty, load-more is
        // also disabled in the message observer.
        dataBinding.smartRefreshLayout.setOnLoadMoreListener {
            if (!isEmpty) {
                page++
                viewModel.getMesList(page, 10)
            }
        }

        viewModel.userDeviceList.observe(requireActivity()) { userList ->
            if (userList.isNullOrEmpty()) return@observe
            // Extracts an SN from the first stored device's name and looks for the user with that
            // snNo. If there is no SN or no match, the first user is used. For example, an SN
            // matching the second entry selects that entry's deviceLevel.
            val deviceSn =
                SharedPreferencesUtil.getDeviceInfo().firstOrNull()?.name?.let { name ->
                    SharedPreferencesUtil.extractSnFromDeviceName(name)
                }
            val loginUser = if (deviceSn != null) {
                userList.find { it.snNo == deviceSn } ?: userList.first()
            } else {
                userList.first()
            }

            updateBtnText(loginUser.deviceLevel!!)
        }
        viewModel.bindCount.observe(requireActivity()) {
            peopleCount = it
            // peopleCount is assigned before loadText, so the later updateBtnText sees the new
            // count.
            loadText()
        }
        viewModel.familyMessageEntity.observe(requireActivity()) {
            val list = it.data ?: emptyList()
            // A null or non-positive total counts as empty, whatever the data list contains.
            isEmpty = (it.total ?: 0) <= 0
            dataBinding.tvFamilyQy.text = getString(
                if (isEmpty) R.string.invite_relatives_and_friends
                else R.string.navigation_bar_5
            )
            // Empty shows the rlRoot placeholder and hides the list and the share bar. Non-empty
            // does the reverse.
            dataBinding.rlRoot.visibility = if (isEmpty) View.VISIBLE else View.GONE
            dataBinding.rvMain.visibility = if (isEmpty) View.GONE else View.VISIBLE
            dataBinding.llShareFamily.visibility = if (isEmpty) View.GONE else View.VISIBLE
            if (isEmpty) {
                dataBinding.smartRefreshLayout.setEnableLoadMore(false)
                dataBinding.rlFollowLayout.visibility = View.GONE
            } else {
                // The follow check runs only when messages exist. The empty branch hides the
                // banner directly.
                viewModel.userFollow() //验证当前用户是否已关注公众号
                dataBinding.smartRefreshLayout.setEnableLoadMore(true)
                // Page 1 replaces the adapter's rows, and later pages append to them.
                if (page == 1) {
                    mAdapter.setList(list)
                    if (isEmpty) {
                        mAdapter.setEmptyView(NoDataRecordAdapterView(requireContext()))
                    } else {
                        mAdapter.removeEmptyView()
                    }
                } else {
                    mAdapter.addData(list)
                }
            }
        }
        // Fires after each message request. Page 1 ends the refresh animation, and other pages end
        // load-more and turn it back on.
        viewModel.isSuccess.observe(requireActivity()) {
            if (page == 1) {
                dataBinding.smartRefreshLayout.finishRefresh()
            } else {
                dataBinding.smartRefreshLayout.setEnableLoadMore(true)
                dataBinding.smartRefreshLayout.finishLoadMore()
            }
        }

        // The banner shows only if the user is not following and did not close it today.
        viewModel.isFollow.observe(requireActivity()) {
            if (it == true) {
                dataBinding.rlFollowLayout.visibility = View.GONE //已关注，不显示布局
            } else {
                if (isSameDay()) {
                    dataBinding.rlFollowLayout.visibility = View.GONE     //今日已关闭，不显示布局
                } else {
                    dataBinding.rlFollowLayout.visibility = View.VISIBLE //显示布局
                }
            }
        }
        viewModel.jumpMiniBindEntity.observe(requireActivity()) {
            IWxApiUtil.WxJumpApplet(
                requireContext(),
                it.fuserName ?: "",
                it.miniPath ?: "",
            )
        }
    }

    /**
     * Compares the stored close date with today's yyyy-MM-dd string formatted in the default
     * locale and time zone. It returns true only when the banner was closed on the same calendar
     * day.
     */
    fun isSameDay(): Boolean {
        val lastHiddenDate = HawkUtils.getString("last_hidden_date", "")
        val currentDate = getCurrentDate()
        return lastHiddenDate == currentDate
    }

    /**
     * Records today's date, so isSameDay stays true until the formatted date changes.
     */
    fun saveHiddenDate() {
        val currentDate = getCurrentDate()
        HawkUtils.put("last_hidden_date", currentDate)
    }

    private fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }

    fun inviteDialog() {
        if (!dialog.isShow) {
            DialogUtil.showCustomDialogSimple(dialog, R.layout.dialog_invute_family, {}, {})
        }
    }

    override fun initView() {
        super.initView()
        dataBinding.handler = this
        // These two observers use the fragment as lifecycle owner, unlike those in initEvent,
        // which use the host activity.
        viewModel.bindStatus.observe(this) {
            if (it == true) {
                inviteDialog()
            }
        }
        // Null share fields are passed on as empty strings to IWxApiUtil.shareMiniProgram.
        viewModel.shareEntity.observe(this) {
            IWxApiUtil.shareMiniProgram(
                requireContext(),
                R.mipmap.bg_share_mini,
                it.fwebpageURL ?: "",
                it.fuserName ?: "",
                it.fpath ?: "",
                it.ftitle ?: "",
                it.fdescription ?: ""
            )
        }
        // The first access to mAdapter creates it, along with its click listeners.
        dataBinding.rvMain.adapter = mAdapter
    }

    /**
     * Acts on the state last set by loadText or updateBtnText, with no new network check before
     * acting.
     */
    fun shareSmallApp(         ) {
        when (currentState) {
            ReportState.DISCONNECT -> showTips()

            ReportState.VIP_REPORT -> {
                getLifecycleActivity()?.startActivityForClass(VipActivity::class.java)
            }

            ReportState.SHARE -> {
                // The share request's result arrives through the shareEntity observer set up in
                // initView.
                viewModel.shareUrL("0")
            }

            ReportState.SHOWDIALOG_PEOPLE_LIMIT -> {
                // At the people limit the tap only opens a tips dialog, and both of its callbacks
                // are empty.
                showPeoplelimit()
            }
        }
    }

    fun showPeoplelimit() {
        DialogUtil.showHeartAgeDialog(
            requireContext(),
            R.layout.dialog_peolpelimit_tips,
            {

            },
            {

            })
    }

    fun showTips() {
        DialogUtil.showMessageWithButtons(
            true,
            "提醒",
            "请先连接设备再分享邀请",
            getString(R.string.cancel),
            "去连接",
            { DeviceAddActivity.instance(requireContext(), "WH_ECG", false) },
            {}
        )
    }

    fun showCode() {
        getLifecycleActivity()?.startActivityForClass(ZbarActivity::class.java)
    }

    fun toMessage() {
        getLifecycleActivity()?.startActivityForClass(FamilyBindMessageActivity::class.java)
    }

    fun toFamily() {
        getLifecycleActivity()?.startActivityForClass(FamilyActivity::class.java)
    }

    fun closeWxLayout() {
        // Hides the banner and saves today's date, so isFollow keeps it hidden until the day
        // changes.
        dataBinding.rlFollowLayout.visibility = View.GONE
        saveHiddenDate()
    }

    fun followWx() {
        // The resulting entity reaches the jumpMiniBindEntity observer, which calls
        // IWxApiUtil.WxJumpApplet.
        viewModel.getMinieUrl()
    }

    /**
     * Receives the row's targetBindId, or an empty string when it is missing, as unionId.
     */
    fun toVip(unionId: String) {
        VipActivity.install(requireContext(), unionId)
    }
}
