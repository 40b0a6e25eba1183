package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.LoginRequest
import com.gartaria.live.bean.entity.device.UserEcgLatestEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.utils.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendStandIn

/** REST-CLIENT: services built by API, envelopes dispatched by BaseResponseCallback. */
@RunWith(RobolectricTestRunner::class)
class RestClientTest {
    private val server = backend

    @Test
    fun aLoggedInRequestCarriesTheTokenThatLoginReturned() {
        val user = logIn("13800000001")
        assertEquals(BackendStandIn.TOKEN_NAME, user.tokenName)
        // This call is made under the token that login stored, so the profile returned belongs to
        // the signed-in phone.
        val profile = API.instance.createService(UserInfoApiService::class.java).fetchUserBasicInfo().send().data!!
        assertEquals("13800000001", profile.phone)
    }

    @Test
    fun aRefusalReachesOnFailedWithTheServersCodeAndMessage() {
        val wrong = LoginRequest().apply { userAccount = "13800000002"; password = "nope" }
        val outcome = API.create(ILoginApiService::class.java).loginWithAccount(wrong.toRequestBody()).send()
        assertNull(outcome.data)
        // The refusal has no data, only the server's code paired with its message.
        assertEquals(500 to "account or password wrong", outcome.failure)
    }

    @Test
    fun successWithoutDataReachesATypedCallerAsAFailure() {
        val user = logIn("13800000004")
        var failure: Int? = null
        // A fresh account has no ECG recorded, so the server reports success with no data.
        API.create(DeviceApiService::class.java).getLatestUserEcg(user.unionId!!).sendTo(object : API.BaseResponseCallback<UserEcgLatestEntity>() {
            override fun onSuccess(data: UserEcgLatestEntity) {}
            override fun onFailed(code: Int, message: String) { failure = code }
        })
        // The test expects a typed callback to get failure code -101 when a successful envelope
        // carries no data; onSuccess is never called.
        assertEquals(-101, failure)
    }

    @Test
    fun aTokenTheServerDoesNotKnowEndsTheSession() {
        logIn("13800000003")
        // The token name is kept and the token is replaced by one the server never issued.
        UserSession.login(UserInfo().apply { tokenName = BackendStandIn.TOKEN_NAME; token = "expired" })
        val outcome = API.create(UserInfoApiService::class.java).fetchUserBasicInfo().send()
        assertNull(outcome.data)
        // Neither data nor a failure comes back; the session ends instead and the stored token is
        // left empty.
        assertNull(outcome.failure)
        assertEquals("", UserSession.token)
    }
}
