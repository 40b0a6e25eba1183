/*
 * Plays one sound at a time through a single shared MediaPlayer: play and playRaw release any
 * previous player before building a new one. play takes a path, asset name, Uri or raw resource id
 * and prepares asynchronously, starting in the prepared callback, while playRaw relies on
 * MediaPlayer.create, which prepares synchronously and starts at once. Other controls act on the
 * current player and return 0 or false when none exists.
 */
package com.gartaria.live.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import java.io.IOException

class MP3Player private constructor() {

    private var mediaPlayer: MediaPlayer? = null
    private var currentListener: OnPlaybackListener? = null

    companion object {
        @Volatile
        private var instance: MP3Player? = null

        fun getInstance(): MP3Player {
            // Double-checked locking: the volatile read skips the lock once set, and the second
            // check inside stops two threads from both creating a player.
            return instance ?: synchronized(this) {
                instance ?: MP3Player().also { instance = it }
            }
        }
    }

    interface OnPlaybackListener {
        fun onPrepared()
        fun onError(error: String)
        fun onCompletion()
    }

    fun play(
        context: Context, // 上下文
        filePath: Any, // 文件路径、Uri 或资源ID
        isAsset: Boolean = false,
        listener: OnPlaybackListener? = null
    ) {
        this.currentListener = listener
        release()

        mediaPlayer = MediaPlayer().apply {
            // Because preparation is asynchronous, start and onPrepared happen here rather than in
            // play.
            setOnPreparedListener {
                start()
                listener?.onPrepared()
            }

            setOnCompletionListener {
                listener?.onCompletion()
            }

            setOnErrorListener { _, what, extra ->
                val error = "播放错误: what=$what, extra=$extra"
                listener?.onError(error)
                // Returning false tells MediaPlayer the error wasn't handled, so the completion
                // listener also fires after onError.
                false
            }

            try {
                when (filePath) {
                    is String -> {
                        if (isAsset) {
                            context.assets.openFd(filePath).run {
                                setDataSource(fileDescriptor, startOffset, length)
                                // The asset descriptor can be closed once setDataSource returns.
                                close()
                            }
                        } else {
                            setDataSource(filePath)
                        }
                    }
                    is Uri -> setDataSource(context, filePath)
                    is Int -> setDataSource(context, Uri.parse("android.resource://${context.packageName}/$filePath"))
                    else -> throw IllegalArgumentException("不支持的参数类型")
                }
                prepareAsync()
            } catch (e: IOException) {
                listener?.onError("文件加载失败: ${e.message}")
            } catch (e: IllegalArgumentException) {
                // Also catches the unsupported-type exception thrown above, so a wrong argument
                // type is reported like a bad file.
                listener?.onError("参数错误: ${e.message}")
            }
        }
    }

    /**
     * 播放资源文件夹中的音频文件
     * @param context 上下文
     * @param rawResId 音频文件的资源ID（R.raw.xxx）
     * @param listener 播放状态监听
     */
    fun playRaw(context: Context, rawResId: Int, listener: OnPlaybackListener? = null) {
        this.currentListener = listener
        release()
        
        // create returns an already prepared player or null, so playback starts immediately with
        // no prepared listener.
        mediaPlayer = MediaPlayer.create(context, rawResId)?.apply {
            setOnCompletionListener {
                listener?.onCompletion()
            }

            setOnErrorListener { _, what, extra ->
                val error = "播放错误: what=$what, extra=$extra"
                listener?.onError(error)
                false
            }

            start()
            listener?.onPrepared()
        }

        if (mediaPlayer == null) {
            listener?.onError("MediaPlayer初始化失败")
        }
    }

    fun pause() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
    }

    fun resume() {
        // After playback completes isPlaying is false, so this call restarts the sound from the
        // beginning.
        if (mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
        }
    }

    fun stop() {
        mediaPlayer?.apply {
            stop()
        }
        release()
    }

    fun getCurrentPosition(): Int = mediaPlayer?.currentPosition ?: 0

    fun getDuration(): Int = mediaPlayer?.duration ?: 0

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false

    fun seekTo(msec: Int) {
        // Negative positions clamp to 0, so seekTo(-500) jumps to the start.
        mediaPlayer?.seekTo(msec.coerceAtLeast(0))
    }

    fun release() {
        mediaPlayer?.apply {
            stop()
            reset()
            release()
        }
        // Clearing both fields makes the getters fall back to 0 or false, and a repeat call does
        // nothing.
        mediaPlayer = null
        currentListener = null
    }

    fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume, volume)
    }
}
