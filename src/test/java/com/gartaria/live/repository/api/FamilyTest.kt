package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.FamilyRequest
import com.gartaria.live.bean.entity.UpdateStatusFamilyRequest
import com.gartaria.live.bean.entity.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Family care: an invitation by phone, its message, acceptance, the binding, and the end of it. */
@RunWith(RobolectricTestRunner::class)
class FamilyTest {
    private val server = backend

    @Test
    fun anAcceptedInvitationBindsBothUsersUntilOneUnbinds() {
        val invited = logIn("13800000031")
        val inviter = logIn("13800000032")
        API.create(FamilyApiService::class.java).bindUser(FamilyRequest().apply { bindPhone = "13800000031" }.toRequestBody()).send()

        logIn("13800000031")
        assertEquals(1, API.create(MessageApiService::class.java).fetchMessageCount().send().data!!.noticeCount)
        val invitation = API.create(FamilyApiService::class.java).messageList().send().data!!.single()
        assertEquals("13800000032", invitation.phone)
        val accept = UpdateStatusFamilyRequest().apply { id = invitation.id; bindStatus = 1 }
        API.create(FamilyApiService::class.java).updateUser(accept.toRequestBody()).send()

        logIn("13800000032")
        val users = API.create(UserInfoApiService::class.java)
        assertEquals(listOf(invited.unionId), users.getBindList(mapOf("page" to "1", "size" to "10")).send().data!!.data!!.map { it.unionId })
        users.unBind(invited.unionId, "").send()
        assertEquals(0, users.getBindList(mapOf("page" to "1", "size" to "10")).send().data!!.data!!.size)
        assertEquals(inviter.unionId, invitation.unionId)
    }
}
