/*
 * Shows one family bind relationship, either someone the user follows or a follower. Navigation
 * args supply the head image and nickname on create and on every resume, and onResume asks
 * FamilyViewModel for the bind details. The LiveData observers fill the remaining rows and store
 * bindEntity. Click handlers, reached through dataBinding.handler, rename, unfollow, open the
 * picture or open the data range screen. Rename and unfollow need bindEntity's bindId, so they
 * send nothing until bind info has arrived, and myBindFlag decides the title, the edit icons and
 * which actions are allowed.
 */
package com.gartaria.live.ui.view.family

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.gartaria.live.bean.entity.family.FamilyBindEntity
import com.gartaria.live.bean.entity.family.FamilyMemberNavArgs
import com.gartaria.live.databinding.ActivityMyFllowFamilyBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.PicTureDetailActivity
import com.gartaria.live.utils.ImageViewHelper
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.FamilyViewModel
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog
import navigation.ActivityNavigator

class MyFollowFamilyActivity : BaseActivity<ActivityMyFllowFamilyBinding, FamilyViewModel>() {

    /**
     * Set only from a non-null bindUserInfo value; while null, actions needing bindId are skipped.
     */
    private   var bindEntity:FamilyBindEntity?=null
    /**
     * Keeps the nickname typed in the dialog, because the bindNameUpdated observer ignores its
     * payload and shows this value instead.
     */
    private   var pendingNickname:String?=null
    /**
     * Assigned in onCreate; onResume and both resolve helpers read it, so they must not run before
     * that.
     */
    private   lateinit var member : FamilyMemberNavArgs
    override fun getLayoutId(): Int {
        return R.layout.activity_my_fllow_family
    }


    companion object {
        /**
         * If either view is null or the context is not an Activity, the screen opens without the
         * shared element transition.
         */
        fun start(context: Context, member: FamilyMemberNavArgs, imgHead: ImageView?, tvName: TextView?){
            val intent = FamilyMemberNavArgs.putNavArgs(Intent(context, MyFollowFamilyActivity::class.java), member)
            // Shared element transition only when both views are available
            if (context is Activity && imgHead != null && tvName != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val imgNicknameOpions = Pair<View,String>(imgHead,"shared_image")
                val tvNicknameOpions = Pair<View,String>(tvName,"shared_text")
                val options = ActivityOptions.makeSceneTransitionAnimation(context,imgNicknameOpions,tvNicknameOpions)
                context.startActivity(intent, options.toBundle())
            }else
                context.startActivity(intent)
        }
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.bindUserInfo.observe(this){ info ->
            info?.let {
                bindEntity = it
                // Navigation args win over the API, e.g. nav headUrl "a.png" with API "b.png"
                // loads "a.png".
                loadHeadImage(resolveHeadUrl(it.headUrl))
                val displayNick = resolveNickName(it.nikeName)
                dataBinding.tvFmName.text = displayNick.orEmpty()
                dataBinding.tvRightNickname.text = displayNick.orEmpty()
                dataBinding.tvRightPhone.text = it.phone.orEmpty()
                // A null bindNum shows as 0 followed by the day unit text.
                dataBinding.tvRightDay.text = "${it.bindNum ?: 0}${getString(R.string.day_unit)}"
                dataBinding.tvRightDataType.text = it.dataTypeText.orEmpty()
                dataBinding.tvRightTime.text = it.timeTypeValue.orEmpty()
                dataBinding.tvRightDqTime.text = it.expTime.orEmpty()
            }
        }

        viewModel.bindNameUpdated.observe(this){
            dataBinding.tvRightNickname.text = pendingNickname.orEmpty()
        }
        // Closes the screen once the unbind request reports success.
        viewModel.unbindSuccess.observe(this){
            finish()
        }
    }

    private fun loadHeadImage(url: String?) {
        // A null or blank URL returns early, so neither the placeholder nor a new image is
        // applied.
        if (url.isNullOrBlank()) {
            return
        }
        Glide.with(this).load(url)
            .placeholder(R.drawable.ic_holder_header)
            .error(R.drawable.ic_holder_header)
            .circleCrop()
            .into(dataBinding.imgBindHead)
    }

    private fun refreshUserInfo() {
        loadHeadImage(resolveHeadUrl())
        // Uses navigation args only; a blank nickname leaves both name fields unchanged.
        resolveNickName(null)?.let {
            dataBinding.tvFmName.text = it
            dataBinding.tvRightNickname.text = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.handler = this
        // Missing args fall back to an empty targetId, so onResume skips the load and unfollow
        // sends nothing.
        member = FamilyMemberNavArgs.getNavArgs(intent) ?: FamilyMemberNavArgs("")
        refreshUserInfo()
    }

    override fun onResume() {
        super.onResume()
        // True means the following side: nickname editing is shown and the time icon hidden; false
        // is the reverse.
        if (member.myBindFlag) {
            setTitleText(getString(R.string.tab_following))
            dataBinding.imgTime.isVisible = false
            dataBinding.imgNickname.isVisible = true
        } else {
            setTitleText(getString(R.string.tab_followers))
            dataBinding.imgTime.isVisible = true
            dataBinding.imgNickname.isVisible = false
        }
        refreshUserInfo()
        // Reloads bind info on every resume; a blank targetId skips the request.
        member.targetId.takeIf { it.isNotBlank() }?.let {
            viewModel.loadBindUserInfo(it, member.myBindFlag)
        }
        updateDeviceLevelIcon(member.deviceLevel)
    }

    // Values passed in the navigation args take precedence over the API response
    private fun resolveHeadUrl(apiHeadUrl: String? = null): String? {
        return member.headUrl?.takeIf { it.isNotBlank() } ?: apiHeadUrl?.takeIf { it.isNotBlank() }
    }

    private fun resolveNickName(apiNickName: String?): String? {
        return member.nickName?.takeIf { it.isNotBlank() } ?: apiNickName?.takeIf { it.isNotBlank() }
    }

    private fun updateDeviceLevelIcon(deviceLevel: Int) {
        // Only levels 0 and 1 show an icon; any other value hides it.
        when (deviceLevel) {
            0 -> {
                dataBinding.imgDeviceLeave.isVisible = true
                ImageViewHelper.setLevelIcon(dataBinding.imgDeviceLeave, 0)
            }
            1 -> {
                dataBinding.imgDeviceLeave.isVisible = true
                ImageViewHelper.setLevelIcon(dataBinding.imgDeviceLeave, 1)
            }
            else -> dataBinding.imgDeviceLeave.isVisible = false
        }
    }

    fun openHeadPicture(){
        // Navigation-arg URL first, then the API one; if both are blank nothing opens.
        val url = resolveHeadUrl(bindEntity?.headUrl) ?: return
        PicTureDetailActivity.launch(this, dataBinding.imgBindHead, url)
    }

    fun showNicknameDialog(){
        // Renaming is offered only on the following side.
        if (!member.myBindFlag) {
            return
        }
        DialogUtil.showFormDialog(this,BottomDialog("", ""),R.layout.dialog_update_nickname,{
            // Stored even when bindId is null, in which case no update request is sent.
            pendingNickname = it
            bindEntity?.bindId?.let { bindId ->
                viewModel.updateBindNickName(bindId, it)
            }
        },{})
    }

    fun showUnfollowDialog(){
        DialogUtil.showMessageWithButtons(title = getString(R.string.unfollow_title), message = getString(R.string.unfollow_message), cancelText = getString(R.string.cancel), okText = getString(R.string.ok), onOk = {
            bindEntity?.bindId?.let { bindId ->
                member.targetId.takeIf { it.isNotBlank() }?.let {
                    // Runs only when both bindId and a non-blank targetId exist; otherwise OK
                    // sends no request.
                    viewModel.unbindDevice(it, bindId)
                }
            }
        }, onCancle = {})
    }

    fun openDataRangeActivity(){
        // Only the follower side opens the data range screen; bind_id may be null if bind info has
        // not loaded.
        if (member.myBindFlag) {
            return
        }
        ActivityNavigator.start(this, Intent(this,FamilyDataRangeActivity::class.java).apply {
            putExtra("target_id", member.targetId)
            putExtra("bind_id", bindEntity?.bindId)
        })
    }
}
