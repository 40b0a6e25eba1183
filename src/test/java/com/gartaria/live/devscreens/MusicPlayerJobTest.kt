package com.gartaria.live.devscreens

import android.content.Intent
import android.os.Looper
import com.gartaria.live.bean.entity.sleep.MusicEntity
import com.gartaria.live.service.MusicPlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** MUSIC-PLAYER: the sleep-music screens bind MusicPlayerService and hand it the chosen track. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerJobTest {
    @Test
    fun boundServicePlaysTheTrackAndStopsWhenTheCountdownIsCleared() {
        val url = "http://127.0.0.1/music/rain.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(180_000, 0))
        val binder = Robolectric.buildService(MusicPlayerService::class.java).create().get().onBind(Intent())
        val service = (binder as MusicPlayerService.MusicBinder).getService()
        val events = mutableListOf<String>()
        service.playerStatus = object : MusicPlayerService.PlayerStatus {
            override fun onPlay() { events += "play" }
            override fun onStop() { events += "stop" }
            override fun onPlayTimeChanged(time: Int) { events += "time $time" }
        }
        service.musicEntity = MusicEntity("m1", "Rain", 180, "", "", "", url)
        service.tryPlay()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("time 180000", "play"), events)
        assertTrue(service.isPlay())
        service.tryPlay()
        assertEquals("time 180000", events.last())
        service.stopTime = 0
        assertEquals("stop", events.last())
    }
}
