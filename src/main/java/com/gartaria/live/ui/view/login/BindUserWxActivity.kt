/*
 * Shows a WeChat account's nickname and head image URL, then binds that account to the phone
 * number from a prior SmsCodeRequest. Both come as intent extras set by start. bindWechatAccount
 * hands them to LoginViewModel.bindWx. The activity reacts to two view model outputs: stateCode 1
 * restarts into the main screen, and each preLoginLive value opens OrgSelectActivity.
 */
package com.gartaria.live.ui.view.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gartaria.live.bean.entity.SmsCodeRequest
import com.gartaria.live.bean.model.WXUserInfo
import com.gartaria.live.databinding.ActivityBindUserWxBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.AppUtils
import com.gartaria.live.viewmodel.LoginViewModel
import com.whoyx.health.app.device.R

class BindUserWxActivity : BaseActivity<ActivityBindUserWxBinding, LoginViewModel>() {

    companion object {
        fun start(
            context: Context,
            wxLoginResponseBean: WXUserInfo,
            smsCodeRequest: SmsCodeRequest
        ) {
            val starter = Intent(context, BindUserWxActivity::class.java)
            starter.putExtra("INTENT_PRE_LOGIN", wxLoginResponseBean)
            starter.putExtra("INTENT_PRE_PHONE", smsCodeRequest)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        this.hideHeader()
        // protocolAgreed is preset to true on this screen.
        viewModel.protocolAgreed.setValue(true)
        val userWXInfo = intent.getSerializableExtra("INTENT_PRE_LOGIN") as? WXUserInfo
        // The !! requires the "INTENT_PRE_LOGIN" extra. The nickname goes into accountInput and
        // the head image URL into errorTip.
        viewModel.accountInput.setValue(userWXInfo!!.nickName)
        viewModel.errorTip.setValue(userWXInfo.headImgUrl)
        viewModel.stateCode.observe(this) {
            // Only the value 1 acts, and null or any other code is ignored.
            if (null != it
                && it == 1
            ) {
                // Every activity is finished through AppUtils before the main screen is started.
                AppUtils.finishAllActivities()
                LoginActivity.startMainActivity(this)//重新创建新的界面
            }
        }
        viewModel.preLoginLive.observe(this) {
            OrgSelectActivity.startWithPreLogin(this, it)
        }
    }

    fun bindWechatAccount() {
        val bindWx = intent.getSerializableExtra("INTENT_PRE_LOGIN") as WXUserInfo
        val smsCodeRequest = intent.getSerializableExtra("INTENT_PRE_PHONE") as SmsCodeRequest
        // Only the phone of the SmsCodeRequest is passed on, and it must be non-null here.
        viewModel.bindWx(bindWx, smsCodeRequest.phone!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_user_wx
    }

}
