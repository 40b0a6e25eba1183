/*
 * Settings screen for the two risk push switches and an explanation dialog. Data binding wires the
 * view model and this activity into the layout, with the activity as handler, so switch and click
 * events reach the onXxxChanged and onXxxUpdated methods. Toggles go to the view model's update
 * calls. When either push LiveData changes, or the screen resumes, user info is reloaded, and the
 * userInfo observer sets both switches from riskFlag and loveRiskFlag. Warning audio follows the
 * lifecycle: it is paused in onPause, resumed in onResume and released in onDestroy.
 */
package com.gartaria.live.ui.view.forewarning

import android.os.Bundle
import android.util.Log
import com.gartaria.live.bean.entity.UserInfoEntity
import com.gartaria.live.databinding.ActivityForewarningSettingsBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.AudioPlayer
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.PushSettingViewModel
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class ForewarningSettingsActivity : BaseActivity<ActivityForewarningSettingsBinding, PushSettingViewModel>() {

    fun onExplainClick() {
        showExplainDialog()
    }

    fun onPushSwitchChanged(isChecked: Boolean) {
        ToastUtils.showMessage(isChecked.toString())
    }

    fun onFmPushSwitchChanged(isChecked: Boolean) {
        ToastUtils.showMessage(isChecked.toString())
    }
    //我的反馈
    fun onPushFlagUpdated(isChecked: Boolean) {
        // Only this method and onFmPushFlagUpdated reach the view model; the other switch
        // callbacks just toast the new value.
        viewModel.updateMyPushSetting(isChecked)
    }

    fun onFmPushSwitchLogged(isChecked: Boolean) {
        ToastUtils.showMessage(isChecked.toString())
    }
//家人反馈
    fun onFmPushFlagUpdated(isChecked: Boolean) {
        viewModel.updateFamilyPushSetting(isChecked)
    }

    fun playWarningMusic() {
        // The callbacks only log, so nothing on screen shows playback state or errors.
        AudioPlayer.obtain().play(this, R.raw.warning_music, object : AudioPlayer.PlaybackCallback {
            override fun onStart() {
                Log.d("MP3Player", "准备完成，开始播放")
            }

            override fun onCompletion() {
                Log.d("MP3Player", "播放完成")
            }

            override fun onError(error: String) {

                Log.e("MP3Player", error)

            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_forewarning_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.risk_settings_title))
        dataBinding.viewModel = viewModel
        // Both bindings must be set before the layout's expressions can call handler methods or
        // read view model state.
        dataBinding.handler = this@ForewarningSettingsActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // AudioPlayer.obtain() is shared, so it is released here as well as paused in onPause.
        AudioPlayer.obtain().release()
    }
    override fun onPause() {
        super.onPause()
        // 暂停音频
        AudioPlayer.obtain().pause()
    }

    override fun onResume() {
        super.onResume()
        // 恢复音频
        viewModel.loadUserBasicInfo()
        AudioPlayer.obtain().resume()
    }


    override fun initListeners() {
        super.initListeners()
        // The emitted flag values are ignored. Both observers only trigger a reload, and the
        // switches are set only in updateSwitches, from the reloaded entity.
        viewModel.familyPushEnabled.observe(this) { riskFlag -> onRiskFlagChanged(riskFlag) }
        viewModel.myPushEnabled.observe(this) { loveRiskFlag -> onLoveRiskFlagChanged(loveRiskFlag) }
        viewModel.userInfo.observe(this) { userInfo -> updateSwitches(userInfo) }
    }

    private fun onRiskFlagChanged(riskFlag: Boolean?) {
        // 处理 riskFlag 变化
        viewModel.loadUserBasicInfo()
    }

    private fun onLoveRiskFlagChanged(loveRiskFlag: Boolean?) {
        // 处理 loveRiskFlag 变化
        viewModel.loadUserBasicInfo()
    }

    private fun updateSwitches(userInfo: UserInfoEntity) {
        dataBinding.switchPush.isChecked = userInfo.riskFlag
        dataBinding.switchFmPush.isChecked = userInfo.loveRiskFlag
    }

    private fun showExplainDialog() {
        // Title and message are empty because the content comes from dialog_explain; both
        // callbacks do nothing.
        val dialog = BottomDialog("", "")
        DialogUtil.instance.showColoredTextDialog(
            dialog,
            R.layout.dialog_explain,
            {
            },
            { }
        )
    }
}
