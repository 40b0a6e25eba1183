package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Stand-in for XPopup's BasePopupView: a full-window layer added over the activity's content,
 * with a dimmed background that dismisses on tap and the subclass's layout (getImplLayoutId) in a
 * container placed by popupGravity(). The layout is inflated and onCreate runs on the first show;
 * onShow and onDismiss run on every show and dismiss, and the SimpleCallback hears of both.
 */
public abstract class BasePopupView extends FrameLayout {
    protected View atView;
    private boolean autoOpenSoftInput;
    private boolean autoFocusEditText = true;
    private SimpleCallback callback;
    private boolean created;
    protected final FrameLayout container;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#80000000"));
        setOnClickListener(v -> dismiss());
        container = new FrameLayout(context);
        container.setClickable(true);
    }

    public void setPopupOptions(View atView, boolean autoOpenSoftInput, boolean autoFocusEditText, SimpleCallback callback) {
        this.atView = atView;
        this.autoOpenSoftInput = autoOpenSoftInput;
        this.autoFocusEditText = autoFocusEditText;
        this.callback = callback;
    }

    protected abstract int getImplLayoutId();

    /** Largest height of the content in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    protected int popupGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public BasePopupView show() {
        if (isShow()) return this;
        Activity activity = activity(getContext());
        if (activity == null) return this;
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, popupGravity()));
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            onCreate();
        }
        placeContent();
        onShow();
        if (callback != null) callback.onShow(this);
        focusInput();
        return this;
    }

    /** Lays the content out under atView when there is one, and caps its height. */
    protected void placeContent() {
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        if (getMaxHeight() > 0) {
            container.measure(MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (container.getMeasuredHeight() > getMaxHeight()) lp.height = getMaxHeight();
        }
        container.setLayoutParams(lp);
    }

    private void focusInput() {
        EditText input = findFirstEditText(container);
        if (input == null || !autoFocusEditText) return;
        input.requestFocus();
        if (autoOpenSoftInput) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void dismiss() {
        if (!isShow()) return;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (callback != null) callback.onDismiss(this);
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
