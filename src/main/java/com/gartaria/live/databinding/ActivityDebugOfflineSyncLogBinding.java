/*
 * Exposes the offline-sync log layout's clear, copy and refresh buttons and its content and
 * snapshot text views as final fields, with static factories that inflate
 * R.layout.activity_debug_offline_sync_log or bind a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and both bind overloads in
 * ViewDataBinding.bind, using DataBindingUtil's default component when none is given. The
 * constructor only stores references that the concrete subclass has already located.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivityDebugOfflineSyncLogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClear;

    @NonNull
    public final Button btnCopy;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSnapshot;

    /**
     * Argument order must match the subclass's bindings slots 1 to 5; with three Buttons then two
     * TextViews, a swap within either group compiles but wires the wrong view.
     */
    protected ActivityDebugOfflineSyncLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnClear, Button btnCopy, Button btnRefresh, TextView tvContent, TextView tvSnapshot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.btnCopy = btnCopy;
        this.btnRefresh = btnRefresh;
        this.tvContent = tvContent;
        this.tvSnapshot = tvSnapshot;
    }

    @NonNull
    public static ActivityDebugOfflineSyncLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDebugOfflineSyncLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the layout root's layout parameters are not applied
        // until it gets a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDebugOfflineSyncLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDebugOfflineSyncLogBinding>inflateInternal(inflater, R.layout.activity_debug_offline_sync_log, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityDebugOfflineSyncLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDebugOfflineSyncLogBinding>inflateInternal(inflater, R.layout.activity_debug_offline_sync_log, null, false, component);
    }
    @NonNull
    public static ActivityDebugOfflineSyncLogBinding bind(@NonNull View view) {
        // For a view already inflated from activity_debug_offline_sync_log; the overload below
        // casts the binding returned for that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDebugOfflineSyncLogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDebugOfflineSyncLogBinding)bind(component, view, R.layout.activity_debug_offline_sync_log);
    }
}
