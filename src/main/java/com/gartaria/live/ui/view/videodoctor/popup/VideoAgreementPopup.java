/*
 * Centered consent popup for the video consultation agreement. The agree button starts disabled
 * behind a three-second countdown, and only when AgreeCountdownTimer finishes does it become
 * clickable. Agreeing stores videoDoctorPermissions as 1, notifies OnAgreeListener and dismisses.
 * Tapping the details text opens VideoAgreementActivity, and tapping the content text dismisses
 * without agreeing. onShow restarts an unfinished countdown and onDismiss cancels it, so the timer
 * does not keep ticking after the popup closes.
 */
package com.gartaria.live.ui.view.videodoctor.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.gartaria.live.ui.view.videodoctor.VideoAgreementActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.whoyx.health.app.device.R;

import app.storage2.SharedPrefs;
import com.gartaria.live.utils.DensityUtils;

/**
 * @description: 视频问诊协议
 */
public class VideoAgreementPopup extends CenterPopupView {
    /**
     * Used to format the countdown strings, both directly and through popup.context in the timer,
     * and to start the details activity.
     */
    Context context;

    /**
     * Created in onCreate, so it stays null until the popup's view is built; onShow and onDismiss
     * both check for that.
     */
    AgreeCountdownTimer countdownTimer;

    public OnAgreeListener listener;

    public interface OnAgreeListener {
        void onAgree();
    }

    protected VideoAgreementPopup() {
        super(null);
    }

    /**
     * Constructor used to supply the context and listener that the click handlers and timer rely
     * on.
     */
    public VideoAgreementPopup(Context context, OnAgreeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tv_agree = findViewById(R.id.tv_agree);

        // A disabled view receives no clicks, so the agree listener below cannot fire until
        // onFinish enables it.
        tv_agree.setEnabled(false);
        // The first label shows 3 right away, before the first tick arrives.
        tv_agree.setText(context.getString(R.string.agree_with_countdown, 3));

        // 3000 ms total in 1000 ms ticks. tv_agree is passed in so the timer can relabel and
        // re-enable it.
        countdownTimer = new AgreeCountdownTimer(this, 3 * 1000, 1000, tv_agree);
        countdownTimer.start();

        findViewById(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, VideoAgreementActivity.class));
            }
        });

        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the listener runs, so code reacting in onAgree already sees the
                // stored permission.
                SharedPrefs.INSTANCE.putInt("videoDoctorPermissions", 1);
                listener.onAgree();
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The restart happens only while the button is still disabled. Calling cancel before start
        // resets the countdown to the full three seconds; once the countdown has finished, showing
        // the popup again leaves the button enabled.
        if (countdownTimer != null && !findViewById(R.id.tv_agree).isEnabled()) {
            countdownTimer.cancel();
            countdownTimer.start();
        }
    }

    @Override
    protected void onDismiss() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_video_agreement;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (DensityUtils.getScreenHeight(getContext()) * 1f);
    }

    /**
     * Keeps an explicit popup reference so it can reach the popup's context for string formatting.
     */
    class AgreeCountdownTimer extends CountDownTimer {
        private final TextView tv_agree;
        private final VideoAgreementPopup popup;

        public AgreeCountdownTimer(VideoAgreementPopup popup, long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            this.popup = popup;
            this.tv_agree = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The integer division drops the fraction and +1 adds one back. For example, 2400 ms
            // left shows 3 and 1400 ms left shows 2.
            tv_agree.setText(popup.context.getString(R.string.agree_with_countdown, (millisUntilFinished / 1000) + 1));
        }

        @Override
        public void onFinish() {
            // The end of the wait: the button is enabled, its label loses the number, and its text
            // colour changes.
            tv_agree.setEnabled(true);
            tv_agree.setText(popup.context.getString(R.string.agree));
            tv_agree.setTextColor(Color.parseColor("#006990"));
        }
    }

}
