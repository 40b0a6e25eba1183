/*
 * Runs PayUtil.pay under Robolectric on a plain activity and turns its callback into a returned
 * string, which the two tests check.
 */
package com.gartaria.live.utils

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** PAY-ALIPAY: the order string goes to Alipay's SDK, whose answer comes back once on the caller's thread. */
@RunWith(RobolectricTestRunner::class)
class AlipayPayTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Polls up to 400 rounds of 25 ms of looper time plus 25 ms of sleep, about 20 s of wall
     * clock, then fails; the return inside repeat leaves pay itself because repeat is inline.
     */
    private fun pay(order: String): String {
        var answer: String? = null
        PayUtil.pay(activity, order) { answer = it.toString() }
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            answer?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer from the payment")
    }

    @Test
    fun anOrderWithoutAlipayOnThePhoneIsNotPaid() {
        val answer = pay("app_id=1&biz_content={}&sign=x")
        // The answer is also each assertion's message, so a failure shows what came back.
        assertFalse(answer, answer.contains("resultStatus={9000}"))
        assertFalse(answer, answer.contains("resultStatus={null}"))
    }

    @Test
    fun anEmptyOrderIsRefusedBeforeAlipay() {
        // An empty order is answered with this exact string.
        assertEquals("resultStatus={null};memo={参数错误};result={null}", pay(""))
    }
}
