/*
 * Exposes the WebView of the health report layout and provides the inflate and bind entry points
 * that produce a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_health_report_layout, and each bind
 * overload ends in ViewDataBinding.bind with the same layout id. An overload given no component
 * uses DataBindingUtil's default component.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;
import com.whoyx.health.app.device.R;

public abstract class ActivityHealthReportLayoutBinding extends ViewDataBinding {

    @NonNull
    public final WebView webview;

    /**
     * _localFieldCount and the WebView are passed in by the subclass; the field is assigned once
     * here and never changes.
     */
    protected ActivityHealthReportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }

    @NonNull
    public static ActivityHealthReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHealthReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHealthReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHealthReportLayoutBinding>inflateInternal(inflater, R.layout.activity_health_report_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityHealthReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return ViewDataBinding.<ActivityHealthReportLayoutBinding>inflateInternal(inflater, R.layout.activity_health_report_layout, null, false, component);
    }

    public static ActivityHealthReportLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHealthReportLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ActivityHealthReportLayoutBinding)bind(component, view, R.layout.activity_health_report_layout);
    }
}
