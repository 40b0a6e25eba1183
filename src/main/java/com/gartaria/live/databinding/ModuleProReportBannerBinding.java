package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ecgview.ECGShowView;

import com.whoyx.health.app.device.R;

public abstract class ModuleProReportBannerBinding extends ViewDataBinding {
    @NonNull
    public final ECGShowView ecgReportBanner;

    @NonNull
    public final android.widget.ImageView ivIconShandian;

    @NonNull
    public final android.widget.TextView tvReportTypeTitle;

    @NonNull
    public final android.widget.TextView tvReportTypeTime;

    @NonNull
    public final android.widget.ImageView ivIconJisu;

    @NonNull
    public final android.widget.TextView tvReportBannerInterval;

    protected ModuleProReportBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ECGShowView ecgReportBanner, android.widget.ImageView ivIconShandian, android.widget.TextView tvReportTypeTitle, android.widget.TextView tvReportTypeTime, android.widget.ImageView ivIconJisu, android.widget.TextView tvReportBannerInterval
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ecgReportBanner = ecgReportBanner;
        this.ivIconShandian = ivIconShandian;
        this.tvReportTypeTitle = tvReportTypeTitle;
        this.tvReportTypeTime = tvReportTypeTime;
        this.ivIconJisu = ivIconJisu;
        this.tvReportBannerInterval = tvReportBannerInterval;
    }

    @NonNull
    public static ModuleProReportBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModuleProReportBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleProReportBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ModuleProReportBannerBinding>inflateInternal(inflater, R.layout.module_pro_report_banner, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ModuleProReportBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ModuleProReportBannerBinding>inflateInternal(inflater, R.layout.module_pro_report_banner, null, false, component);
    }
    @NonNull
    public static ModuleProReportBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleProReportBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModuleProReportBannerBinding)bind(component, view, R.layout.module_pro_report_banner);
    }
}
