/*
 * Checks the old, new and confirmation passwords held in viewModel.passwordRequest, then asks
 * LoginViewModel to change the password. The checks run in a fixed order, and the first failure
 * shows a toast and returns, so each tap shows at most one message. On success the user sees a
 * toast and UserSession.clearThenRun is called with an empty block.
 */
package com.gartaria.live.ui.view.login

import android.os.Bundle
import com.gartaria.live.databinding.ActivityPasswordModifyLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.PhoneValidator
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.utils.UserSession
import com.gartaria.live.viewmodel.LoginViewModel
import com.whoyx.health.app.device.R

class PasswordModifyActivity : BaseActivity<ActivityPasswordModifyLayoutBinding, LoginViewModel>() {

    fun submitPasswordChange() {
        val requestData = viewModel.passwordRequest.value
        if (requestData?.oldPwd.isNullOrEmpty()) {
            ToastUtils.showMessage("请输入旧密码")
            return
        }
        if (requestData?.newPwd.isNullOrEmpty()) {
            ToastUtils.showMessage("请输入新密码")
            return
        }
        if (!PhoneValidator.isStrongPassword(requestData?.newPwd)) {
            ToastUtils.showMessage("新密码格式不正确")
            return
        }
        // Rejects a new password equal to the old one. For example, old "abc12345" and new
        // "abc12345" pass the three checks above and stop here.
        if (requestData?.oldPwd == requestData?.newPwd) {
            ToastUtils.showMessage("确认密码需与新密码相同")
            return
        }
        if (viewModel.isPasswordInvalid(requestData)) {
            ToastUtils.showMessage("密码8-20位，且必须同时包含数字和字母。")
            return
        }
        if (requestData?.newPwdCheck.isNullOrEmpty()) {
            ToastUtils.showMessage("请输入确认新密码")
            return
        }
        if (requestData?.newPwd != requestData?.newPwdCheck) {
            ToastUtils.showMessage("确认密码需与新密码相同")
            return
        }
        viewModel.modifyPassword {
            ToastUtils.showMessage("密码修改成功")
            UserSession.clearThenRun {}
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_password_modify_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.change_password))
        dataBinding.viewModel = viewModel
        // Registering the activity as handler lets the layout call submitPasswordChange.
        dataBinding.handler = this
    }
}
