package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.LoginOneKeyRequest
import com.gartaria.live.bean.entity.LoginRequest
import com.gartaria.live.bean.entity.SmsCodeRequest
import com.gartaria.live.bean.entity.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The other ways into an account: password set by SMS, carrier one-key, WeChat bound to a phone. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = backend
    private val login = API.create(ILoginApiService::class.java)

    @Test
    fun aPasswordResetBySmsLogsInByAccount() {
        val user = logIn("13800000021")
        login.fetchForgetPasswordCode(SmsCodeRequest().apply { phone = "13800000021" }.toRequestBody()).send()
        val reset = SmsCodeRequest().apply { phone = "13800000021"; code = server.smsCodeSentTo(phone!!); password = "Abc12345" }
        login.modifyPasswordByForget(reset.toRequestBody()).send()
        val account = LoginRequest().apply { userAccount = "13800000021"; password = "Abc12345" }
        assertEquals(user.userId, login.loginWithAccount(account.toRequestBody()).send().data!!.uid)
    }

    @Test
    fun aCarrierTokenLogsInTheNumberItStandsFor() {
        val user = logIn("13800000022")
        server.carrierToken("carrier-22", "13800000022")
        val oneKey = LoginOneKeyRequest().apply { loginToken = "carrier-22" }
        assertEquals(user.userId, login.oneKeyLogin(oneKey.toRequestBody()).send().data!!.uid)
    }

    @Test
    fun aNewWechatUserBindsAPhoneOnceThenLogsInWithWechatAlone() {
        server.wechatCode("wx-a", "openid-23")
        server.wechatCode("wx-b", "openid-23")
        val first = login.loginUserWxCode(SmsCodeRequest().apply { code = "wx-a" }.toRequestBody()).send().data!!
        assertEquals("0", first.wxBindStatus)
        login.loginUserWxBindingPhoneCode(mapOf("phone" to "13800000023").toRequestBody()).send()
        login.loginUserWxBindingPhoneValidated(
            mapOf("phone" to "13800000023", "smsCode" to server.smsCodeSentTo("13800000023"), "countryCode" to "+86").toRequestBody()).send()
        val bound = login.loginUserWxBinding(mapOf("phone" to "13800000023", "openId" to first.wxUserInfo.wxOpenId).toRequestBody()).send().data!!
        val again = login.loginUserWxCode(SmsCodeRequest().apply { code = "wx-b" }.toRequestBody()).send().data!!
        assertEquals("1", again.wxBindStatus)
        assertEquals(bound.uid, again.uid)
    }
}
