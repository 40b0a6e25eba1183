/*
 * Base binding for the activity_cache_manage layout. It holds six views: a clear-all button, a
 * progress bar, a RecyclerView and three TextViews, and offers static factories that create or
 * look up a binding. The component-free inflate overloads forward to the component-taking ones
 * with DataBindingUtil's default component. Those overloads call inflateInternal with this layout.
 * bind attaches a binding to a view already inflated from this layout. The subclass supplies the
 * views found by id.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class ActivityCacheManageBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClearAll;

    @NonNull
    public final ProgressBar progressDeviceStorage;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final TextView tvDeviceStorage;

    @NonNull
    public final TextView tvRefreshing;

    @NonNull
    public final TextView tvTotalSize;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 0. The views arrive already cast in the order of the fields.
     */
    protected ActivityCacheManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnClearAll, ProgressBar progressDeviceStorage, RecyclerView rvCategories, TextView tvDeviceStorage, TextView tvRefreshing, TextView tvTotalSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClearAll = btnClearAll;
        this.progressDeviceStorage = progressDeviceStorage;
        this.rvCategories = rvCategories;
        this.tvDeviceStorage = tvDeviceStorage;
        this.tvRefreshing = tvRefreshing;
        this.tvTotalSize = tvTotalSize;
    }

    @NonNull
    public static ActivityCacheManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app installs one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCacheManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout parameters
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCacheManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters, and null is allowed.
        return ViewDataBinding.<ActivityCacheManageBinding>inflateInternal(inflater, R.layout.activity_cache_manage, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityCacheManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above with a null parent and no attaching.
        return ViewDataBinding.<ActivityCacheManageBinding>inflateInternal(inflater, R.layout.activity_cache_manage, null, false, component);
    }
    @NonNull
    public static ActivityCacheManageBinding bind(@NonNull View view) {
        // Looks up or creates the binding for a view inflated from activity_cache_manage, using
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCacheManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view comes from activity_cache_manage, since the lookup is made
        // with that layout id.
        return (ActivityCacheManageBinding)bind(component, view, R.layout.activity_cache_manage);
    }
}
