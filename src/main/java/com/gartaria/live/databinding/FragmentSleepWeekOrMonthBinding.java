/*
 * Declares the binding for the sleep week/month layout: references to a SleepChartView and five
 * TextViews, the bindable handler, list and view model, and static factory methods. The inflate
 * overloads go through inflateInternal with R.layout.fragment_sleep_week_or_month, and bind wraps
 * an already inflated view. The setters are abstract, so a subclass decides how each variable
 * change leads to a rebind.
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

import com.gartaria.live.R;
import com.gartaria.live.ui.view.home.sleep.SleepActivity;
import com.gartaria.live.view.echarts.SleepChartView;
import com.gartaria.live.viewmodel.sleep.SleepViewModel;

import java.util.List;

public abstract class FragmentSleepWeekOrMonthBinding extends ViewDataBinding {

    @Bindable
    protected SleepActivity mHandler;
    /**
     * Declared as a raw List, so no element type is checked at this level.
     */
    @Bindable
    protected List mCircularData;
    @Bindable
    protected SleepViewModel mViewModel;

    public final SleepChartView scvMain;
    public final TextView tvSleepDeep;
    public final TextView tvSleepLight;
    public final TextView tvSleepRem;
    public final TextView tvSleepTime;
    public final TextView tvSleepTotal;

    /**
     * _localFieldCount goes straight to ViewDataBinding and fixes how many observed fields a
     * subclass may register.
     */
    protected FragmentSleepWeekOrMonthBinding(Object _bindingComponent, View _root, int _localFieldCount, SleepChartView scvMain, TextView tvSleepDeep, TextView tvSleepLight, TextView tvSleepRem, TextView tvSleepTime, TextView tvSleepTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scvMain = scvMain;
        this.tvSleepDeep = tvSleepDeep;
        this.tvSleepLight = tvSleepLight;
        this.tvSleepRem = tvSleepRem;
        this.tvSleepTime = tvSleepTime;
        this.tvSleepTotal = tvSleepTotal;
    }

    public abstract void setHandler(@Nullable SleepActivity handler);
    @Nullable
    public SleepActivity getHandler() {
        return mHandler;
    }

    public abstract void setCircularData(@Nullable List circularData);
    @Nullable
    public List getCircularData() {
        return mCircularData;
    }

    public abstract void setViewModel(@Nullable SleepViewModel viewModel);
    @Nullable
    public SleepViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSleepWeekOrMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and lets the four-argument overload do the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSleepWeekOrMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSleepWeekOrMonthBinding>inflateInternal(inflater, R.layout.fragment_sleep_week_or_month, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSleepWeekOrMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the view is inflated unattached, with root null and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSleepWeekOrMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSleepWeekOrMonthBinding>inflateInternal(inflater, R.layout.fragment_sleep_week_or_month, null, false, component);
    }
    public static FragmentSleepWeekOrMonthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSleepWeekOrMonthBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_sleep_week_or_month, the layout id
        // passed along with it.
        return (FragmentSleepWeekOrMonthBinding)bind(component, view, R.layout.fragment_sleep_week_or_month);
    }
}
