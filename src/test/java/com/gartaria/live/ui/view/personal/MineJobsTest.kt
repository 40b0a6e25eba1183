package com.gartaria.live.ui.view.personal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.ui.view.MineSupport.api
import com.gartaria.live.ui.view.MineSupport.app
import com.gartaria.live.ui.view.MineSupport.await
import com.gartaria.live.ui.view.MineSupport.data
import com.gartaria.live.ui.view.MineSupport.dialogView
import com.gartaria.live.ui.view.MineSupport.open
import com.gartaria.live.ui.view.MineSupport.pick
import com.gartaria.live.ui.view.MineSupport.server
import com.gartaria.live.ui.view.MineSupport.signIn
import com.gartaria.live.ui.view.MineSupport.started
import com.gartaria.live.ui.view.MineSupport.tapText
import com.gartaria.live.ui.view.login.CodeLoginFragment
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.whoyx.health.app.device.R
import com.whoyx.health.app.device.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** NICKNAME-EDIT (the profile page's jobs wait for its binding: pending/test/.../MineDrafts.kt). */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    private fun profile() = api<UserInfoApiService>().fetchUserBasicInfo().data()!!

    @Test
    fun nicknamePageSavesTheNameAndCloses() {
        signIn("13900000103")
        val page = open(NickNameModifyActivity::class.java,
            Intent(app, NickNameModifyActivity::class.java).putExtra(NickNameModifyActivity.INTENT_NICK_NAME, "old"))
        assertEquals("old", page.dataBinding.etName.text.toString())
        page.dataBinding.etName.setText("new")
        page.saveNickName()
        await { page.isFinishing.takeIf { it } }
        assertEquals("new", profile().nickName)
    }

}
