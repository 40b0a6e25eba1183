/*
 * Shows and edits the user's profile and health data held in UserViewModel. Each onResume
 * refetches user and health info, and the healthInfo observer writes age, height and weight into
 * the bound text views. The birth, height, weight and gender pickers change the current healthInfo
 * entity in place, set it back so observers fire, then call saveHealthInfo. An avatar change runs
 * from a list dialog that records pickMode, through a permission check, into ImagePicker, whose
 * results come in through the forwarded onActivityResult and onRequestPermissionsResult, and then
 * to upload and updateAvatar. WeChat binding sends an auth request and completes when a
 * WX_LOGIN_EVENT MessageEvent arrives, so the EventBus registration in onCreate must stay paired
 * with the unregister in onDestroy.
 */
package com.gartaria.live.ui.view.personal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.github.gzuliyujiang.imagepicker.ImagePicker
import com.github.gzuliyujiang.imagepicker.PickCallback
import com.gartaria.live.bean.entity.health.HealthInfoEntity
import com.gartaria.live.databinding.ActivityPersonalInfoLayoutBinding
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.permission.PermissionScene
import com.gartaria.live.permission.PermissionType
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.AppUtils
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.UserViewModel
import com.whoyx.health.app.device.R
import app.diet.MessageEvent
import com.kongzue.dialogx.dialogs.BottomDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import wechat.WeChatHelper
import wechat.WxLoginResponse

/**
 * 个人信息页。
 */
class PersonalInfoActivity : BaseActivity<ActivityPersonalInfoLayoutBinding, UserViewModel>() {

    /**
     * Set by showAvatarPickDialog before any permission request and read later by
     * pickImageFromSource. With the initial -1, pickImageFromSource launches nothing.
     */
    private var pickMode = -1 // 0:相机, 1:相册

    /**
     * If camera permission is already granted, the picker starts at once. Otherwise
     * PermissionManager asks for it, and the picker starts only when the callback reports granted;
     * a denial does nothing.
     */
    private fun requestCameraPermission() {
        if (PermissionManager.isPermissionTypeGranted(this, PermissionType.CAMERA)) {
            pickImageFromSource()
            return
        }

        PermissionManager.requestPermissionType(
            host = this,
            permission = PermissionType.CAMERA,
            scene = PermissionScene.CAMERA_AVATAR
        ) { granted, denied ->
            if (granted) pickImageFromSource()
        }
    }

    /**
     * Follows the same check-then-request flow as requestCameraPermission, but for PHOTOS under
     * the PHOTO_PICK scene.
     */
    private fun requestPhotoPermission() {
        if (PermissionManager.isPermissionTypeGranted(this, PermissionType.PHOTOS)) {
            pickImageFromSource()
            return
        }

        PermissionManager.requestPermissionType(
            host = this,
            permission = PermissionType.PHOTOS,
            scene = PermissionScene.PHOTO_PICK
        ) { granted, denied ->
            if (granted) pickImageFromSource()
        }
    }

    /**
     * 观察健康信息并刷新界面。
     */
    override fun initListeners() {
        super.initListeners()
        // A null value is skipped, so the views keep their previous text.
        viewModel.healthInfo.observe(this) { healthInfo ->
            healthInfo?.let { bindHealthInfo(it) }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_info_layout

    /**
     * A field is written only when it is present and above zero, so a zero or missing value leaves
     * the earlier text in place. For example, an age of 30 shows as "30岁", while a height of 0
     * leaves tvHeight unchanged.
     */
    private fun bindHealthInfo(healthInfo: HealthInfoEntity) {
        healthInfo.age?.toInt()?.takeIf { it > 0 }?.let { age ->
            dataBinding.tvAge.text = "${age}岁"
        }
        healthInfo.height?.takeIf { it > 0 }?.let { height ->
            dataBinding.tvHeight.text = "${height}cm"
        }
        healthInfo.weight?.takeIf { it > 0 }?.let { weight ->
            dataBinding.tvWeight.text = "${weight}kg"
        }
    }

    /**
     * 弹窗展示。
     */
    fun showNicknameDialog() {
        val dialog = BottomDialog("", "")
        // Falls back to an empty name if user info or its nickname has not loaded yet.
        val currentName = viewModel.userInfo.getValue()?.nickName ?: ""
        // The last lambda handles the dismiss side and does nothing. A new name goes to
        // updateNickName, and its callback refetches user info so the bound nickname refreshes.
        DialogUtil.showNameInputDialog(this, dialog, currentName,
            R.layout.dialog_update_me_nickname, { newName ->
                viewModel.updateNickName(newName) {
                    viewModel.fetchUserInfo()
                }
            }, {}
        )
    }

    /**
     * 弹窗展示：头像获取方式。
     */
    fun showAvatarPickDialog() {
        val data: MutableList<String> = mutableListOf(
            getString(R.string.take_photo),
            getString(R.string.choose_from_album)
        )
        val menuTitle: String = getString(R.string.add_photo)
        // pos is the index into data: 0 is take_photo and 1 is choose_from_album. Reordering data
        // would swap which permission is requested and which source opens.
        DialogUtil.showListDialog(menuTitle, data, { pos ->
            pickMode = pos
            when (pos) {
                0 -> requestCameraPermission()
                1 -> requestPhotoPermission()
            }
        }, {})
    }

    fun formatStatus(status: Int?): String = AppUtils.getSexText(this, status)

    fun formatStatusText(status: Int?): String = AppUtils.getWxBindText(this, status)

    /**
     * 从相机/相册获取图片，上传后更新头像。
     */
    fun pickImageFromSource() {
        // A single callback serves both the camera and the gallery.
        val imageListener = object: PickCallback() {
            override fun onPermissionDenied(permissions: Array<out String?>?, message: String?) {
                super.onPermissionDenied(permissions, message)
                ToastUtils.showMessage(message!!)
            }

            override fun onPickImage(uri: Uri?) {
                super.onPickImage(uri)
                if (uri != null) {
                    // The loading state is set before the upload starts. It is cleared through
                    // runOnUiThread so the change runs on the main thread whichever thread the
                    // upload callback uses.
                    viewModel.setStatusLoading()
                    viewModel.uploadAvatar(this@PersonalInfoActivity, uri) { success, url ->
                        runOnUiThread {
                            viewModel.setStatusIdle()
                        }
                        if (success) {
                            viewModel.updateAvatar(url)
                        } else {
                            ToastUtils.showMessage("头像上传失败")
                        }
                    }
                }
            }
        }
        // 0:相机, 1:相册
        when (pickMode) {
            // Any pickMode other than 0 or 1 starts nothing.
            0 -> {
                ImagePicker
                    .getInstance()
                    .startCamera(this@PersonalInfoActivity, false, imageListener)
            }

            1 -> {
                ImagePicker
                    .getInstance()
                    .startGallery(this@PersonalInfoActivity, false, imageListener)
            }
        }
    }

    /**
     * 弹窗展示：解绑微信。
     */
    fun showUnbindWechatDialog() {
        val title = getString(R.string.un_bind_wx_title)
        val message = getString(R.string.un_bind_wx_message)
        val cancelText = getString(R.string.cancel)
        val confirmText = getString(R.string.un_bind_wx_ok)
        // Only confirming calls unbindWeChat; cancelling does nothing.
        DialogUtil.showMessageWithButtons(title = title, message = message, cancelText = cancelText,
            okText = confirmText, onOk = {
                viewModel.unbindWeChat()
            }, onCancle = {})
    }

    /**
     * 弹窗展示：选择生日。
     */
    fun showBirthDatePicker() {
        // If there is no stored birth date or it does not parse, the picker opens on the current
        // date.
        val initialDate = DateUtils.parseDate(viewModel.healthInfo.getValue()?.birth) ?: java.util.Date()
        DialogUtil.showBirthDatePicker(initialDate, R.layout.view_weight_date_dialog, { year, month, day ->
            viewModel.healthInfo.getValue()?.birth =
                DateUtils.convertDateFormat("${year}-${month}-${day}","yyyy-MM-dd", "yyyy-M-d")
            // Changing the entity in place does not notify observers, so setting the same object
            // back triggers bindHealthInfo before saveHealthInfo. If no health info has loaded,
            // the ?. skips the assignment, but setValue and saveHealthInfo still run.
            viewModel.healthInfo.setValue(viewModel.healthInfo.getValue())
            viewModel.saveHealthInfo()
        }, {})
    }

    /**
     * 弹窗展示：选择身高。
     */
    fun showHeightPicker() {
        // Opens on 160 when no height has loaded.
        val height = viewModel.healthInfo.getValue()?.height ?: 160
        DialogUtil.showTimedDialog(getString(R.string.select_height),
            R.layout.view_menu_picker_dialog, height, { position, value ->
                viewModel.healthInfo.getValue()?.height = value.toInt()
                // The picked value is stored through toInt and then set back to trigger observers,
                // as in the other pickers.
                viewModel.healthInfo.setValue(viewModel.healthInfo.getValue())
                viewModel.saveHealthInfo()
            }, {})
    }

    /**
     * 弹窗展示：选择体重。
     */
    fun showWeightPicker() {
        // The Float weight is cut to Int to place the picker, so 62.7 opens at 62. The default is
        // 50. The chosen value is stored back as a Float.
        val weight = viewModel.healthInfo.getValue()?.weight?.toInt() ?: 50
        DialogUtil.showTimedDialogAlt(getString(R.string.select_weight),
            R.layout.view_menu_picker_dialog, weight, { position, value ->
                viewModel.healthInfo.getValue()?.weight = value.toFloat()
                viewModel.healthInfo.setValue(viewModel.healthInfo.getValue())
                viewModel.saveHealthInfo()
            }, {})
    }

    /**
     * 弹窗展示：选择性别。
     */
    fun showGenderPicker() {
        val gender = viewModel.healthInfo.getValue()?.gender ?: 1
        // Gender is stored 1-based and the picker is 0-based. The default of 1 opens at index 0,
        // and choosing index 1 saves 2.
        DialogUtil.showDialogWithTitle(this, getString(R.string.select_gender),
            R.layout.view_menu_picker_dialog, gender - 1, { pos, _ ->
                viewModel.healthInfo.getValue()?.gender = pos + 1
                viewModel.healthInfo.setValue(viewModel.healthInfo.getValue())
                viewModel.saveHealthInfo()
            }, {})
    }

    /**
     * 页面跳转：修改手机号。
     */
    fun openPhoneModify() {
        // The phone can be null if user info has not loaded; it is passed on as-is.
        PhoneNumberModifyActivity.start(this, viewModel.userInfo.getValue()?.phone)
    }

    /**
     * 页面跳转：绑定/解绑微信。
     */
    fun onWechatBindClick() {
        val entity = viewModel.userInfo.getValue()!!
        val bindStatus = entity.wxBindStatus
        // 0:未绑定
        if (bindStatus == 0) {
            // The result does not come back here; it arrives later through onEvent as
            // WX_LOGIN_EVENT.
            WeChatHelper.sendAuthRequest(this)
        } else {
            showUnbindWechatDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.personal_information))
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Exposes this activity and the view model to the layout's binding variables.
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(messageEvent: MessageEvent) {
        // 微信登录回调。
        if (TextUtils.equals("WX_LOGIN_EVENT",messageEvent.type)) {
            // The cast assumes every WX_LOGIN_EVENT carries a WxLoginResponse. Events of other
            // types are ignored.
            val bean = messageEvent.data as WxLoginResponse
            viewModel.bindWeChat(bean)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to ImagePicker.getInstance(), whatever its request code.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets ImagePicker finish its own permission requests, which lead to
        // onPermissionDenied or a pick.
        ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume means returning from PhoneNumberModifyActivity, or any other
        // screen, reloads the profile shown here.
        viewModel.fetchUserInfo()
        viewModel.fetchHealthInfo()
    }
}
