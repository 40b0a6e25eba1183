/*
 * Declares the typed binding for the dialog_base_title layout. Three TextViews are public fields,
 * a FamilyActivity is held as the handler variable, and static factories create or attach the
 * binding. The inflate overloads funnel into the four-argument version, which inflates the layout
 * through ViewDataBinding.inflateInternal. The bind overloads wrap an existing view of this
 * layout, and the subclass implements setHandler.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.family.FamilyActivity;
import com.whoyx.health.app.device.R;

public abstract class DialogBaseTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDismiss;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Null until setHandler runs; getHandler reads it back without change.
     */
    @Bindable
    protected FamilyActivity mHandler;

    protected DialogBaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDismiss, TextView tvSubmit, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDismiss = tvDismiss;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    public abstract void setHandler(@Nullable FamilyActivity handler);

    @Nullable
    public FamilyActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static DialogBaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Draws the DataBindingComponent from DataBindingUtil's default, which is null unless the
        // app registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogBaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogBaseTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_base_title, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBaseTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBaseTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (DialogBaseTitleBinding)bind(component, view, R.layout.dialog_base_title);
    }
}
