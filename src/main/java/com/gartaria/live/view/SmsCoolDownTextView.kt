/*
 * Send-code button text that disables itself for 60 seconds after a click and shows the seconds
 * left. The wrapped click listener records lastSmsSendTime. startCountDown then runs a one-second
 * Timer whose ticks post UI updates back to the view, and timerStarted stops a second timer from
 * starting. Detaching cancels the timer, and reattaching restarts it while a send time is
 * recorded.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.gartaria.live.ui.BaseApplication
import com.whoyx.health.app.device.R
import java.util.Timer
import java.util.TimerTask

class SmsCoolDownTextView : AppCompatTextView {
    lateinit var textView: TextView

    private var timerStarted: Boolean = false
    var timer: Timer? = null

    var currentCoolTime: Int = 0

    var lastSmsSendTime: Long? = null



    constructor(context: Context) : super(context) {
        restoreCoolDown()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        restoreCoolDown()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        restoreCoolDown()
    }

    //检测发送验证码倒计时结束
    private fun isCoolDownFinished(): Boolean {
        if (lastSmsSendTime != null) {
            // The cooldown ends strictly after 60000 ms: for a send at T, the check still reports
            // unfinished at exactly T + 60000.
            if (System.currentTimeMillis() <= lastSmsSendTime!! + 60 * 1000) return false
        }
        return true
    }

    override fun callOnClick(): Boolean {
        Log.e("dev", "callOnClick: 111" )
       return super.callOnClick()
    }

    //清空上次发送验证码时间
    fun clearLastSmsSendTime() {
        // After clearing, a running tick computes a negative remainder and re-enables the button,
        // and reattaching no longer restarts the countdown.
        lastSmsSendTime = null
    }

    //倒计时未结束时继续倒计时
    fun restoreCoolDown() {
        gravity = Gravity.CENTER
        // At construction lastSmsSendTime is still null, so this only centres the text; a later
        // call resumes a cooldown still in progress.
        if (!isCoolDownFinished()) {
            startCountDown()
        }
    }

    fun setTimerStart(started : Boolean){
        this.timerStarted = started
    }
    //开始倒计时
    fun startCountDown() {
        if (timerStarted) return


        timerStarted = true
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {

                // No send time counts as finished. Whole seconds left, truncated: 59500 ms
                // gives 59, and under 1000 ms gives 0, which re-enables.
                val countDownNum = ((lastSmsSendTime ?: 0L) + 60 * 1000 - System.currentTimeMillis()) / 1000

                // 确保 UI 操作在主线程运行
                post {
                    if (countDownNum > 0) {
                        isEnabled = false
                        text = countDownNum.toString() + "s"
                    } else {
                        // Cancelling inside the posted block ends the ticks, and resetting
                        // timerStarted lets the next countdown start.
                        isEnabled = true
                        timer?.cancel()
                        timer = null
                        timerStarted = false
                        text = BaseApplication.getInstance().getString(R.string.send_code)
                    }
                }
            }
        }, 0, 1000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Picks up the countdown a detach cancelled; one already over re-enables at the first tick.
        if (lastSmsSendTime != null) startCountDown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
        timerStarted = false
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener { v: View? ->
            if (v != null) {
                // The time is stored before the wrapped listener runs, so a listener that calls
                // startCountDown counts from this click.
                lastSmsSendTime = System.currentTimeMillis()
                l?.onClick(v)
            }
        }
    }
}
