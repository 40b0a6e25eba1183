/*
 * Drives the app's service screens under Robolectric through MineSupport's helpers: a test signs
 * in with its own phone number (the Huawei test does not sign in), opens a page, acts on its views
 * or view model, then checks the page's text or what the API services now return. Test data is
 * published to `server` or stored through the API before the page opens. The await-style helpers
 * poll a probe that gives null until a condition holds, so Boolean conditions go through takeIf.
 * `closeAll` runs after every test.
 */
package com.gartaria.live.ui.view.vip

import android.content.Intent
import android.webkit.WebView
import androidx.core.view.children
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.repository.api.UserInfoApiService
import com.gartaria.live.ui.view.HuaweiAuthWebViewActivity
import com.gartaria.live.ui.view.MineSupport.api
import com.gartaria.live.ui.view.MineSupport.app
import com.gartaria.live.ui.view.MineSupport.await
import com.gartaria.live.ui.view.MineSupport.data
import com.gartaria.live.ui.view.MineSupport.dialogView
import com.gartaria.live.ui.view.MineSupport.idle
import com.gartaria.live.devscreens.layOut
import com.gartaria.live.devscreens.settle
import com.gartaria.live.devscreens.tapShown
import com.gartaria.live.devscreens.textOver
import com.gartaria.live.devscreens.closeAll
import com.gartaria.live.ui.view.MineSupport.open
import com.gartaria.live.ui.view.MineSupport.server
import com.gartaria.live.ui.view.MineSupport.signIn
import com.gartaria.live.ui.view.MineSupport.started
import com.gartaria.live.ui.view.MineSupport.textView
import com.gartaria.live.ui.view.contacts.ContactsActivity
import com.gartaria.live.ui.view.feedback.FeedBackResultActivity
import com.gartaria.live.ui.view.feedback.FeedbackActivity
import com.gartaria.live.ui.view.feedback.FeedbackHistoryActivity
import com.gartaria.live.ui.view.plan.QuestionTestPlanActivity
import com.gartaria.live.ui.view.question.QuestionActivity
import com.gartaria.live.ui.view.question.QuestionNetworkAnswerView
import com.gartaria.live.ui.view.question.QuestionNetworkAskView
import com.gartaria.live.ui.view.question.QuestionProgressActivity
import com.gartaria.live.ui.view.target.TargetActivity
import com.gartaria.live.view.target.BloodPressureTargetView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Feedback, emergency contact, targets, Huawei authorisation, VIP purchase. */
@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest {
    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After fun close() = closeAll()

    @Test
    fun feedbackIsSubmittedThenListedInTheHistory() {
        signIn("13900000501")
        val page = open(FeedbackActivity::class.java)
        page.dataBinding.appCompatEditText.setText("slow")
        page.setupImagePicker()
        // The result page is looked for right after the text is set and the picker set up, before
        // the right-menu tap below, so that tap plays no part in reaching it.
        started(FeedBackResultActivity::class.java)
        // getChildAt gives null when the menu has no children; the Elvis to Unit makes that case a
        // no-op instead of a failure.
        page.rootBinding.llRightMenu.getChildAt(0)?.performClick() ?: Unit
        val history = open(FeedbackHistoryActivity::class.java)
        // The word typed at the start must appear in a history page opened afresh.
        textOver(history, "slow")
    }

    @Test
    fun emergencyContactIsSavedAndThePageCloses() {
        signIn("13900000503")
        val page = open(ContactsActivity::class.java)
        page.dataBinding.etName.setText("Li")
        page.dataBinding.etPhone.setText("13900000000")
        tapShown(page, app.getString(R.string.confirm_add))
        // await waits for a non-null value, so takeIf turns a false isFinishing into null and
        // polling goes on until the page is finishing.
        await { page.isFinishing.takeIf { it } }
        // The contact is read back through the user-info API, so it must have reached the server,
        // not just the form.
        val me = api<UserInfoApiService>().fetchUserBasicInfo().data()!!
        // Name and phone are compared as one pair, so a mismatch in either shows both values.
        assertEquals("Li" to "13900000000", me.alternateName to me.alternatePhone)
    }

    @Test
    fun targetsEditedAreSentWhenThePageCloses() {
        signIn("13900000504")
        // A 130/85 target is stored before the page opens, which gives a known value to wait for.
        api<UserInfoApiService>().updateMyTarget(mapOf("bloodPressure" to mapOf("sbpTarget" to 130, "dbpTarget" to 85)).toRequestBody()).execute()
        // The page is built directly rather than with open, so the controller is kept and the test
        // can run pause, stop and destroy itself.
        val controller = Robolectric.buildActivity(TargetActivity::class.java).setup()
        val page = controller.get()
        // Waits until the stored 130 has reached the view model before editing, so a later 120 on
        // the server can only come from the edit.
        await { page.viewModel.target.value?.bloodPressure?.sbpTarget?.takeIf { it == 130 } }
        // its two rows, each named for its pressure
        textOver(page, app.getString(R.string.systolic_pressure))
        textOver(page, app.getString(R.string.diastolic_pressure))
        // Values go in as strings, systolic first: the server is expected to end with sbpTarget
        // 120.
        page.updateBloodPressure(listOf("120", "80"))
        // Nothing is checked until the page has been taken down; the server is then polled until
        // the new systolic value appears.
        controller.pause().stop().destroy()
        await { api<UserInfoApiService>().fetchMyTarget().data()?.bloodPressure?.sbpTarget?.takeIf { it == 120 } }
    }

    @Test
    fun vipPurchaseNeedsTheAgreementAndStaysUnpaid() {
        signIn("13900000502")
        // The page is launched through its own start helper from a throwaway plain activity, and
        // open is given what started returns for that launch.
        VipActivity.start(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        val vip = open(VipActivity::class.java, started(VipActivity::class.java))
        // the operator's plans are offered, the first one picked
        textOver(vip, "月度会员")
        // The price shown for the plan picked first must begin with 39.
        assertTrue(vip.dataBinding.tvPrice.text.startsWith("39"))
        tapShown(vip, "立即开通")
        // Tapping buy with the agreement box unticked must show the agreement prompt.
        textView(vip, "请先阅读并勾选《用户协议》和《服务协议》")
        vip.dataBinding.cbState.isChecked = true
        Thread.sleep(900) // the Buy button takes one tap in 800 ms of the wall clock
        // With the box ticked and the 800 ms window past, this tap opens the pay chooser used
        // below.
        vip.dataBinding.llBuy.performClick()
        // The Buy button of the pay chooser (WeChat Pay picked), not the page's own.
        await { BaseDialog.getRunningDialogList().filterIsInstance<BottomDialog>().lastOrNull()?.customView?.findViewById<android.view.View>(R.id.ll_buy) }.performClick()
        // await returns the order as soon as the view model holds one.
        val order = await { vip.viewModel.getOrder().value }
        assertEquals("0", order.payType)
        // Nothing pays the order (no WeChat on this phone): the membership is not opened.
        idle(1000)
        assertEquals("立即开通", vip.dataBinding.tvBuy.text.toString())
        // the membership records list the order, unpaid, with the buyer's phone
        val records = open(VipRecordActivity::class.java)
        textOver(records, "待支付")
        textOver(records, "购买账号:13900000502")
    }

    @Test
    fun huaweiAuthorisationOpensHuaweisPageWithTheServersClient() {
        // The URL passed in points at another host but carries client_id, redirect_uri, scope and
        // state in its query.
        HuaweiAuthWebViewActivity.start(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), "https://s/x?client_id=1&redirect_uri=https://r&scope=a b&state=s")
        val page = open(HuaweiAuthWebViewActivity::class.java, started(HuaweiAuthWebViewActivity::class.java))
        // The binding's view is cast to WebView so that Robolectric's shadow can report the last
        // URL loaded.
        val url = shadowOf(page.dataBinding.webview as WebView).lastLoadedUrl
        // The URL loaded is Huawei's authorize endpoint, not the one passed in, yet it keeps
        // client_id=1 from the passed query.
        assertTrue(url.startsWith("https://oauth-login.cloud.huawei.com/oauth2/v3/authorize"))
        assertTrue(url.contains("client_id=1"))
    }

    @Test
    fun questionnaireAnsweredToItsEndGivesThePlan() {
        signIn("13900000505")
        // a pressure target set from the health info's pressure: the plan's target page
        api<HealthInfoApiService>().saveHealthInfo(mapOf("sbp" to 150, "dbp" to 95).toRequestBody()).execute()
        api<UserInfoApiService>().updateMyTarget(mapOf("bloodPressure" to mapOf("sbpTarget" to 130, "dbpTarget" to 80)).toRequestBody()).execute()
        // Two yes/no questions are published, each needing one answer.
        listOf("q1", "q2").forEach { server.publish("question", "name" to it, "question" to it, "type" to 0, "requiredAnswer" to 1,
            "answerList" to listOf(mapOf("label" to "yes", "value" to "1"), mapOf("label" to "no", "value" to "0"))) }
        val page = open(QuestionActivity::class.java)
        // Thirty rounds bound the loop; return@repeat only ends the current round, so the rounds
        // left after the questionnaire is done do nothing.
        repeat(30) {
            val state = page.viewModel.questionState.value!!
            // With max at 0, current >= max would already hold, so the max > 0 guard keeps a state
            // that has not loaded from counting as finished.
            if (state.max > 0 && state.current >= state.max) return@repeat
            // The newest ask view that still holds a callback is the question waiting for an
            // answer.
            val ask = await { page.dataBinding.llNsvRoot.children.filterIsInstance<QuestionNetworkAskView>().lastOrNull { it.questionCallback != null } }
            val question = page.viewModel.nextQuestion.value!!
            // Answers with the value of the first option, or "1" when the question has no options.
            ask.questionCallback!!(arrayOf(question.answerList?.firstOrNull()?.value ?: "1"), question.answerList)
            // Waits for a different question object, compared by identity, or for the state to
            // reach max, because the last answer brings no new question.
            await<Any> { page.viewModel.nextQuestion.value?.takeIf { it !== question || page.viewModel.questionState.value!!.let { s -> s.current >= s.max } } }
        }
        // Finishing leads on to the progress page; the OK button of its dialog then opens the
        // plan.
        tapShown(page, app.getString(R.string.question_finish))
        open(QuestionProgressActivity::class.java, started(QuestionProgressActivity::class.java))
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<android.view.View>(R.id.btn_ok) }.performClick()
        val plan = open(QuestionTestPlanActivity::class.java, started(QuestionTestPlanActivity::class.java))
        // the target page drawn in the pager, the operator's diet plan under it, then its exercise plan
        await { plan.dataBinding.ecvPlan.findViewById<BloodPressureTargetView>(R.id.tv_main)?.takeIf { it.height > 0 } }
        assertTrue(textOver(plan, "米饭、馒头").height > 0)
        tapShown(plan, "运动方案")
        // Each round lays the page out again before looking, since the exercise tab's text gets a
        // height only after layout.
        settle { layOut(plan); textOver(plan, "快走").takeIf { it.height > 0 } }
    }

    @Test
    fun questionnaireLeftByBackThenContinuedStaysOpen() {
        signIn("13900000506")
        val page = open(QuestionActivity::class.java)
        // Back leaves the page open: a prompt is shown, and choosing to continue keeps the page
        // from finishing.
        page.onBackPressed()
        tapShown(page, "继续作答")
        assertEquals(false, page.isFinishing)
    }

    @Test
    fun questionJustAnsweredIsAnsweredAgainByItsRetry() {
        signIn("13900000507")
        listOf("q1", "q2").forEach { server.publish("question", "name" to it, "question" to it, "type" to 0, "requiredAnswer" to 1,
            "answerList" to listOf(mapOf("label" to "yes", "value" to "1"), mapOf("label" to "no", "value" to "0"))) }
        val page = open(QuestionActivity::class.java)
        val ask = await { page.dataBinding.llNsvRoot.children.filterIsInstance<QuestionNetworkAskView>().lastOrNull { it.questionCallback != null } }
        val question = page.viewModel.nextQuestion.value!!
        // Answers the first question with "1", the value of its yes option.
        ask.questionCallback!!(arrayOf("1"), question.answerList)
        // the retry on the answer just given, before the next question comes: that question is asked again
        page.dataBinding.llNsvRoot.children.filterIsInstance<QuestionNetworkAnswerView>().last().findViewById<android.view.View>(R.id.iv_retry).performClick()
        // The question now asked must have the same name as the one just answered.
        assertEquals(question.name, page.viewModel.nextQuestion.value!!.name)
    }
}
