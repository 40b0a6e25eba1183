package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for AndroidPicker's ModalDialog: a dialog along the bottom of the screen with a header
 * (cancel, title, ok), an optional line under it and the subclass's body. Cancel calls onCancel,
 * ok calls onOk; both then dismiss.
 */
public abstract class ModalDialog extends BaseDialog {
    protected View headerView;
    protected View topLineView;
    protected View bodyView;
    protected TextView cancelView;
    protected TextView titleView;
    protected TextView okView;

    public ModalDialog(Activity activity) {
        this(activity, 0);
    }

    public ModalDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected final View createContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(DialogConfig.getDialogColor().contentBackgroundColor());
        headerView = createHeaderView();
        root.addView(headerView);
        topLineView = createTopLineView();
        if (topLineView != null) root.addView(topLineView);
        bodyView = createBodyView();
        root.addView(bodyView);
        return root;
    }

    /** Cancel at the start, the title in the middle, ok at the end of a frame (callers restyle them through FrameLayout.LayoutParams). */
    protected View createHeaderView() {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        FrameLayout header = new FrameLayout(activity);
        cancelView = new TextView(activity);
        cancelView.setId(id("dialog_modal_cancel"));
        cancelView.setText(android.R.string.cancel);
        cancelView.setPadding(pad, pad, pad, pad);
        cancelView.setOnClickListener(v -> {
            onCancel();
            dismiss();
        });
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setId(id("dialog_modal_ok"));
        okView.setText(android.R.string.ok);
        okView.setTextColor(Color.parseColor("#26C6AC"));
        okView.setPadding(pad, pad, pad, pad);
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        header.addView(cancelView, new FrameLayout.LayoutParams(wrap, wrap, Gravity.START | Gravity.CENTER_VERTICAL));
        header.addView(titleView, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER));
        header.addView(okView, new FrameLayout.LayoutParams(wrap, wrap, Gravity.END | Gravity.CENTER_VERTICAL));
        return header;
    }

    /** The library's R.id value of [name], which the app's merged resources hold under the same name. */
    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    protected View createTopLineView() {
        View line = new View(activity);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        return line;
    }

    protected abstract View createBodyView();

    protected abstract void onOk();

    protected abstract void onCancel();

    public final View getHeaderView() {
        return headerView;
    }

    public final View getBodyView() {
        return bodyView;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) titleView.setText(title);
    }

    /** The content's background; cornerRound 1 rounds the top corners, 0 leaves them square. */
    public void setBackgroundColor(int cornerRound, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        if (cornerRound == 1) {
            float r = 16 * activity.getResources().getDisplayMetrics().density;
            background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        }
        contentView.setBackground(background);
    }
}
