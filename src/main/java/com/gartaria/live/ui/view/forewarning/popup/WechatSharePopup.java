/*
 * Bottom share popup whose onCreate wires a close icon and a share row. Only the share row reaches
 * OnWechatShareListener, so a listener has to be in place before that row is tapped. Unlike the
 * sibling popups, the field is package-private and is assigned through setListener or from inside
 * the package.
 */
package com.gartaria.live.ui.view.forewarning.popup;

import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.whoyx.health.app.device.R;

import com.gartaria.live.utils.DensityUtils;

/**
 * @description: 微信分享
 */
public class WechatSharePopup extends BottomPopupView {

    /**
     * Null until setListener is called; the share row click uses it directly.
     */
    OnWechatShareListener listener;

    public interface OnWechatShareListener{
        void onConfirm();
    }

    protected WechatSharePopup() {
        super(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // iv_close only calls dismiss(). ll_wechat calls onConfirm first and then dismiss().
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                dismiss();
            }
        });
    }

    /**
     * Call this before the popup is shown so the share row has a listener to notify.
     */
    public void setListener(OnWechatShareListener listener) {
        this.listener = listener;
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
        return R.layout.dialog_wechat_share;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (DensityUtils.getScreenHeight(getContext()) * 1f);
    }
}
