/*
 * Declares the typed binding for the sleep screen layout. It holds final references to the
 * layout's named views, including six included card bindings, plus a bindable SleepActivity
 * handler. The static inflate and bind overloads all end in ViewDataBinding's inflateInternal or
 * bind with R.layout.activity_sleep, using DataBindingUtil's default component when none is given.
 * A subclass finds the views, passes them to the constructor and implements setHandler.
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

import com.gartaria.live.ui.view.home.sleep.SleepActivity;
import com.gartaria.live.ui.view.home.sleep.SleepStageChartView;
import com.whoyx.health.app.device.R;

public abstract class ActivitySleepBinding extends ViewDataBinding {
    @NonNull
    public final ViewSleepStageCardBinding cardDeepSleep;
    @NonNull
    public final ViewSleepStageCardBinding cardLightSleep;
    @NonNull
    public final ViewSleepStageCardBinding cardNightAwake;
    @NonNull
    public final ViewSleepSummaryCardBinding cardNightHr;
    @NonNull
    public final ViewSleepStageCardBinding cardRemSleep;
    @NonNull
    public final ViewSleepSummaryCardBinding cardTotalSleep;
    @NonNull
    public final SleepStageChartView chartSleepStage;
    @NonNull
    public final LinearLayout llChartEmpty;
    @NonNull
    public final RecyclerView rvSleepRecords;
    @NonNull
    public final TextView tvChartDate;
    @NonNull
    public final TextView tvFallAsleep;
    @NonNull
    public final TextView tvNoMoreRecords;
    @NonNull
    public final TextView tvRecordsEmpty;
    @NonNull
    public final TextView tvStatsTime;
    @NonNull
    public final TextView tvWakeUp;
    @Bindable
    protected SleepActivity mHandler;

    /**
     * The views arrive already found by the subclass. _localFieldCount tells the base class how
     * many observed-field slots to reserve.
     */
    protected ActivitySleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewSleepStageCardBinding cardDeepSleep, ViewSleepStageCardBinding cardLightSleep,
            ViewSleepStageCardBinding cardNightAwake, ViewSleepSummaryCardBinding cardNightHr,
            ViewSleepStageCardBinding cardRemSleep, ViewSleepSummaryCardBinding cardTotalSleep,
            SleepStageChartView chartSleepStage, LinearLayout llChartEmpty, RecyclerView rvSleepRecords,
            TextView tvChartDate, TextView tvFallAsleep, TextView tvNoMoreRecords, TextView tvRecordsEmpty,
            TextView tvStatsTime, TextView tvWakeUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDeepSleep = cardDeepSleep;
        this.cardLightSleep = cardLightSleep;
        this.cardNightAwake = cardNightAwake;
        this.cardNightHr = cardNightHr;
        this.cardRemSleep = cardRemSleep;
        this.cardTotalSleep = cardTotalSleep;
        this.chartSleepStage = chartSleepStage;
        this.llChartEmpty = llChartEmpty;
        this.rvSleepRecords = rvSleepRecords;
        this.tvChartDate = tvChartDate;
        this.tvFallAsleep = tvFallAsleep;
        this.tvNoMoreRecords = tvNoMoreRecords;
        this.tvRecordsEmpty = tvRecordsEmpty;
        this.tvStatsTime = tvStatsTime;
        this.tvWakeUp = tvWakeUp;
    }

    /**
     * Implementations store the handler in mHandler and request a rebind.
     */
    public abstract void setHandler(@Nullable SleepActivity handler);

    @Nullable
    public SleepActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used for layout parameters and, if attachToRoot is true, the inflated root
        // is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root view gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The deprecated overloads take the component as a plain Object and pass it straight to
        // inflateInternal with the fixed layout id.
        return ViewDataBinding.<ActivitySleepBinding>inflateInternal(inflater, R.layout.activity_sleep, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySleepBinding>inflateInternal(inflater, R.layout.activity_sleep, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated activity_sleep layout; the cast relies on the
     * library returning this binding type for that layout id.
     */
    public static ActivitySleepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySleepBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySleepBinding) ViewDataBinding.bind(component, view, R.layout.activity_sleep);
    }
}
