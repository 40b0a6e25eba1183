/*
 * Runs MusicPlayerService and MusicPlayerActivity together under Robolectric. The service is
 * created by hand and its binder registered with the shadow application, so the screen's bind is
 * answered by that instance and the test watches the same player. ShadowMediaPlayer is told the
 * track's URL lasts 180 000 ms, which lets the fake player prepare and play it. One test drives
 * play, pause and the countdown; the other checks that destroying the screen unbinds it and clears
 * the player state.
 */
package com.gartaria.live.devscreens

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.gartaria.live.bean.entity.sleep.MusicEntity
import com.gartaria.live.service.MusicPlayerService
import com.gartaria.live.ui.view.home.sleep.MusicPlayerActivity
import com.whoyx.health.app.device.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** MUSIC-PLAYER: the player screen binds MusicPlayerService, which plays the chosen track. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerJobTest {
    /** Binds a fresh MusicPlayerService and opens the player screen on a three-minute track. */
    private fun openPlayer(id: String, title: String): Pair<MusicPlayerService, ActivityController<MusicPlayerActivity>> {
        // Each title gets its own URL, so the media info registered below belongs only to this
        // track.
        val url = "http://127.0.0.1/music/$title.mp3"
        // MediaInfo(180 000, 0) gives a three-minute duration and a preparation delay of 0 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(180_000, 0))
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        // Registered before the activity is built, so the bind made during setup receives this
        // service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicPlayerService::class.java), service.onBind(Intent()))
        val intent = Intent(app, MusicPlayerActivity::class.java)
            .putExtra(MusicPlayerActivity.INTENT_MUSIC_ENTITY, MusicEntity(id, title, 180, "", "", "", url))
        return service to Robolectric.buildActivity(MusicPlayerActivity::class.java, intent).setup()
    }

    @Test
    fun playerScreenPlaysTheTrackPausesOnItsButtonAndStopsWhenTheCountdownIsCleared() {
        val (service, controller) = openPlayer("m1", "Rain")
        val screen = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Rain", screen.dataBinding.tvTitle.text.toString())
        assertTrue(service.isPlay())
        // The remaining time must lie between 170 000 and 180 000 ms: at most 10 s gone from the
        // three-minute track.
        assertTrue(screen.viewModel.musicPlayTime.value!! in 170_000..180_000)

        (screen.dataBinding.ivPlay.parent as ViewGroup).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the first child of ivPlay's parent, the play toggle, must pause the service and
        // switch the icon to the play drawable.
        assertFalse(service.isPlay())
        assertEquals(R.drawable.ic_play_icon, shadowOf(screen.dataBinding.ivPlay.drawable).createdFromResId)

        service.play()
        // A countdown of 0 is expected to stop playback and set the view model's play status to
        // false.
        service.stopTime = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.isPlay())
        assertEquals(false, screen.viewModel.musicPlayStatus.value)
        controller.destroy()
    }

    @Test
    fun closedPlayerScreenLetsGoOfTheService() {
        val (service, controller) = openPlayer("m2", "Sea")
        shadowOf(Looper.getMainLooper()).idle()
        controller.destroy()
        // Destroying the screen must leave no bound connection and clear the service's
        // playerStatus.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.isEmpty())
        assertNull(service.playerStatus)
    }
}
