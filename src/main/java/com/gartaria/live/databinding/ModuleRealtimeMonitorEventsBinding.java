/*
 * Declares typed handles for the realtime monitor-events module layout: its root LinearLayout, a
 * RecyclerView for the events, a total-count text and an empty-state text. Static inflate
 * overloads create the layout module_realtime_monitor_events. The overloads that take no component
 * use DataBindingUtil's default component and funnel into the deprecated variants that call
 * inflateInternal. The bind overloads wrap an already-inflated root view. A subclass provides the
 * resolved views through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class ModuleRealtimeMonitorEventsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout moduleRealtimeMonitorEventsRoot;

    @NonNull
    public final RecyclerView rvMonitorEvents;

    @NonNull
    public final TextView tvMonitorEventTotal;

    @NonNull
    public final TextView tvMonitorEventsEmpty;

    /**
     * The four views arrive already resolved and are kept in public final fields, so callers reach
     * them directly instead of searching the tree.
     */
    protected ModuleRealtimeMonitorEventsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout moduleRealtimeMonitorEventsRoot, RecyclerView rvMonitorEvents, TextView tvMonitorEventTotal, TextView tvMonitorEventsEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moduleRealtimeMonitorEventsRoot = moduleRealtimeMonitorEventsRoot;
        this.rvMonitorEvents = rvMonitorEvents;
        this.tvMonitorEventTotal = tvMonitorEventTotal;
        this.tvMonitorEventsEmpty = tvMonitorEventsEmpty;
    }

    @NonNull
    public static ModuleRealtimeMonitorEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot set to true adds the result to root at once. When it is false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModuleRealtimeMonitorEventsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated standalone and is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleRealtimeMonitorEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here selects both the inflated file and the binding type the cast below
        // assumes.
        return ViewDataBinding.<ModuleRealtimeMonitorEventsBinding>inflateInternal(inflater, R.layout.module_realtime_monitor_events, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ModuleRealtimeMonitorEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ModuleRealtimeMonitorEventsBinding>inflateInternal(inflater, R.layout.module_realtime_monitor_events, null, false, component);
    }
    @NonNull
    public static ModuleRealtimeMonitorEventsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleRealtimeMonitorEventsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a module_realtime_monitor_events layout.
        return (ModuleRealtimeMonitorEventsBinding)bind(component, view, R.layout.module_realtime_monitor_events);
    }
}
