/*
 * Drives the health-warning self-assessment screen under Robolectric. Each test builds and sets up
 * the activity, finds views by their visible text or by their place in the layout, clicks them,
 * and then checks the question counter, the question title or the dialog shown last.
 */
package com.gartaria.live.ui.view.health

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.gartaria.live.view.pickerview.HealthInfoPicker
import com.gartaria.live.view.pickerview.HealthInfoResultPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** HEALTH-WARNING-DETAIL: the risk self-assessment counts its questions as the user moves on. */
@RunWith(RobolectricTestRunner::class)
class HealthWarningDetailJobTest {
    @Test
    fun nextQuestionShowsTheSecondQuestionAndMovesTheCounter() {
        val screen = Robolectric.buildActivity(HealthWarningDetailActivity::class.java).setup().get()
        // Idling the main looper runs the work the activity posted during setup, so the counter
        // has its first value before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1/8", screen.dataBinding.tvQuestionDisplay.text.toString())

        val next = ArrayList<View>()
        // The search matches the button's displayed text. single() fails if the label changes or a
        // second view in the question view carries the same text.
        screen.dataBinding.hwavQuestion.findViewsWithText(next, "下一题", View.FIND_VIEWS_WITH_TEXT)
        next.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Moving on advances both the counter and the title: after one click the counter reads 2
        // of 8.
        assertEquals("2/8", screen.dataBinding.tvQuestionDisplay.text.toString())
        assertEquals("您的性别", screen.dataBinding.hwavQuestion.binding.tvTitle.text.toString())
    }

    @Test
    fun historyQueryAndAssessmentOpenTheirDialogs() {
        val screen = Robolectric.buildActivity(HealthWarningDetailActivity::class.java).setup().get()
        val query = ArrayList<View>()
        screen.window.decorView.findViewsWithText(query, "历史风险查询", View.FIND_VIEWS_WITH_TEXT)
        query.single().performClick()
        // getLatestDialog returns the dialog created most recently, so this holds only if the
        // query click created the result picker and it is still showing.
        assertTrue(ShadowDialog.getLatestDialog().let { it is HealthInfoResultPicker && it.isShowing })
        (screen.dataBinding.tvQuestionDisplay.parent as ViewGroup).getChildAt(0).performClick()
        assertTrue(ShadowDialog.getLatestDialog().let { it is HealthInfoPicker && it.isShowing })
    }
}
