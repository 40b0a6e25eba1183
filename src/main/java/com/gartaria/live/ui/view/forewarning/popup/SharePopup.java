/*
 * Bottom share popup with a confirm row and a cancel button. The click handlers are wired in
 * onCreate. Only the confirm row reaches OnShareListener, so the public listener field must be set
 * before that row can be tapped.
 */
package com.gartaria.live.ui.view.forewarning.popup;

import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.whoyx.health.app.device.R;

import com.gartaria.live.utils.DensityUtils;

/**
 * @description: 分享
 */
public class SharePopup extends BottomPopupView {

    /**
     * Assigned directly by the caller; the confirm click calls it without checking for null.
     */
    public OnShareListener listener;

    /**
     * Callback fired once per tap on the confirm row, before the popup starts dismissing.
     */
    public interface OnShareListener{
        void onConfirm();
    }

    protected SharePopup() {
        super(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Wired in onCreate because the views exist only after the layout from getImplLayoutId is
        // inflated.
        findViewById(R.id.rl_telPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirm runs first and dismiss() second. tv_cancel only calls dismiss() and never reaches
                // the listener.
                listener.onConfirm();
                dismiss();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (DensityUtils.getScreenHeight(getContext()) * 1f);
    }
}
