/*
 * Countdown timer for a verification-code button. startCountdown binds the TextView and starts
 * counting. Each tick keeps the view disabled and shows the seconds left, and on finish the view
 * is enabled again with its prompt text and colour.
 */
package com.gartaria.live.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @description: Button倒计时
 */
public class CountdownButtonTimer extends CountDownTimer {
    private TextView textView;

    public CountdownButtonTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * The view is passed here rather than to the constructor; ticks and finish do nothing while
     * textView is still null.
     */
    public void startCountdown(TextView textView) {
        this.textView = textView;
        start();
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            textView.setClickable(true);
            textView.setEnabled(true);
            textView.setTextColor(Color.parseColor("#26C6AC"));
            textView.setText("获取验证码");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            textView.setClickable(false);
            textView.setEnabled(false);
            // The integer division truncates, so 59400 ms left shows 59s.
            textView.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
