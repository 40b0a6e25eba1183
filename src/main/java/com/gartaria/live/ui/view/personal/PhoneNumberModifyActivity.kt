/*
 * Hosts a navigation graph and opens the login-code fragment in a phone-change setup. start() puts
 * the current number under INTENT_PHONE_NUMBER, and onCreate reads it and forwards it, with
 * TYPE_FRAGMENT_TYPE set to 2, as the fragment's arguments. submitPhone passes the work to
 * LoginViewModel.modifyPhone.
 */
package com.gartaria.live.ui.view.personal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.gartaria.live.databinding.ActivityPhoneNumberModifyBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.LoginViewModel
import com.whoyx.health.app.device.R

/**
 * 手机号修改 Activity。
 */
class PhoneNumberModifyActivity : BaseActivity<ActivityPhoneNumberModifyBinding, LoginViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_phone_number_modify

    /**
     * 提交新手机号。
     */
    fun submitPhone() {
        viewModel.modifyPhone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.change_phone))
        dataBinding.handler = this
        val intent = intent
        val phoneNumber: String? = intent.getStringExtra("INTENT_PHONE_NUMBER")
        // The layout must contain fg_nav_fragment hosting a NavController, or findNavController
        // throws.
        val navController = Navigation.findNavController(this, R.id.fg_nav_fragment)
        val data = Bundle()
        data.putInt("TYPE_FRAGMENT_TYPE", 2)
        // The number is forwarded even when it is null.
        data.putString("INTENT_PHONE_NUMBER", phoneNumber)
        // Navigates only on first creation; a restored back stack already holds the fragment.
        if (savedInstanceState == null) {
            navController.navigate(R.id.fragment_login_code, data)
        }
    }

    companion object {
        /**
         * 页面跳转
         */
        fun start(context: Context, phoneNumber: String?) {
            val intent = Intent(
                context,
                PhoneNumberModifyActivity::class.java
            )
            // A null phoneNumber is stored as a null extra, so getStringExtra in onCreate returns
            // null.
            intent.putExtra("INTENT_PHONE_NUMBER", phoneNumber)
            context.startActivity(intent)
        }
    }

}
