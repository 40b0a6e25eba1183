/*
 * Collects a phone number and country code for a WeChat user passed in under "INTENT_PRE_LOGIN"
 * and forwards both to VerificationCodeActivity. The country picker writes a "+"-prefixed code
 * into the request held by smsCodeRequestLive. Each value that LiveData emits recomputes
 * loadingLive from whether the phone is empty. submitPhoneNumber validates the number before it
 * reads the WeChat extra back and navigates.
 */
package com.gartaria.live.ui.view.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.gartaria.live.bean.entity.SmsCodeRequest
import com.gartaria.live.bean.model.WXUserInfo
import com.gartaria.live.databinding.ActivityBindPhoneNumberBinding
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.PhoneValidator
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.SmsCodeViewModel
import com.rilixtech.widget.countrycodepicker.Country
import com.whoyx.health.app.device.R

class BindPhoneNumberActivity : BaseActivity<ActivityBindPhoneNumberBinding, SmsCodeViewModel>() {

    companion object {
        /**
         * Callers must launch through here, because submitPhoneNumber casts the "INTENT_PRE_LOGIN"
         * extra back with a plain as and needs it present.
         */
        fun start(context: Context, wxLoginResponseBean: WXUserInfo) {
            val intent = Intent(context, BindPhoneNumberActivity::class.java)
            intent.putExtra("INTENT_PRE_LOGIN", wxLoginResponseBean)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        this.hideHeader()

        //添加输入变化和输入框为空的监听
        dataBinding.ccp.setOnCountryChangeListener {
            updateCountryCode(it)
        }
        // Only values emitted by smsCodeRequestLive reach updatePhoneEmptyState, so the
        // empty-phone state is recomputed per emission.
        viewModel.smsCodeRequestLive.observe(this) {
            updatePhoneEmptyState(it)
        }

    }

    private fun updateCountryCode(countryCodePicker: Country) {
        // The request is changed in place, and a null request is skipped. For example, a picked
        // phone code "86" is stored as "+86".
        viewModel.smsCodeRequestLive.value?.countryCode = "+" + countryCodePicker.getPhoneCode()
    }

    private fun updatePhoneEmptyState(smsCodeRequest: SmsCodeRequest?) {
        // The value is true only when a request exists and its phone is null or empty, and false
        // otherwise.
        viewModel.loadingLive.setValue(
            smsCodeRequest != null && TextUtils.isEmpty(viewModel.smsCodeRequestLive.value!!.phone)
        )
    }

    fun submitPhoneNumber() {
        // The checks run in order: an empty phone gets the input prompt, then phone and
        // countryCode are validated together, and only a valid pair navigates. The !! on both
        // fields relies on the checks above them.
        if (viewModel.smsCodeRequestLive.value?.phone.isNullOrEmpty()) {
            ToastUtils.showMessage(BaseApplication.instance().getString(R.string.input_phone_number))
        } else if (!PhoneValidator.isValidPhoneNumber(
                viewModel.smsCodeRequestLive.value!!.phone!!,
                viewModel.smsCodeRequestLive.value!!.countryCode!!
            )
        ) {
            ToastUtils.showMessage(resources.getString(R.string.phone_number_format_is_incorrect))
        } else {
            val intentWxUserInfo: WXUserInfo =
                intent.getSerializableExtra("INTENT_PRE_LOGIN") as WXUserInfo
            VerificationCodeActivity.start(
                this,
                intentWxUserInfo,
                viewModel.smsCodeRequestLive.value!!
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone_number
    }

}
