/*
 * Typed binding for activity_all_day that holds a RecyclerView, a SmartRefreshLayout and a
 * TagFlowLayout, plus an AllDayReportActivity handler as a bindable variable. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_all_day. The short forms use DataBindingUtil.getDefaultComponent(). setHandler
 * is abstract, and getHandler returns whatever a subclass stored, or null until then.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ui.view.report.AllDayReportActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whoyx.health.app.device.R;
import com.zhy.view.flowlayout.TagFlowLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityAllDayBinding extends ViewDataBinding {

    @Bindable
    protected AllDayReportActivity mHandler;

    @NonNull
    public final RecyclerView rvReprots;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TagFlowLayout tagView;

    /**
     * Views are passed in field-name order and fixed here, because all three fields are final.
     */
    protected ActivityAllDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvReprots, SmartRefreshLayout smartRefreshLayout, TagFlowLayout tagView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvReprots = rvReprots;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tagView = tagView;
    }

    public abstract void setHandler(@Nullable AllDayReportActivity handler);

    @Nullable
    public AllDayReportActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityAllDayBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. When attachToRoot is
        // true, the layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAllDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAllDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAllDayBinding>inflateInternal(inflater, R.layout.activity_all_day, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityAllDayBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // root is null and attachToRoot is false, so the binding's root view has no parent until
        // the caller adds it.
        return ViewDataBinding.<ActivityAllDayBinding>inflateInternal(inflater, R.layout.activity_all_day, null, false, component);
    }
    @NonNull
    public static ActivityAllDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAllDayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_all_day layout.
        return (ActivityAllDayBinding)bind(component, view, R.layout.activity_all_day);
    }
}
