/*
 * Declares typed handles for the views of the realtime heart-trend module layout and the static
 * entry points that produce them. The inflate overloads that take no component fetch the default
 * one from DataBindingUtil and pass it to the deprecated overloads. Those overloads inflate
 * module_realtime_heart_trend through inflateInternal. The bind overloads wrap a view that is
 * already inflated in the same way. A subclass supplies the three views through the protected
 * constructor, which stores them in public final fields so callers reach them without
 * findViewById.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.analysis.AnalysisRealtimeHeartTrendChartView;

import com.whoyx.health.app.device.R;

public abstract class ModuleRealtimeHeartTrendBinding extends ViewDataBinding {
    @NonNull
    public final AnalysisRealtimeHeartTrendChartView chartRealtimeHeartTrend;

    @NonNull
    public final LinearLayout moduleRealtimeHeartTrendRoot;

    @NonNull
    public final TextView tvHeartTrendEmpty;

    protected ModuleRealtimeHeartTrendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AnalysisRealtimeHeartTrendChartView chartRealtimeHeartTrend, LinearLayout moduleRealtimeHeartTrendRoot, TextView tvHeartTrendEmpty
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks, and it is
        // passed unchanged to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.chartRealtimeHeartTrend = chartRealtimeHeartTrend;
        this.moduleRealtimeHeartTrendRoot = moduleRealtimeHeartTrendRoot;
        this.tvHeartTrendEmpty = tvHeartTrendEmpty;
    }

    @NonNull
    public static ModuleRealtimeHeartTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so the caller does not have to supply one. attachToRoot set
        // to true adds the inflated layout to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModuleRealtimeHeartTrendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and unattached, so no parent's layout params are applied to
        // the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleRealtimeHeartTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every other inflate overload ends in this one or the two-argument variant below. The
        // layout id fixes which layout file is inflated and which binding class is returned.
        return ViewDataBinding.<ModuleRealtimeHeartTrendBinding>inflateInternal(inflater, R.layout.module_realtime_heart_trend, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ModuleRealtimeHeartTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ModuleRealtimeHeartTrendBinding>inflateInternal(inflater, R.layout.module_realtime_heart_trend, null, false, component);
    }
    @NonNull
    public static ModuleRealtimeHeartTrendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleRealtimeHeartTrendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a module_realtime_heart_trend layout, because
        // the base bind looks up the binding by that layout id.
        return (ModuleRealtimeHeartTrendBinding)bind(component, view, R.layout.module_realtime_heart_trend);
    }
}
