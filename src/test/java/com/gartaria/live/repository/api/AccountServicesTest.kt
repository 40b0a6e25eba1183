package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.CreateOrderRequest
import com.gartaria.live.bean.entity.FeedBackRequest
import com.gartaria.live.bean.entity.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Profile, feedback and orders, each answered from what the account stored. */
@RunWith(RobolectricTestRunner::class)
class AccountServicesTest {
    @Test
    fun aChangedNicknameAndASentFeedbackComeBack() {
        logIn("13800000051")
        val users = API.create(UserInfoApiService::class.java)
        users.updateNickName(mapOf("nickName" to "Lin").toRequestBody()).send()
        assertEquals("Lin", users.fetchUserBasicInfo().send().data!!.nickName)
        val settings = API.create(AppSettingApiService::class.java)
        settings.submitFeedBack(FeedBackRequest().apply { feedback = "too small" }.toRequestBody()).send()
        assertEquals(listOf("too small"), settings.getFeedBackList(mutableMapOf("page" to "1", "pageSize" to "10")).send().data!!.data.map { it.feedback })
    }

    @Test
    fun anOrderStaysUnpaid() {
        logIn("13800000052")
        val vip = API.create(VIPApiService::class.java)
        val order = vip.createOrder(CreateOrderRequest().apply { productId = "p1"; payType = "1"; snNo = "WH1" }.toRequestBody()).send().data!!
        assertEquals("0", vip.selectOrderStatus(order.orderNo!!).send().data!!.status)
    }
}
