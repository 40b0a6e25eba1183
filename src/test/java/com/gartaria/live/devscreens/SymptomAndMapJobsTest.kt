package com.gartaria.live.devscreens

import android.content.Intent
import android.view.View
import com.gartaria.live.symptom.SymptomCheckCoordinator
import com.gartaria.live.ui.view.LocalDeviceActivity
import com.gartaria.live.utils.MapNavigator
import com.gartaria.wh.sdk.BandRule
import com.whoyx.health.app.device.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SYMPTOM-CHECK (heart-rate rule push, answer sent to the server) and MAP-NAVIGATE's location rule. */
@RunWith(RobolectricTestRunner::class)
class SymptomAndMapJobsTest {
    @get:Rule val rule = BandRule()

    @After fun close() = closeAll()

    @Test
    fun symptomPushIsQueuedAndTheAnswerIsRecorded() {
        signIn(rule)
        val screen = open(Intent(), LocalDeviceActivity::class.java)
        assertTrue(SymptomCheckCoordinator.onRawPush("""{"type":"hrRuleHit","taskId":7,"symptoms":[{"code":6,"name":"心慌"}]}"""))
        SymptomCheckCoordinator.showPending(screen)
        tapShown(screen, "心慌")
        screen.window.decorView.findViewById<View>(R.id.btn_confirm).performClick()
        textOver(screen, rule.app.getString(R.string.symptom_check_submit_success))
    }

    @Test
    fun mapChooserNeedsBothCoordinates() {
        val screen = open(Intent(), LocalDeviceActivity::class.java)
        MapNavigator.showMapChooser(screen, "", "116.4")
        textOver(screen, rule.app.getString(R.string.sos_map_location_missing))
    }
}
