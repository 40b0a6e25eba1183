/*
 * Bottom popup for placing a call. On creation it writes a fixed call label into tv_number, then
 * lets the confirm row notify OnCallListener before closing. The popup dials nothing itself; what
 * happens on confirm is entirely up to the listener, which must be assigned before the tap.
 */
package com.gartaria.live.ui.view.forewarning.popup;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.whoyx.health.app.device.R;

import com.gartaria.live.utils.DensityUtils;

/**
 * @description: 电话拨打
 */
public class TelephonePopup extends BottomPopupView {

    /**
     * Public and set directly by the caller; the confirm click dereferences it without a null
     * check.
     */
    public OnCallListener listener;

    /**
     * Single callback that receives the confirm tap.
     */
    public interface OnCallListener{
        void onConfirm();
    }

    protected TelephonePopup() {
        super(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Set on every creation, replacing whatever text the layout gives tv_number.
        TextView textView = findViewById(R.id.tv_number);
        textView.setText("呼叫 400-123-4567");
        findViewById(R.id.rl_telPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirm runs before dismiss(). tv_cancel only calls dismiss() and never reaches the
                // listener.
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
        return R.layout.dialog_telephone;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (DensityUtils.getScreenHeight(getContext()) * 1f);
    }
}
