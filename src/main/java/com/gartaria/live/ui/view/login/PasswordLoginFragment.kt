/*
 * Runs the phone-and-password login screen: it binds itself and LoginViewModel to the layout and
 * watches both text fields. After every edit it recomputes viewModel.rememberFlag from the account
 * and password held in viewModel.loginRequest. Tapping the visibility toggle flips
 * viewModel.agreeLive, and an observer on that LiveData swaps the eye icon.
 */
package com.gartaria.live.ui.view.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gartaria.live.databinding.FragmentLoginPasswordBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.viewmodel.LoginViewModel
import com.whoyx.health.app.device.R

/**
 * 手机号 + 密码登录入口。
 */
class PasswordLoginFragment : BaseFragment<FragmentLoginPasswordBinding, LoginViewModel>() {

    /**
     * Sets rememberFlag to true only when loginRequest exists and both userAccount and password
     * are non-empty; a null loginRequest, or either field null or "", yields false.
     */
    private fun updateLoginButton() {
        val loginRequest = viewModel.loginRequest.value
        val isAccountValid = !loginRequest?.userAccount.isNullOrEmpty()
        val isPasswordValid = !loginRequest?.password.isNullOrEmpty()
        viewModel.rememberFlag.value = isAccountValid && isPasswordValid
    }

    private fun updatePasswordVisibilityIcon(visible: Boolean) {
        if (visible) {
            dataBinding.ivPasswordType.setImageResource(R.mipmap.ic_password_show)
        } else {
            dataBinding.ivPasswordType.setImageResource(R.mipmap.ic_password_hide)
        }
    }

    // 切换密码是否可见。
    fun togglePasswordVisible() {
        // Requires agreeLive to already hold a value, because !! throws on null; the observer set
        // up in onViewCreated then changes the icon.
        viewModel.agreeLive.value = viewModel.agreeLive.value!!.not()
    }

    fun openPasswordForget() {
        val target = PasswordForgetActivity::class.java
        this.startActivity(Intent(this.requireContext(), target))
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the flag on each resume so it matches the fields even when no edit has
        // happened.
        updateLoginButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering this fragment as handler lets the layout's bindings call the public methods
        // here.
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        viewModel.agreeLive.observe(viewLifecycleOwner) {
            updatePasswordVisibilityIcon(it)
        }

        dataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The Editable must not be null. Tapping imgClear sets the text to "", which runs
                // this watcher with length 0 and hides the clear icon.
                if (s!!.length > 0) {
                    dataBinding.imgClear.visibility = View.VISIBLE
                } else {
                    dataBinding.imgClear.visibility = View.GONE
                }
                updateLoginButton()
            }
        })

        dataBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }
        })

        dataBinding.imgClear.setOnClickListener {
            dataBinding.etPhone.setText("")
        }
    }

    override fun createViewModel(provider: ViewModelProvider): LoginViewModel {
        return provider[LoginViewModel::class.java]
    }

    override fun createBinding(): FragmentLoginPasswordBinding {
        return FragmentLoginPasswordBinding.inflate(layoutInflater)
    }
}
