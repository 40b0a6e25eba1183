package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for AndroidPicker's BaseDialog (com.github.gzu-liyujiang, JitPack only, not served
 * here): a dialog of the given activity whose content view the subclass builds. The content is
 * created in the constructor, so subclasses can use it as soon as super() returns; initView and
 * initData run right after it.
 */
public abstract class BaseDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    protected Activity activity;
    protected View contentView;

    public BaseDialog(Activity activity) {
        this(activity, 0);
    }

    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        contentView = createContentView();
        setContentView(contentView);
        setOnShowListener(this);
        setOnDismissListener(this);
        initView();
        initData();
    }

    protected abstract View createContentView();

    protected void initView() {
    }

    protected void initData() {
    }

    public final View getContentView() {
        return contentView;
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
