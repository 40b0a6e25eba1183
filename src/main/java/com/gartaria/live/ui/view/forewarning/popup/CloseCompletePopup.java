/*
 * Centered popup that confirms a notification switch change. On creation it reads the stored
 * "forewarningNotificationSwitch" value, shows one of two result texts in tv_content, and then
 * dismisses itself after a fixed delay. Its height is capped at the full screen height.
 */
package com.gartaria.live.ui.view.forewarning.popup;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.whoyx.health.app.device.R;

import app.storage2.SharedPrefs;
import com.gartaria.live.utils.DensityUtils;

/**
 * @description: 关闭操作完成
 */
public class CloseCompletePopup extends CenterPopupView {
    /**
     * Constructor context; onCreate reads its views through findViewById instead.
     */
    Context context;

    public CloseCompletePopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.tv_content);
        // Only a stored value that is both non-empty and not "on" shows the closed text. For
        // example, "off" shows 关闭成功, while "on" or a missing value (read as the default "") shows
        // 开启成功.
        if (!TextUtils.isEmpty(SharedPrefs.INSTANCE.getString("forewarningNotificationSwitch","")) &&
                !SharedPrefs.INSTANCE.getString("forewarningNotificationSwitch","").equals("on")){
            textView.setText("关闭成功");
        }else{
            textView.setText("开启成功");
        }

        // dismiss() runs 1500 ms later, on the looper of the thread that runs onCreate().
        new Handler().postDelayed(() -> {
            dismiss();
        }, 1500);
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
        return R.layout.dialog_close_complete;
    }

    @Override
    protected int getMaxHeight() {
        // Multiplying by 1f keeps the full screen height as the cap.
        return (int) (DensityUtils.getScreenHeight(getContext()) * 1f);
    }
}
