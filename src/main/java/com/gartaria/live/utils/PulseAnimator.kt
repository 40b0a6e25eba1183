/*
 * Runs an endless grow-and-shrink pulse on an ImageView through a single shared AnimatorSet
 * reference. startPulse builds the set and restarts it each time it ends; stopPulse cancels the
 * set and drops the reference, which is what ends the loop.
 */
package com.gartaria.live.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.animation.LinearInterpolator
import android.widget.ImageView

object PulseAnimator {
    private var animatorSet: AnimatorSet? = null
    /**
     * With these defaults each half takes 1000 ms, scaling from 1.0 to 1.3 and back, so one full
     * pulse lasts 2000 ms.
     */
    private var pulseDuration = 1000
    private var maxScale = 1.3f
    private var minScale = 1.0f
    // 开始脉冲动画
    fun startPulse(imageView: ImageView) {
        val scaleXUp = ObjectAnimator.ofFloat(imageView, "scaleX", minScale, maxScale)
        val scaleXDown = ObjectAnimator.ofFloat(imageView, "scaleX", maxScale, minScale)
        val scaleYUp = ObjectAnimator.ofFloat(imageView, "scaleY", minScale, maxScale)
        val scaleYDown = ObjectAnimator.ofFloat(imageView, "scaleY", maxScale, minScale)

        // 设置动画时长
        scaleXUp.duration = pulseDuration.toLong()
        scaleXDown.duration = pulseDuration.toLong()
        scaleYUp.duration = pulseDuration.toLong()
        scaleYDown.duration = pulseDuration.toLong()

        animatorSet = AnimatorSet().apply {
            // 播放放大动画
            play(scaleXUp).with(scaleYUp)
            // 播放缩小动画
            play(scaleXDown).with(scaleYDown).after(scaleXUp)
            // 设置匀速插值器
            interpolator = LinearInterpolator()
            start()
        }

        // 设置循环模式：整组（放大后缩小）放完后从头重放；stopPulse 之后不再重放
        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The restart is posted to the main looper rather than run inside the callback.
                // The identity check means a set that was stopped, or replaced by a later
                // startPulse, does not start again.
                Handler(Looper.getMainLooper()).post { if (animatorSet === animation) animation.start() }
            }
        })

        // 设置循环重复模式（从头开始播放）
        scaleXUp.repeatMode = ObjectAnimator.RESTART
        scaleYUp.repeatMode = ObjectAnimator.RESTART
        scaleXDown.repeatMode = ObjectAnimator.RESTART
        scaleYDown.repeatMode = ObjectAnimator.RESTART
    }

    // 停止动画
    fun stopPulse() {
        // This cancels before dropping the reference, so the replay that the end callback posts
        // finds another (or no) set and starts nothing. It does nothing if no pulse was started.
        animatorSet?.cancel()
        animatorSet?.removeAllListeners()
        animatorSet = null
    }



}
