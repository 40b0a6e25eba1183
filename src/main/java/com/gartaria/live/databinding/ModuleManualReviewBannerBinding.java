/*
 * Exposes the single TextView of the module_manual_review_banner layout and the static factories
 * that inflate or bind it. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component. The deprecated ones call inflateInternal or bind with the
 * layout id and cast the result to this type.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ModuleManualReviewBannerBinding extends ViewDataBinding {

    /**
     * In the implementation this TextView is the layout's root view itself, taken from bindings
     * slot 0.
     */
    @NonNull
    public final TextView tvPd;
    protected ModuleManualReviewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvPd
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPd = tvPd;
    }

    @NonNull
    public static ModuleManualReviewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModuleManualReviewBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModuleManualReviewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the banner comes back detached from any container.
        return ViewDataBinding.<ModuleManualReviewBannerBinding>inflateInternal(inflater, R.layout.module_manual_review_banner, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ModuleManualReviewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ModuleManualReviewBannerBinding>inflateInternal(inflater, R.layout.module_manual_review_banner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ModuleManualReviewBannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects the view to be the root of module_manual_review_banner, since the lookup uses
        // that layout id and the result is cast to this type.
        return (ModuleManualReviewBannerBinding)bind(bindingComponent, view, R.layout.module_manual_review_banner);
    }

    @NonNull
    public static ModuleManualReviewBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
