/*
 * Robolectric tests that drive the beginner's tutorial, a term's entry page and a video's detail
 * page against the test server that is shared between tests. The helpers they use (open, await,
 * get, started, dialogView, server) are inherited from RecordsJobs. Each test first seeds the
 * server or opens a screen with extras, then waits for the asynchronous load to finish before it
 * taps or asserts.
 */
package com.gartaria.live.ui.view.entryInterpretation

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.whoyx.health.app.device.R
import com.gartaria.live.adapter.VideoItemAdapter
import com.gartaria.live.ui.view.home.RecordsJobs
import com.gartaria.live.utils.HealthTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A term explained with its videos, a video's own page, and the beginner's tutorial. */
@RunWith(RobolectricTestRunner::class)
class EntryJobsTest : RecordsJobs() {

    @Test
    fun deviceTutorialStartsOnTheConnectionVideoAndSendsTheFeedback() {
        // The tutorial opens with type 1 and class "device", and its check flag marks the video
        // that is playing; single fails unless exactly one row is checked.
        val tutorial = open(TutorialActivity::class.java, bundleOf("type" to 1, "class" to "device"))
        val videos = tutorial.adapter.data
        assertEquals("护心衣及设备连接教程", videos.single { it.check }.title)
        // Tapping row 0 must move the check to that row, and the title comparison confirms it.
        tutorial.dataBinding.rvVideo.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(videos[0].title, videos.single { it.check }.title)
        // "not solved": the feedback dialog's text reaches the server
        tutorial.dataBinding.tvUnsolvedStatus.performClick()
        dialogView<EditText>(tutorial, R.id.appCompatEditText).setText("连不上设备")
        dialogView<View>(tutorial, R.id.btn_submit).performClick()
        // await keeps polling while the feedback list has no first entry, then the test reads that
        // entry's feedback text.
        assertEquals("连不上设备", await { get("feedback/getList")["data"].asJsonObject["data"].asJsonArray.firstOrNull() }.asJsonObject["feedback"].asString)
    }

    @Test
    fun termIsExplainedAndItsVideoOpens() {
        // The term is published before the page opens, so the page's first load finds it.
        server.publish("word", "wordName" to "房颤", "text" to "心房颤动是最常见的心律失常。", "symptoms" to "心悸")
        val entry = open(EntryActivity::class.java, bundleOf("jump_video_wordname" to "房颤"))
        // ifEmpty turns a blank title into null, so await keeps polling until the server's term
        // has been bound.
        assertEquals("房颤", await { entry.dataBinding.tvTitle.text.toString().ifEmpty { null } })
        assertEquals(HealthTypes.DiseaseCategory.INTRO, EntryActivity.currentTab)
        // row 0 is the term's header, the videos (the back end's content, other tests' too: the server is shared) follow
        val list = entry.dataBinding.rvVideo
        // indexOfFirst gives -1 until the video has loaded, and takeIf turns that into null so
        // await retries. The +1 skips the header row, so a video at data index 2 sits at adapter
        // position 3.
        val row = await { (list.adapter as VideoItemAdapter).data.indexOfFirst { it.videoName == "认识房颤" }.takeIf { it >= 0 } } + 1
        // Only rows that are laid out have a view holder, so the list scrolls to the row first.
        list.scrollToPosition(row)
        await { list.findViewHolderForAdapterPosition(row) }.itemView.performClick()
        val vid = started(VideoDetailsActivity::class.java).getStringExtra("vid")
        // The vid that the tap put into the started intent opens a fresh details page.
        val details = open(VideoDetailsActivity::class.java, bundleOf("vid" to vid))
        assertEquals("认识房颤", await { details.viewModel.videoEntityResult.value }.videoName)
        assertTrue(await { details.dataBinding.rvVideo.adapter!!.itemCount > 0 })
    }
}
