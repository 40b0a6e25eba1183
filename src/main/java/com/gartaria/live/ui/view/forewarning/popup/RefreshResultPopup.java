/*
 * Bottom popup that puts the text held in message into tv_content when it is created and later
 * dismisses itself. message must be assigned before the popup is created, because onCreate reads
 * it only once.
 */
package com.gartaria.live.ui.view.forewarning.popup;

import android.os.Handler;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.whoyx.health.app.device.R;

import com.gartaria.live.utils.DensityUtils;

/**
 * @description: 刷新结果
 */
public class RefreshResultPopup extends BottomPopupView {

    /**
     * Read once by onCreate; changing it after creation does not update the shown text.
     */
    String message;

    protected RefreshResultPopup() {
        super(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.tv_content);
        // A null message leaves tv_content empty.
        textView.setText(message);

        // dismiss() runs 2000 ms later, on the looper of the thread that runs onCreate().
        new Handler().postDelayed(() -> {
            dismiss();
        }, 2000);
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
        return R.layout.dialog_refresh_result;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (DensityUtils.getScreenHeight(getContext()) * 1f);
    }
}
