/*
 * Declares the binding for the sleep-analysis layout: static inflate and bind entry points that
 * create a binding for R.layout.activity_sleep_analysis, plus a bindable SleepAnalysisViewModel
 * slot whose setter a subclass supplies. Callers inflate or bind first, then pass the view model
 * through setViewModel.
 */
package com.gartaria.live.databinding;

import viewmodel.SleepAnalysisViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivitySleepAnalysisBinding extends ViewDataBinding {

    /**
     * Holds the view model kept by setViewModel; getViewModel returns it and may return null until
     * one is set.
     */
    @Bindable
    protected SleepAnalysisViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ActivitySleepAnalysisBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySleepAnalysisBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Uses the default binding component from DataBindingUtil, which is null unless one has
        // been installed there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySleepAnalysisBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        // Inflates the layout and returns its binding; attachToRoot decides whether the new view
        // is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sleep_analysis, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySleepAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySleepAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout is inflated detached from any view group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sleep_analysis, null, false, bindingComponent);
    }

    public static ActivitySleepAnalysisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySleepAnalysisBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view tree already inflated from activity_sleep_analysis instead
        // of inflating a new one.
        return ((ActivitySleepAnalysisBinding)bind(bindingComponent, view, R.layout.activity_sleep_analysis));
    }

    public abstract void setViewModel(@Nullable SleepAnalysisViewModel viewModel);

    @Nullable
    public SleepAnalysisViewModel getViewModel() {
        return mViewModel;
    }
}
