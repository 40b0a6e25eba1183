// Draft, not passing yet (2026-12-17, apitests): ToastUtils.showMessage shows a DialogX PopTip, not an android Toast, so ShadowToast sees nothing; the symptom answer's toast never came within 10 s.
package com.gartaria.live.devscreens

import com.gartaria.live.symptom.SymptomCheckCoordinator
import com.gartaria.live.symptom.SymptomRecordReporter
import com.gartaria.live.utils.MapNavigator
import com.gartaria.wh.sdk.BandRule
import com.whoyx.health.app.device.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** SYMPTOM-CHECK (heart-rate rule push, answer sent to the server) and MAP-NAVIGATE's location rule. */
@RunWith(RobolectricTestRunner::class)
class SymptomAndMapJobsTest {
    @get:Rule val rule = BandRule()

    @Test
    fun symptomPushIsQueuedAndTheAnswerIsRecorded() {
        signIn(rule)
        assertTrue(SymptomCheckCoordinator.onRawPush("""{"type":"hrRuleHit","taskId":7,"symptoms":[{"code":6,"name":"心慌"}]}"""))
        SymptomRecordReporter.submitRecord(listOf(6), 7L)
        val done = rule.app.getString(R.string.symptom_check_submit_success)
        rule.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == done } }
    }

    @Test
    fun mapChooserNeedsBothCoordinates() {
        MapNavigator.showMapChooser(rule.app, "", "116.4")
        assertEquals(rule.app.getString(R.string.sos_map_location_missing), ShadowToast.getTextOfLatestToast())
    }
}
