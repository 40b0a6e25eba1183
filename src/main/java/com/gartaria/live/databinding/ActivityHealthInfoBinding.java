/*
 * Declares the binding for the activity_health_info layout, which exposes no view fields. It holds
 * only a HealthInfoActivity handler and a HealthInfoViewModel, whose setters the concrete subclass
 * provides. Static inflate and bind overloads create or attach the binding for
 * R.layout.activity_health_info.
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

import com.gartaria.live.ui.view.health.HealthInfoActivity;
import com.gartaria.live.viewmodel.HealthInfoViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityHealthInfoBinding extends ViewDataBinding {

    @Bindable
    protected HealthInfoActivity mHandler;

    @Bindable
    protected HealthInfoViewModel mViewModel;

    /**
     * Only the base arguments are forwarded, since the layout has no views with ids kept as
     * fields.
     */
    protected ActivityHealthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the concrete subclass decides whether a new handler schedules a rebind.
     */
    public abstract void setHandler(@Nullable HealthInfoActivity handler);

    public abstract void setViewModel(@Nullable HealthInfoViewModel viewModel);

    @Nullable
    public HealthInfoActivity getHandler() {
        return mHandler;
    }

    @Nullable
    public HealthInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Convenience overloads add DataBindingUtil's default component and delegate to the deprecated
     * versions.
     */
    @NonNull
    public static ActivityHealthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHealthInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHealthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; the cast relies on this
        // resource producing this binding type.
        return (ActivityHealthInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_health_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityHealthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return (ActivityHealthInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_health_info, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityHealthInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_health_info instead of inflating a new one.
        return (ActivityHealthInfoBinding)bind(component, view, R.layout.activity_health_info);
    }
}
