/*
 * Runs a countdown that keeps a TextView disabled and shows the seconds left, then re-enables it
 * with a coloured prompt.
 */
package com.gartaria.live.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private TextView textView;
    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Use this instead of plain start(), which leaves textView null so ticks and finish change
     * nothing.
     */
    public void start(TextView textView) {
        this.textView=textView;
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView!=null){
            textView.setClickable(false);
            textView.setEnabled(false);
            // Integer division truncates, so 59,400 ms left shows 59s.
            textView.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }
    }

    @Override
    public void onFinish() {
        if (textView!=null){
            textView.setClickable(true);
            textView.setEnabled(true);
            textView.setTextColor(Color.parseColor("#26C6AC"));
            textView.setText("获取验证码");
        }
    }
}
