/*
 * Declares the binding for the activity_forewarning_warn layout. It exposes the single FrameLayout
 * content container and holds a ForewarningWarnActivity handler and a ForewarningViewModel for the
 * concrete subclass's setters. The static inflate and bind overloads either supply
 * DataBindingUtil's default component or take one. They then go through ViewDataBinding to create
 * the binding for this layout resource.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.forewarning.ForewarningWarnActivity;
import com.gartaria.live.viewmodel.ForewarningViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityForewarningWarnBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fgContent;

    @Bindable
    protected ForewarningWarnActivity mHandler;

    @Bindable
    protected ForewarningViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass watches;
     * ActivityForewarningWarnBindingImpl passes 0.
     */
    protected ActivityForewarningWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             FrameLayout fgContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fgContent = fgContent;
    }

    public abstract void setHandler(@Nullable ForewarningWarnActivity handler);

    public abstract void setViewModel(@Nullable ForewarningViewModel viewModel);

    @Nullable
    public ForewarningWarnActivity getHandler() {
        return mHandler;
    }

    @Nullable
    public ForewarningViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The non-deprecated overloads only add the default component and delegate to the deprecated
     * ones below.
     */
    @NonNull
    public static ActivityForewarningWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForewarningWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForewarningWarnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForewarningWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the cast relies on this
        // layout resource producing this binding type.
        return (ActivityForewarningWarnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forewarning_warn, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityForewarningWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityForewarningWarnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forewarning_warn, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityForewarningWarnBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout rather than inflating a new one.
        return (ActivityForewarningWarnBinding)bind(component, view, R.layout.activity_forewarning_warn);
    }
}
