/*
 * Builds a centered, non-cancelable consent dialog whose message embeds two colored, tappable
 * agreement titles, each starting WebViewActivity with a localized URL from AppUrls. The
 * constructor inflates the data-bound layout, fills the message and wires the buttons, then sizes
 * the window. Cancel only dismisses; confirm calls the optional ConfirmListener first and then
 * dismisses.
 */
package com.gartaria.live.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.diet.AppUrls;
import com.gartaria.live.databinding.DialogLoginTipsBinding;
import com.gartaria.live.ui.view.WebViewActivity;
import com.gartaria.live.utils.DensityUtils;
import com.whoyx.health.app.device.R;

public class LoginTipsDialog extends Dialog implements View.OnClickListener {

    private DialogLoginTipsBinding binding;
    private ConfirmListener listener;
    private Context context;

    public LoginTipsDialog(@NonNull Context context) {
        super(context, R.style.RoundCornerDialog);
        // context must be stored before initDataBinding, which inflates the layout with it.
        this.context = context;
        initDataBinding();
        initView();
        // Back press and outside taps cannot close the dialog, so tvCancel and tvConfirm are its
        // own ways to close.
        setCancelable(false);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // Width is 80% of the screen width, e.g. 1080 px gives 864 px; the int cast drops any
            // fraction.
            layoutParams.width = (int) (DensityUtils.getScreenWidth(context) * 0.8);
            window.setAttributes(layoutParams);
        }
    }

    private void initDataBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_login_tips, null, false);
        setContentView(binding.getRoot());
    }

    private void initView() {
        setupMessage();
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    private void setupMessage() {
        binding.tvTitle.setText(getContext().getString(R.string.warm_reminder));

        String userAgreementStr = getContext().getString(R.string.user_service_agreement);
        String privacyPolicyStr = getContext().getString(R.string.privacy_protection_policy);
        // The message is the prompt, then the agreement title, a space, then the policy title.
        String messageStr = getContext().getString(R.string.agreement_prompt) + userAgreementStr + " " + privacyPolicyStr;

        SpannableString spannableString = new SpannableString(messageStr);

        // indexOf returns the first match, so if the prompt text itself contains a title, the
        // spans land on that earlier occurrence. Both titles are part of messageStr, so the index
        // is never -1.
        int userStartIndex = messageStr.indexOf(userAgreementStr);
        int userEndIndex = userStartIndex + userAgreementStr.length();
        // The color span and the click span cover the same range, with the end index exclusive.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0FAB6B")), userStartIndex, userEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Links are marked by color only, without the default underline.
                ds.setUnderlineText(false);
            }
        }, userStartIndex, userEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int policyStartIndex = messageStr.indexOf(privacyPolicyStr);
        int policyEndIndex = policyStartIndex + privacyPolicyStr.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0FAB6B")), policyStartIndex, policyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openUserAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, policyStartIndex, policyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvMessage.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans; the
        // transparent highlight hides the tint drawn while a span is pressed.
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMessage.setHighlightColor(Color.TRANSPARENT);
    }

    private void openUserAgreement() {
        WebViewActivity.Companion.start(context, AppUrls.INSTANCE.getLocalizedPrivacyAgreementUrl(context), null);

    }

    private void openPrivacyPolicy() {
        WebViewActivity.Companion.start(context, AppUrls.INSTANCE.getLocalizedServiceAgreementUrl(context), null);

    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so the branch is picked by view id.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // The listener is optional; when it is unset, confirm closes the dialog just as cancel
            // does.
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
