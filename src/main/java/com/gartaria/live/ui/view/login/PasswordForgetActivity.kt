/*
 * Forgot-password screen whose layout binds both this activity, as handler, and the view model.
 * agreeLive drives the password-visibility icon: true shows the hide icon and false shows the show
 * icon. Sending a code calls sendSmsCode with 3 and starts the cooldown view only from its success
 * callback.
 */
package com.gartaria.live.ui.view.login

import android.os.Bundle
import com.gartaria.live.databinding.ActivityPasswordForgetLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.LoginViewModel
import com.whoyx.health.app.device.R

/**
 * 忘记密码页面
 */
class PasswordForgetActivity : BaseActivity<ActivityPasswordForgetLayoutBinding, LoginViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_password_forget_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader()
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        viewModel.agreeLive.observe(this) {
            if (it) {
                dataBinding.ivPasswordType.setImageResource(R.mipmap.ic_password_hide)
            } else {
                dataBinding.ivPasswordType.setImageResource(R.mipmap.ic_password_show)
            }
        }
    }

    /**
     * 显示密码与否
     */
    fun togglePasswordVisibility() {
        // Flipping the value triggers the agreeLive observer in onCreate, which swaps the icon.
        viewModel.agreeLive.value = !viewModel.agreeLive.value!!
    }

    /**
     * 点击了发送验证码
     */
    fun startSmsCountdown() {
        // The countdown starts only in the first lambda; the trailing lambda is empty, so that
        // path leaves the cooldown untouched.
        viewModel.sendSmsCode(
            3,
            {
                dataBinding.smsCoolDown.startCountDown()
            }
        ) {}
    }

}
