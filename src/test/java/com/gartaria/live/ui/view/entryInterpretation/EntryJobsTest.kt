package com.gartaria.live.ui.view.entryInterpretation

import androidx.core.os.bundleOf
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
    fun deviceTutorialStartsOnTheConnectionVideo() {
        val tutorial = open(TutorialActivity::class.java, bundleOf("type" to 1, "class" to "device"))
        val videos = tutorial.adapter.data
        assertEquals("护心衣及设备连接教程", videos.single { it.check }.title)
        tutorial.dataBinding.rvVideo.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(videos[0].title, videos.single { it.check }.title)
    }
}
