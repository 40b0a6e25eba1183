/*
 * Base binding for the main heart-rate screen. It exposes the id-bearing views of the
 * activity_heart_rate layout as public final fields and holds two variables, a HeartRateActivity
 * handler and a HeartRateViewModel. The implementing class looks the views up and passes them to
 * the constructor here in a fixed order, after which the fields never change. Callers obtain an
 * instance through the static inflate or bind methods, whose short forms fill in the default
 * DataBindingComponent and forward to the overloads that take it explicitly. Setters for both
 * variables are abstract.
 */
package com.gartaria.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * This class holds all of the expression bindings associated with the XML layout file.
 * It will be extended by the Binding implementation class associated with the layout
 * file.
 *
 * This class provides getters to access the variables that were used
 * to generate the Binding implementation. These may be {@code null} if they were
 * not used by layout expressions.
 *
 */
@SuppressWarnings("unused")
public abstract class ActivityHeartRateBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.gartaria.live.view.echarts.HeartRateChartView cvMain;
    @NonNull
    public final com.gartaria.live.view.date.CDatePickerView dpvDate;
    /**
     * Two fields share the ECGShowView type, so only their names tell them apart.
     */
    @NonNull
    public final com.gartaria.live.ecgview.ECGShowView ecgHistory2h;
    @NonNull
    public final com.gartaria.live.ecgview.ECGShowView ecgHistory30min;
    /**
     * The LinearLayout and RelativeLayout fields are only stored here; this class never changes
     * their contents or visibility.
     */
    @NonNull
    public final android.widget.LinearLayout ll2hRoot;
    @NonNull
    public final android.widget.LinearLayout ll30minRoot;
    @NonNull
    public final android.widget.LinearLayout llDay;
    @NonNull
    public final com.gartaria.live.view.DateIndicator llDayTime;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.LinearLayout llWeekOrMonth;
    @NonNull
    public final android.widget.RelativeLayout rl2h;
    @NonNull
    public final android.widget.RelativeLayout rl30min;
    @NonNull
    public final android.widget.RelativeLayout rlEcg2h;
    @NonNull
    public final android.widget.RelativeLayout rlEcg30min;
    /**
     * Like every view field, the TextView references are only stored; this class sets no text on
     * them.
     */
    @NonNull
    public final android.widget.TextView tvBaseHeartRate;
    @NonNull
    public final android.widget.TextView tvDesc2h;
    @NonNull
    public final android.widget.TextView tvDesc30;
    @NonNull
    public final android.widget.TextView tvGeneratingSoon;
    @NonNull
    public final android.widget.TextView tvGeneratingSoon24;
    @NonNull
    public final android.widget.TextView tvHeartRate2h;
    @NonNull
    public final android.widget.TextView tvHeartRate30;
    @NonNull
    public final android.widget.TextView tvMorningPulse;
    @NonNull
    public final android.widget.TextView tvRestingHeartRate;
    @NonNull
    public final android.widget.TextView tvTime2h;
    @NonNull
    public final android.widget.TextView tvTime30;
    @NonNull
    public final android.widget.TextView tvTimeCount;
    @NonNull
    public final android.widget.TextView tvTimeCount2h;
    // variable fields
    @Bindable
    protected com.gartaria.live.ui.view.home.heartrate.HeartRateActivity mHandler;
    /**
     * getHandler and getViewModel return these fields as they stand, which is null until the
     * matching setter has stored a value.
     */
    @Bindable
    protected com.gartaria.live.viewmodel.HeartRateViewModel mViewModel;


    /**
     * View arguments must arrive in exactly this order, each assigned to the field of the same
     * name. Swapping two arguments of the same type, such as the two ECGShowView or any of the
     * many TextView arguments, would compile but bind the wrong views.
     */
    protected ActivityHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount
, com.gartaria.live.view.echarts.HeartRateChartView cvMain, com.gartaria.live.view.date.CDatePickerView dpvDate, com.gartaria.live.ecgview.ECGShowView ecgHistory2h, com.gartaria.live.ecgview.ECGShowView ecgHistory30min, android.widget.LinearLayout ll2hRoot, android.widget.LinearLayout ll30minRoot, android.widget.LinearLayout llDay, com.gartaria.live.view.DateIndicator llDayTime, android.widget.LinearLayout llRoot, android.widget.LinearLayout llWeekOrMonth, android.widget.RelativeLayout rl2h, android.widget.RelativeLayout rl30min, android.widget.RelativeLayout rlEcg2h, android.widget.RelativeLayout rlEcg30min, android.widget.TextView tvBaseHeartRate, android.widget.TextView tvDesc2h, android.widget.TextView tvDesc30, android.widget.TextView tvGeneratingSoon, android.widget.TextView tvGeneratingSoon24, android.widget.TextView tvHeartRate2h, android.widget.TextView tvHeartRate30, android.widget.TextView tvMorningPulse, android.widget.TextView tvRestingHeartRate, android.widget.TextView tvTime2h, android.widget.TextView tvTime30, android.widget.TextView tvTimeCount, android.widget.TextView tvTimeCount2h) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMain = cvMain;
        this.dpvDate = dpvDate;
        this.ecgHistory2h = ecgHistory2h;
        this.ecgHistory30min = ecgHistory30min;
        this.ll2hRoot = ll2hRoot;
        this.ll30minRoot = ll30minRoot;
        this.llDay = llDay;
        this.llDayTime = llDayTime;
        this.llRoot = llRoot;
        this.llWeekOrMonth = llWeekOrMonth;
        this.rl2h = rl2h;
        this.rl30min = rl30min;
        this.rlEcg2h = rlEcg2h;
        this.rlEcg30min = rlEcg30min;
        this.tvBaseHeartRate = tvBaseHeartRate;
        this.tvDesc2h = tvDesc2h;
        this.tvDesc30 = tvDesc30;
        this.tvGeneratingSoon = tvGeneratingSoon;
        this.tvGeneratingSoon24 = tvGeneratingSoon24;
        this.tvHeartRate2h = tvHeartRate2h;
        this.tvHeartRate30 = tvHeartRate30;
        this.tvMorningPulse = tvMorningPulse;
        this.tvRestingHeartRate = tvRestingHeartRate;
        this.tvTime2h = tvTime2h;
        this.tvTime30 = tvTime30;
        this.tvTimeCount = tvTimeCount;
        this.tvTimeCount2h = tvTimeCount2h;
    }
    /**
     * Abstract, as is setViewModel; the implementing class decides which dirty bits a new value
     * marks.
     */
    public abstract void setHandler(@Nullable com.gartaria.live.ui.view.home.heartrate.HeartRateActivity Handler);
    @Nullable
    public com.gartaria.live.ui.view.home.heartrate.HeartRateActivity getHandler() {
        return mHandler;
    }
    public abstract void setViewModel(@Nullable com.gartaria.live.viewmodel.HeartRateViewModel ViewModel);
    @Nullable
    public com.gartaria.live.viewmodel.HeartRateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityHeartRateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHeartRateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHeartRateBinding bind(@NonNull android.view.View view) {
        // Binds an existing view that was inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHeartRateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component as Object and pass it through, while the
        // layout id fixes which layout inflateInternal inflates.
        return androidx.databinding.ViewDataBinding.<ActivityHeartRateBinding>inflateInternal(inflater, com.whoyx.health.app.device.R.layout.activity_heart_rate, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityHeartRateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityHeartRateBinding>inflateInternal(inflater, com.whoyx.health.app.device.R.layout.activity_heart_rate, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityHeartRateBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Cast to this type so callers get typed access to the views and variables.
        return (ActivityHeartRateBinding)bind(component, view, com.whoyx.health.app.device.R.layout.activity_heart_rate);
    }
}
