/*
 * Runs an invite-family screen whose share button acts on a ShareState worked out from the bind
 * count and the current device's level. Each onResume reloads the bind count, and its observer
 * stores the count and calls refreshShareState. That method sets DISCONNECT when no device is
 * stored locally; otherwise it requests the device list. The list observer picks a device and
 * calls updateShareButton, which sets both the state and the button's look. handleShareClick acts
 * on that state by showing a dialog or requesting share data, and the returned data starts a
 * WeChat mini-program share.
 */
package com.gartaria.live.ui.view.family

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.gartaria.live.bean.entity.family.ShareWxEntity
import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.databinding.ActivityFamilyBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.device.DeviceAddActivity
import com.gartaria.live.ui.view.zbar.ZbarActivity
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.FamilyViewModel
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.MessageDialog
import app.diet.MessageEvent
import navigation.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import wechat.WeChatHelper

class FamilyActivity : BaseActivity<ActivityFamilyBinding, FamilyViewModel>() {
    /**
     * VIP_REPORT falls into handleShareClick's empty branch, so taps do nothing until another
     * state is set.
     */
    private var shareState: ShareState = ShareState.VIP_REPORT

    override fun getLayoutId(): Int {
        return R.layout.activity_family
    }

    override fun initViews() {
        super.initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.invite_relatives_and_friends)
        setTitleText(title)
        dataBinding.handler = this
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        // Only an event whose type equals this exact string closes the screen; TextUtils.equals
        // also accepts a null type without throwing.
        if (TextUtils.equals("finnish_activity", event.type)) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume reruns the whole share-state chain, so the button reflects
        // binds made while the screen was hidden.
        viewModel.loadBindCount()
    }

    override fun initListeners() {
        super.initListeners()
        // The guard stops a repeated initListeners call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A refreshing value of true opens the invite dialog; other values are ignored.
        viewModel.refreshing.observe(this, ::onInviteFlagChanged)
        viewModel.shareWx.observe(this, ::shareMiniProgram)
        viewModel.devices.observe(this, ::onDevicesLoaded)
        viewModel.bindCount.observe(this, ::onDeviceLevelChanged)
    }

    enum class ShareState {
        DISCONNECT,
        VIP_REPORT,
        SHARE,
        SHOWDIALOG_PEOPLE_LIMIT
    }

    /**
     * Latest bind count, compared by updateShareButton against the limit for each device level.
     */
    private var deviceCount = 0

    /**
     * One reusable dialog instance, so showInviteDialog can check isShow and avoid stacking a
     * second copy.
     */
    private var dialogEntity: MessageDialog = MessageDialog("", "", "")

    private fun onInviteFlagChanged(flag: Boolean?) {
        if (flag == true) {
            showInviteDialog()
        }
    }

    fun showInviteDialog() {
        if (!dialogEntity.isShow) {
            DialogUtil.showConfirmNotice(
                dialogEntity, R.layout.dialog_invute_family,
                onOk = {
                }, onCancle = {

                }
            )
        }
    }

    fun refreshShareState() {
        // With no stored device, no list is loaded and the button's current look is left
        // unchanged; only the click behaviour changes.
        if (DevicePrefs.getDevices().firstOrNull() == null) {
            shareState = ShareState.DISCONNECT
            return
        }
        viewModel.loadDeviceList()
    }

    private fun onDevicesLoaded(devices: List<DeviceEntity>?) {
        if (devices.isNullOrEmpty()) return
        // Null when no device is stored or it has no name, in which case the first loaded device
        // is used directly.
        val snNorm = DevicePrefs.getDevices().firstOrNull()?.name?.let { DeviceSnParser.canonicalSn(it) }
        // Prefer the loaded device whose serial number matches the locally stored one
        val target = if (!snNorm.isNullOrEmpty()) {
            val matched = devices.firstOrNull { DeviceSnParser.isSameSn(it.snNo, snNorm) }
            // If no loaded serial number matches, fall back to the first device in the list.
            matched ?: devices.first()
        } else {
            devices.first()
        }
        val level = target.deviceLevel!!
        updateShareButton(level)
    }


    fun updateShareButton(level: Int) {
        // Level 0 allows sharing only at count 0; count 1 or more gives VIP_REPORT with upgrade
        // text. Level 1 allows sharing up to count 4; count 5 or more gives the limit state. Any
        // other level leaves the state and views unchanged.
        when (level) {

            0 -> {
                if (deviceCount >= 1) {
                    shareState = ShareState.VIP_REPORT

                    dataBinding.shareFamily.alpha = 1f
                    dataBinding.tvShareFamily.text = "开通VIP，解锁限制"
                    dataBinding.tvTipsMaxCount.visibility = View.GONE
                    dataBinding.tvShareFamily.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null
                    )
                } else {
                    shareState = ShareState.SHARE

                    dataBinding.shareFamily.alpha = 1f
                    dataBinding.tvShareFamily.text = ""
                    dataBinding.tvTipsMaxCount.visibility = View.GONE
                    dataBinding.tvShareFamily.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_weixin, 0, 0, 0

                    )
                }
            }

            1 -> {
                if (deviceCount >= 5) {
                    shareState = ShareState.SHOWDIALOG_PEOPLE_LIMIT

                    // The button is faded and the max-count tip is shown; a tap then leads to the
                    // people-limit dialog through handleShareClick.
                    dataBinding.shareFamily.alpha = 0.1f
                    dataBinding.tvTipsMaxCount.visibility = View.VISIBLE

                    dataBinding.tvShareFamily.text = ""
                    dataBinding.tvShareFamily.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_weixin, 0, 0, 0

                    )
                } else {
                    shareState = ShareState.SHARE

                    dataBinding.shareFamily.alpha = 1f
                    dataBinding.tvShareFamily.text = ""
                    dataBinding.tvTipsMaxCount.visibility = View.GONE
                    dataBinding.tvShareFamily.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_weixin, 0, 0, 0
                    )
                }
            }

        }
    }


    /**
     * Receives the bind count and stores it before refreshing, so updateShareButton compares
     * against the new value.
     */
    private fun onDeviceLevelChanged(count: Int) {
        deviceCount = count
        refreshShareState()
    }

    fun handleShareClick() {
        // Every click re-reads the state set by the last refresh; VIP_REPORT reaches the empty
        // else branch.
        when (shareState) {
            ShareState.DISCONNECT -> {
                showDisconnectDialog()
            }

            ShareState.SHARE -> {
                // The result comes back through the shareWx observer, shareMiniProgram.
                viewModel.loadShareWx("0")
            }

            ShareState.SHOWDIALOG_PEOPLE_LIMIT -> {
                showPeopleLimitDialog()
            }

            else -> {
            }
        }
    }

    fun openScanner() {
        ActivityNavigator.navigateTo(this, ZbarActivity::class.java)
    }

    fun showPeopleLimitDialog() {
        DialogUtil.createSelectDialog(
            this,
            R.layout.dialog_peolpelimit_tips,
            {

            },
            onCancle = {

            }
        )
    }

    fun showDisconnectDialog() {
        val regex = getString(R.string.cancel)
        // Confirm opens the device-add screen, and cancel only closes the dialog.
        DialogUtil.showMessageWithButtons(
            title = "",
            message = "",
            cancelText = regex,
            okText = "",
            onOk = {
                DeviceAddActivity.start(this, "")
            },
            onCancle = {

            }
        )
    }

    /**
     * Passes the entity's five fields and the share image to WeChatHelper; every field must be
     * non-null for the share to start.
     */
    private fun shareMiniProgram(shareWx: ShareWxEntity) {
        shareWx.let {
            val webpageUrl = shareWx.fwebpageURL
            val userName = shareWx.fuserName
            val path = shareWx.fpath
            val title = shareWx.ftitle
            val description = shareWx.fdescription
            WeChatHelper.shareMiniProgram(
                context = this,
                R.mipmap.bg_share_mini,
                webpageUrl!!,
                userName!!,
                path!!,
                title!!,
                description!!
            )
        }
    }
}
