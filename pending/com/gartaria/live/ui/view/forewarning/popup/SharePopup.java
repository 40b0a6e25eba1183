package com.gartaria.live.ui.view.forewarning.popup;

import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.whoyx.health.app.device.R;

import util.ScreenUtils;

/**
 * @description: 分享
 */
public class SharePopup extends BottomPopupView {

    /**
     * Must be set before rl_telPhone is tapped, because the click calls it without a null check.
     */
    public OnShareListener listener;

    public interface OnShareListener{
        void onConfirm();
    }

    protected SharePopup() {
        super(null);
    }

    @Override
    protected void B() {
        super.B();
        findViewById(R.id.rl_telPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirm runs first and p() second. tv_cancel only calls p() and never reaches
                // the listener.
                listener.onConfirm();
                p();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p();
            }
        });
    }

    @Override
    protected void E() {
        super.E();
    }

    @Override
    protected void C() {
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 1f);
    }
}
