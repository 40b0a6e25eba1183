/*
 * Gives typed access to six views of the module_pro_report_banner layout: one ECGShowView, the
 * ivIconJisu and ivIconShandian image views, and three text views for the banner interval and the
 * report type time and title. Static inflate overloads create the layout, and bind overloads
 * attach to a view already inflated from it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that pass
 * R.layout.module_pro_report_banner to the base class. No bindable variables are declared, so this
 * type only holds view references.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.gartaria.live.ecgview.ECGShowView;

import com.whoyx.health.app.device.R;

public abstract class ModuleProReportBannerBinding extends ViewDataBinding {
    /**
     * ecgReportBanner has the custom type ECGShowView, so the layout's view with this id must be
     * that class for a subclass to pass it in.
     */
    @NonNull
    public final ECGShowView ecgReportBanner;
    @NonNull
    public final ImageView ivIconJisu;
    /**
     * ivIconJisu and ivIconShandian are both ImageView. Their parameter order decides which field
     * gets which view.
     */
    @NonNull
    public final ImageView ivIconShandian;
    @NonNull
    public final TextView tvReportBannerInterval;
    /**
     * The three text view fields are final and set once in the constructor.
     */
    @NonNull
    public final TextView tvReportTypeTime;
    @NonNull
    public final TextView tvReportTypeTitle;

    protected ModuleProReportBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ECGShowView ecgReportBanner, ImageView ivIconJisu, ImageView ivIconShandian
        , TextView tvReportBannerInterval, TextView tvReportTypeTime, TextView tvReportTypeTitle
    ) {
        // Subclasses pass the six views in the declared order. The three TextViews share one type,
        // so misordering them still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.ecgReportBanner = ecgReportBanner;
        this.ivIconJisu = ivIconJisu;
        this.ivIconShandian = ivIconShandian;
        this.tvReportBannerInterval = tvReportBannerInterval;
        this.tvReportTypeTime = tvReportTypeTime;
        this.tvReportTypeTitle = tvReportTypeTitle;
    }

    @NonNull
    public static ModuleProReportBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated banner is added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModuleProReportBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleProReportBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding.inflateInternal inflates module_pro_report_banner and returns its
        // binding typed as this class.
        return ViewDataBinding.<ModuleProReportBannerBinding>inflateInternal(inflater, R.layout.module_pro_report_banner, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ModuleProReportBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent, so the caller adds getRoot() where it belongs.
        return ViewDataBinding.<ModuleProReportBannerBinding>inflateInternal(inflater, R.layout.module_pro_report_banner, null, false, component);
    }
    @NonNull
    public static ModuleProReportBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleProReportBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of a module_pro_report_banner layout.
        return (ModuleProReportBannerBinding)bind(component, view, R.layout.module_pro_report_banner);
    }
}
