/*
 * Declares the binding for the device analysis record layout, which exposes its RecyclerView and
 * SmartRefreshLayout as final fields filled in by the subclass constructor. Each static inflate
 * and bind helper resolves the same layout resource: the short overloads pass DataBindingUtil's
 * default component to the deprecated overloads, and those do the inflating or binding through
 * ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whoyx.health.app.device.R;

public abstract class ActivityDeviceAnalysisRecordLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * _localFieldCount is passed to the superclass as the number of observed fields the subclass
     * tracks; the two views are stored as given.
     */
    protected ActivityDeviceAnalysisRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRecord, SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecord = rvRecord;
        this.smartRefreshLayout = smartRefreshLayout;
    }
    /**
     * With attachToRoot false, root is only used to compute layout parameters and the view is not
     * added to it.
     */
    @NonNull
    public static ActivityDeviceAnalysisRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceAnalysisRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that has already been inflated from this layout, using the default component.
     */
    @NonNull
    public static ActivityDeviceAnalysisRecordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDeviceAnalysisRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the record layout and returns its binding cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_analysis_record_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityDeviceAnalysisRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDeviceAnalysisRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_device_analysis_record_layout, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityDeviceAnalysisRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view, checked against the record layout resource.
        return (ActivityDeviceAnalysisRecordLayoutBinding)bind(component, view, R.layout.activity_device_analysis_record_layout);
    }
}
