/*
 * Base binding for the fragment_sleep_day layout: it holds the layout's named views, including an
 * included curve-chart binding, plus a bindable SleepViewModel and SleepDayFragment handler. A
 * concrete subclass supplies the two setters, and the static inflate and bind methods create
 * instances, each resolving to the fragment_sleep_day layout and falling back to the default
 * binding component when none is given.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.R;
import com.gartaria.live.ui.view.home.sleep.SleepDayFragment;
import com.gartaria.live.viewmodel.sleep.SleepViewModel;

public abstract class FragmentSleepDayBinding extends ViewDataBinding {

    /**
     * Binding of an included layout, so its views are reached through this object instead of
     * directly.
     */
    public final LayoutSleepCurveChartBinding layoutSleepCurveChart;

    public final LinearLayout llEcgParameters;

    public final RecyclerView rvEcgParameters;

    public final RecyclerView rvMain;

    public final TextView tvArrow;

    public final TextView tvMore;

    @Bindable
    protected SleepViewModel mViewModel;

    @Bindable
    protected SleepDayFragment mHandler;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected FragmentSleepDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutSleepCurveChartBinding layoutSleepCurveChart, LinearLayout llEcgParameters,
        RecyclerView rvEcgParameters, RecyclerView rvMain, TextView tvArrow, TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSleepCurveChart = layoutSleepCurveChart;
        this.llEcgParameters = llEcgParameters;
        this.rvEcgParameters = rvEcgParameters;
        this.rvMain = rvMain;
        this.tvArrow = tvArrow;
        this.tvMore = tvMore;
    }

    public abstract void setViewModel(@Nullable SleepViewModel viewModel);

    @Nullable
    public SleepViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setHandler(@Nullable SleepDayFragment handler);

    @Nullable
    public SleepDayFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentSleepDayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSleepDayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_sleep_day into root and returns its binding; when attachToRoot is
        // false, root only supplies the layout parameters.
        return ViewDataBinding.<FragmentSleepDayBinding>inflateInternal(inflater, R.layout.fragment_sleep_day, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSleepDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSleepDayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<FragmentSleepDayBinding>inflateInternal(inflater, R.layout.fragment_sleep_day, null, false, component);
    }

    public static FragmentSleepDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSleepDayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_sleep_day layout, because the result
        // is cast to this type.
        return (FragmentSleepDayBinding)bind(component, view, R.layout.fragment_sleep_day);
    }
}
