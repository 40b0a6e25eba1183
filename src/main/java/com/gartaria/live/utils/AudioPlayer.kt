/*
 * Plays one audio resource at a time through a single shared MediaPlayer and reports start,
 * completion and errors to an optional callback. Callers get the instance from obtain(), and
 * play() releases any current player before creating the next one.
 */
package com.gartaria.live.utils

import android.content.Context
import android.media.MediaPlayer

class AudioPlayer private constructor() {
    private var player: MediaPlayer? = null
    private var listener: PlaybackCallback? = null

    companion object {
        @Volatile
        private var instance: AudioPlayer? = null
        fun obtain(): AudioPlayer {
            // Double-checked locking: the volatile field is read without the lock, and the lock is
            // taken only while it is null, so at most one instance is built.
            return instance ?: synchronized(this) {
                instance ?: AudioPlayer().also { instance = it }
            }
        }
    }

    fun play(context: Context, resId: Int, callback: PlaybackCallback?) {
        listener = callback
        release()
        val newPlayer = MediaPlayer.create(context, resId)
        newPlayer.setOnCompletionListener { callback?.onCompletion() }
        newPlayer.setOnErrorListener { _, what, extra ->
            callback?.onError("播放错误: what=$what, extra=$extra")
            // Returning false marks the error as unhandled, so MediaPlayer then calls the
            // completion listener and a callback can see onError followed by onCompletion.
            false
        }
        newPlayer.start()
        callback?.onStart()

        player = newPlayer
    }
    /**
     * 暂停播放音频
     */
    fun pause() {
        if(player?.isPlaying == true){
            player?.pause()
        }
    }

    /**
     * 继续播放音频（必须在 play() 后使用）
     */
    fun resume() {
        if(player?.isPlaying == false){
            player?.start()
        }
    }

    /**
     * 释放 MediaPlayer（必须在最后调用）
     */
    fun release() {
        player?.apply {
            stop()
            reset()
            release()
        }
        player = null
        listener = null
    }

    interface PlaybackCallback {
        fun onCompletion()
        fun onStart()
        fun onError(message: String)
    }
}
