/*
 * Shows a centred dialog that asks the user to set up stability settings for heart-rate
 * monitoring. The constructor inflates the data-bound layout and fills in the text. It shows the
 * cancel button only when the stored showstabidialog flag is true, then sizes the window to 80% of
 * screen width. Confirm opens StabilityActivity and closes the dialog; cancel only closes it.
 */
package com.gartaria.live.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.gartaria.live.R;
import com.gartaria.live.databinding.DialogLinkAppBinding;
import com.gartaria.live.ui.view.StabilityActivity;
import com.gartaria.live.utils.DensityUtils;
import com.gartaria.live.utils.hawk.HawkUtils;

/**
 * 监测稳定性设置弹窗
 */
public class LinkAppDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private DialogLinkAppBinding binding;


    public LinkAppDialog(Context context) {
        super(context, R.style.RoundCornerDialog);
        this.mContext = context;

        // The binding must exist before init runs, because initView and initEvent both read its
        // views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_link_app, null, false);
        setContentView(binding.getRoot());
        init();

        // The back key cannot close the dialog, so the user must press a button; when cancel is
        // hidden, confirm is the only way out.
        setCancelable(false);

        //设置dialog的位置及宽度
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;

            // For example, a screen width of 1080 gives 864.0, and the int cast drops any
            // fraction.
            params.width = (int) (DensityUtils.getScreenWidth(context) * 0.8);
            window.setAttributes(params);
        }
    }

    private void init() {
        initView();
        initEvent();
    }

    private void initView() {
        binding.tvTitle.setText("监测稳定性设置");

        binding.tvMessage.setText("为提高心电监测的持续稳定性，请您进行相关设置；您也可以在 “我的--设置--稳定性设置” 中设置");

        // Defaults to false when the key was never stored, so the first time the dialog shows it
        // offers only the confirm button.
        boolean isShowStabiDialog =  HawkUtils.INSTANCE.getBoolean("showstabidialog",false);

        if(!isShowStabiDialog) {  // 未开启时只显示去设置
            binding.tvCancel.setVisibility(View.GONE);
        }else{
            binding.tvCancel.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }




    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_cancel) {
            dismiss();
        } else if (viewId == R.id.tv_confirm) {
            mContext.startActivity(new Intent(mContext, StabilityActivity.class));

            dismiss();
        }

    }
}
