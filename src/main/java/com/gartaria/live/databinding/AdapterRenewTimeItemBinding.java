/*
 * Binds the adapter_renew_time_item layout to a UserRiskEntity item and exposes the layout's
 * TextView, tvRenew1Day. Callers get an instance in one of two ways: an inflate overload creates
 * the views, and a bind overload attaches to views that are already inflated. Both go through
 * ViewDataBinding, which returns a concrete subclass that must implement setItem. The overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated overloads, which alone name the layout id.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.homepage.UserRiskEntity;

import com.whoyx.health.app.device.R;

public abstract class AdapterRenewTimeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRenew1Day;

    @Bindable
    protected UserRiskEntity mItem;

    protected AdapterRenewTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvRenew1Day
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRenew1Day = tvRenew1Day;
    }

    public abstract void setItem(@Nullable UserRiskEntity item);

    @Nullable
    public UserRiskEntity getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterRenewTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRenewTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterRenewTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterRenewTimeItemBinding>inflateInternal(inflater, R.layout.adapter_renew_time_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterRenewTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterRenewTimeItemBinding>inflateInternal(inflater, R.layout.adapter_renew_time_item, null, false, component);
    }
    @NonNull
    public static AdapterRenewTimeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterRenewTimeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterRenewTimeItemBinding)bind(component, view, R.layout.adapter_renew_time_item);
    }
}
