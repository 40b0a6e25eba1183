package com.gartaria.live.ui.view.health

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** HEALTH-WARNING-DETAIL: the risk self-assessment counts its questions as the user moves on. */
@RunWith(RobolectricTestRunner::class)
class HealthWarningDetailJobTest {
    @Test
    fun nextQuestionShowsTheSecondQuestionAndMovesTheCounter() {
        val screen = Robolectric.buildActivity(HealthWarningDetailActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1/8", screen.dataBinding.tvQuestionDisplay.text.toString())

        val next = ArrayList<View>()
        screen.dataBinding.hwavQuestion.findViewsWithText(next, "下一题", View.FIND_VIEWS_WITH_TEXT)
        next.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2/8", screen.dataBinding.tvQuestionDisplay.text.toString())
        assertEquals("您的性别", screen.dataBinding.hwavQuestion.binding.tvTitle.text.toString())
    }
}
