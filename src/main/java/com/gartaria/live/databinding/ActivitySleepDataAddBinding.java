/*
 * Declares the typed binding for the sleep-data entry layout. It exposes start and end
 * DateTimePickView fields, dismiss and submit text views, and two bindable variables: a
 * SleepDataAddActivity handler and a SleepAnalysisViewModel. The static inflate and bind overloads
 * resolve to R.layout.activity_sleep_data_add through ViewDataBinding, using DataBindingUtil's
 * default component when none is given. A subclass supplies the views and implements both setters.
 */
package com.gartaria.live.databinding;

import viewmodel.SleepAnalysisViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.home.sleep.SleepDataAddActivity;
import com.gartaria.live.view.DateTimePickView;
import com.whoyx.health.app.device.R;

public abstract class ActivitySleepDataAddBinding extends ViewDataBinding {
    @NonNull
    public final DateTimePickView dtpvEnd;
    @NonNull
    public final DateTimePickView dtpvStart;
    @NonNull
    public final TextView tvDismiss;
    @NonNull
    public final TextView tvSubmit;
    /**
     * Both variables are written only by the subclass's setters, so each getter returns null until
     * its setter is called.
     */
    @Bindable
    protected SleepDataAddActivity mHandler;
    @Bindable
    protected SleepAnalysisViewModel mViewModel;

    /**
     * The four views are found by the subclass and passed in; _localFieldCount sizes the base
     * class's observed-field slots.
     */
    protected ActivitySleepDataAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DateTimePickView dtpvEnd, DateTimePickView dtpvStart, TextView tvDismiss, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dtpvEnd = dtpvEnd;
        this.dtpvStart = dtpvStart;
        this.tvDismiss = tvDismiss;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Implementations store the handler in mHandler and request a rebind.
     */
    public abstract void setHandler(@Nullable SleepDataAddActivity handler);

    @Nullable
    public SleepDataAddActivity getHandler() {
        return mHandler;
    }

    /**
     * Implementations store the view model in mViewModel, so the layout's expressions read it on
     * the next rebind.
     */
    public abstract void setViewModel(@Nullable SleepAnalysisViewModel viewModel);

    @Nullable
    public SleepAnalysisViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySleepDataAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySleepDataAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySleepDataAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySleepDataAddBinding>inflateInternal(inflater, R.layout.activity_sleep_data_add, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySleepDataAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySleepDataAddBinding>inflateInternal(inflater, R.layout.activity_sleep_data_add, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated activity_sleep_data_add layout, or the cast in the
     * overload below does not hold.
     */
    public static ActivitySleepDataAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySleepDataAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySleepDataAddBinding) ViewDataBinding.bind(component, view, R.layout.activity_sleep_data_add);
    }
}
