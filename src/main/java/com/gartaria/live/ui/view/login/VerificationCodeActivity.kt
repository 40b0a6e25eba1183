/*
 * Second step of binding a phone number to a WeChat account. It reads the WeChat profile and SMS
 * request extras set by start, sends a code as soon as the screen opens, and runs a 60-second
 * cooldown once sending succeeds. When the code input reports it is complete, the entered code
 * goes to bindPhone. A result of 0 forwards both extras to BindUserWxActivity.
 */
package com.gartaria.live.ui.view.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gartaria.live.bean.entity.SmsCodeRequest
import com.gartaria.live.bean.model.WXUserInfo
import com.gartaria.live.databinding.ActivityVerifcationCodeBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.CountdownButtonTimer
import com.gartaria.live.view.inputedittext.VerCideListener
import com.gartaria.live.viewmodel.WxBindPhoneViewModel
import com.whoyx.health.app.device.R

class VerificationCodeActivity : BaseActivity<ActivityVerifcationCodeBinding, WxBindPhoneViewModel>() {

    /**
     * Created only in the send-success callback, so it stays null if sending fails. That is why
     * the failure path and onDestroy use safe calls.
     */
    var countDownTimer: CountdownButtonTimer? = null

    companion object Launcher {
        fun start(context: Context, wxLoginResponseBean: WXUserInfo, smsCodeRequest: SmsCodeRequest) {
            val intent = Intent(context, VerificationCodeActivity::class.java).apply {
                putExtra("INTENT_PRE_LOGIN", wxLoginResponseBean)
                putExtra("INTENT_PRE_PHONE", smsCodeRequest)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
            return R.layout.activity_verifcation_code
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.handler = this

        hideHeader()
        setupPhoneHint()

        dataBinding.versionCode.listener = object : VerCideListener {
            override fun onComplete(content: String) {
                // The extra is read again on each completion. A null phone makes the !! throw.
                val smsCodeRequest = intent.getSerializableExtra("INTENT_PRE_PHONE") as SmsCodeRequest
                viewModel.bindPhone(smsCodeRequest.phone!!, content, smsCodeRequest.countryCode.toString())
            }
        }
        viewModel.resultLive.observe(this) { onSmsCodeResult(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.onFinish()
    }

    fun setupPhoneHint() {
        val smsCodeRequest = intent.getSerializableExtra("INTENT_PRE_PHONE") as SmsCodeRequest
        // Masks the number by keeping characters 0–2 and 7 onward, with four asterisks between, so
        // "13812345678" becomes "138****5678". A phone shorter than seven characters makes
        // substring throw.
        val phoneHead = smsCodeRequest.phone!!.substring(0, 3)
        val phoneTail = smsCodeRequest.phone!!.substring(7, smsCodeRequest.phone!!.length)
        val s = "短信已经发送至  $phoneHead****$phoneTail"
        dataBinding.nameTextview.text = s

        viewModel.sendSmsCode(smsCodeRequest.phone!!, {
            // 60 * 1000 ms in total with a tick every 1000 ms gives 60 one-second steps on the
            // cooldown view.
            countDownTimer = CountdownButtonTimer(60 * 1000, 1000)
            countDownTimer!!.startCountdown(dataBinding.versionSmsCooldown)
        }, {
            countDownTimer?.onFinish()
        })
    }

    private fun onSmsCodeResult(result: Int?) {
        // Only 0 moves on to the next screen. A null or any other value leaves the user here to
        // try again.
        if (result != null && result == 0) {
            val wxLoginResponseBean = intent.getSerializableExtra("INTENT_PRE_LOGIN") as WXUserInfo
            val smsCodeRequest = intent.getSerializableExtra("INTENT_PRE_PHONE") as SmsCodeRequest
            BindUserWxActivity.start(
                this,
                wxLoginResponseBean,
                smsCodeRequest
            )
        }
    }
}
