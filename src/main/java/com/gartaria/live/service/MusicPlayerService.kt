/*
 * A bound Android service that plays one track at a time through a single MediaPlayer and reports
 * play, stop and length changes to a PlayerStatus listener. Clients bind, get the service from
 * MusicBinder, set musicEntity, then call tryPlay. Later tryPlay calls keep the running player
 * while the same uuid is still playing.
 */
package com.gartaria.live.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder

import com.gartaria.live.bean.entity.sleep.MusicEntity

class MusicPlayerService : Service() {
    private var mediaPlayer: MediaPlayer? = null

    var playerStatus: PlayerStatus? = null

    interface PlayerStatus {
        fun onPlay()
        fun onStop()
        fun onPlayTimeChanged(time: Int)
    }

    /**
     * Setting zero stops playback before the value is stored; tryPlay sets it from the duration
     * times 1000, so 180 becomes 180000.
     */
    var stopTime: Int = 0
        set(value) {
            if (value == 0) {
                stop()
            }
            field = value
        }

    private val mBinder = MusicBinder()

    override fun onCreate() {
        super.onCreate()

    }

    /**
     * Nulling after release turns later play, pause and stop calls into no-ops.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    var musicEntity: MusicEntity? = null

    private var currentMusicEntity: MusicEntity? = null

    // Keeps the current playback if the same track is already playing, otherwise starts the selected one
    fun tryPlay() {

        // A matching uuid alone is not enough: a paused or stopped player falls through and a new
        // player is created.
        if (this.musicEntity?.uuid == this.currentMusicEntity?.uuid && isPlay()) {
            if (this.stopTime == 0) {
                this.stopTime = this.currentMusicEntity?.duration?.times(1000) ?: 0
            }
            playerStatus?.onPlayTimeChanged(this.stopTime)
            return
        }
        currentMusicEntity = this.musicEntity
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        mediaPlayer = MediaPlayer()
        this.stopTime = this.currentMusicEntity?.duration?.times(1000) ?: 0
        playerStatus?.onPlayTimeChanged(this.stopTime)
        mediaPlayer?.setDataSource(this.musicEntity?.url)
        mediaPlayer?.prepare()
        mediaPlayer?.setOnPreparedListener {
            mediaPlayer?.start()
            playerStatus?.onPlay()
        }
    }

    fun getCurrentPlayEntity(): MusicEntity? {
        // Returns null while paused, even though currentMusicEntity still holds the track.
        if (!isPlay()) {
            return null
        }
        return currentMusicEntity
    }

    fun isPlay(): Boolean {
        return mediaPlayer?.isPlaying() == true
    }

    fun play() {
        mediaPlayer?.start()
        playerStatus?.onPlay()
    }

    fun pause() {
        mediaPlayer?.pause()
        playerStatus?.onStop()
    }

    fun stop() {
        mediaPlayer?.stop()
        playerStatus?.onStop()
    }

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    inner class MusicBinder : Binder() {
        fun getService(): MusicPlayerService {
            return this@MusicPlayerService
        }
    }
}
