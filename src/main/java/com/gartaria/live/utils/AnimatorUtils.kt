/*
 * Pulses an ImageView like a heartbeat: it scales the view up from minValue to maxValue and back
 * down, each half lasting druation milliseconds with linear timing. animateHeartBeat builds an
 * AnimatorSet and keeps it in a private field, and stopHeartBeat cancels that set and clears the
 * field. Only the most recently started set can be stopped this way. The three public fields are
 * read when animateHeartBeat runs, so changing them affects only later calls.
 */
package com.gartaria.live.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView

object AnimatorUtils {
    /**
     * Holds the set from the latest animateHeartBeat call; a new call overwrites it without
     * cancelling the earlier set.
     */
    private var animatorSet : AnimatorSet? = null
    /**
     * With the defaults, the view grows to 1.3 times its size and then returns to normal size.
     */
    var maxValue = 1.3f
    var minValue = 1f
    /**
     * Milliseconds per half beat; with 1000, one grow-and-shrink cycle takes 2000 ms.
     */
    var druation = 1000

    //缩放心跳
    fun animateHeartBeat(imageView: ImageView) {
        val scaleAnimatorX1 = ObjectAnimator.ofFloat(imageView, "scaleX", minValue, maxValue)
        val scaleAnimatorX2 = ObjectAnimator.ofFloat(imageView, "scaleX", maxValue, minValue)
        val scaleAnimatorY1 = ObjectAnimator.ofFloat(imageView, "scaleY", minValue, maxValue)
        val scaleAnimatorY2 = ObjectAnimator.ofFloat(imageView, "scaleY", maxValue, minValue)


        scaleAnimatorX1.duration = druation.toLong()
        scaleAnimatorX2.duration = druation.toLong()
        scaleAnimatorY1.duration = druation.toLong()
        scaleAnimatorY2.duration = druation.toLong()

        animatorSet = AnimatorSet()
        // The X and Y grow animators run together, and the shrink pair starts once scaleAnimatorX1
        // ends.
        animatorSet?.play(scaleAnimatorX1)?.with(scaleAnimatorY1)
        animatorSet?.play(scaleAnimatorX2)?.with(scaleAnimatorY2)?.after(scaleAnimatorX1)
        animatorSet?.interpolator = LinearInterpolator()
        animatorSet?.start()

        scaleAnimatorX1.repeatCount = ValueAnimator.INFINITE
        scaleAnimatorY1.repeatCount = ValueAnimator.INFINITE
        scaleAnimatorX2.repeatCount = ValueAnimator.INFINITE
        scaleAnimatorY2.repeatCount = ValueAnimator.INFINITE

        scaleAnimatorX1.repeatMode = ValueAnimator.RESTART
        scaleAnimatorY1.repeatMode = ValueAnimator.RESTART
        scaleAnimatorX2.repeatMode = ValueAnimator.RESTART
        scaleAnimatorY2.repeatMode = ValueAnimator.RESTART
    }

    /**
     * Cancels the running set, drops its listeners and clears the field; when no set exists, only
     * the field is cleared.
     */
    fun stopHeartBeat(){
        if (animatorSet != null){
            animatorSet?.cancel()
            animatorSet?.removeAllListeners()
        }
        animatorSet = null
    }
}
