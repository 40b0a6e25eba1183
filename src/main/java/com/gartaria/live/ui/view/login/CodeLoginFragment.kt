/*
 * SMS-code login form backed by LoginViewModel.smsRequest. When arguments carry
 * "INTENT_PHONE_NUMBER", the phone is fixed and its field locked. Otherwise a watcher toggles the
 * clear button. rememberFlag tracks whether both phone and code are filled in, and it is
 * recomputed after every text change and on resume. requestSmsCode checks the typed number, then
 * asks the view model to send a code tagged with getFragmentType, wiring the countdown view to
 * start or reset.
 */
package com.gartaria.live.ui.view.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.gartaria.live.databinding.FragmentLoginCodeBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.utils.PhoneValidator
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.LoginViewModel
import com.rilixtech.widget.countrycodepicker.Country

class CodeLoginFragment : BaseFragment<FragmentLoginCodeBinding, LoginViewModel>() {
    companion object {
    }

    override fun createBinding(): FragmentLoginCodeBinding {
        return FragmentLoginCodeBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        //处理国家代码改变
        dataBinding.ccp.setOnCountryChangeListener {
            updateCountryCode(it)
        }

        // With a preset number, no phone watcher is attached, so the clear button stays hidden and
        // the phone never changes from here.
        val phoneNumber = arguments?.getString("INTENT_PHONE_NUMBER")
        if (null != phoneNumber) {
            viewModel.smsRequest.value?.phone = phoneNumber
            dataBinding.etPhone.isEnabled = false
            dataBinding.imgClear.visibility = View.GONE
        } else {
            dataBinding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear button is visible exactly when the phone field has text.
                    if (s!!.isNotEmpty()) {
                        dataBinding.imgClear.visibility = View.VISIBLE
                    } else {
                        dataBinding.imgClear.visibility = View.GONE
                    }
                    updateSubmitEnabled()
                }
            })
        }

        dataBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        // Clearing the text fires afterTextChanged, which hides the button and recomputes the
        // flag.
        dataBinding.imgClear.setOnClickListener { view -> dataBinding.etPhone.setText("") }

    }

    override fun onResume() {
        super.onResume()
        // Recomputing on resume keeps the flag in line with whatever the request holds when the
        // fragment returns.
        updateSubmitEnabled()
    }

    private fun updateSubmitEnabled() {
        // Reads phone and code from smsRequest, not from the EditTexts. For example, phone
        // "13800000000" with code "" gives false, and both non-empty give true. A null request
        // also gives false.
        viewModel.rememberFlag.setValue(
            viewModel.smsRequest.value?.phone.isNullOrEmpty().not()
                    && viewModel.smsRequest.value?.code.isNullOrEmpty().not()
        )
    }

    private fun updateCountryCode(countryCodePicker: Country) {
        // A picked phone code "44" is stored as "+44", and nothing happens while the request is
        // null.
        viewModel.smsRequest.value?.countryCode = "+" + countryCodePicker.getPhoneCode()
    }

    fun requestSmsCode() {
        // The typed text is checked against the mainland format regardless of the country picked,
        // and a failing number stops before any send.
        if (!PhoneValidator.isMainlandPhone(dataBinding.etPhone.text.toString())) {
            ToastUtils.showMessage("手机号格式错误")
            return
        }
        try {
            // startSend starts the cooldown countdown, and cancelSend clears its last send time.
            // An exception thrown during this call is only logged.
            viewModel.sendSmsCode(getFragmentType(),
                startSend = {
                    dataBinding.smsCoolDown.startCountDown()
                }, cancelSend = {
                    dataBinding.smsCoolDown.clearLastSmsSendTime()
                }
            )
        } catch (e: Exception) {
            Log.e("获取验证码", e.toString())
        }
    }

    fun getFragmentType(): Int {
        // Returns 1 when there are no arguments or the key is absent.
        return this.arguments?.getInt("TYPE_FRAGMENT_TYPE", 1)
            ?: 1
    }

}
