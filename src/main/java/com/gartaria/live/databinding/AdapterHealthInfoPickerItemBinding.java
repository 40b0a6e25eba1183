/*
 * Declares the binding type for the adapter_health_info_picker_item layout: it holds the bindable
 * String label and offers static factories that either inflate the layout or attach to an existing
 * view. The one- and three-argument factories forward to the deprecated overloads with
 * DataBindingUtil's default component, and those call ViewDataBinding's inflateInternal or bind
 * with this layout's resource id. The concrete subclass supplies setLabel.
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

import java.lang.String;

import com.whoyx.health.app.device.R;

public abstract class AdapterHealthInfoPickerItemBinding extends ViewDataBinding {
    @Bindable
    protected String mLabel;

    protected AdapterHealthInfoPickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    @NonNull
    public static AdapterHealthInfoPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterHealthInfoPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterHealthInfoPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterHealthInfoPickerItemBinding>inflateInternal(inflater, R.layout.adapter_health_info_picker_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterHealthInfoPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached and the root's layout params are not
        // taken from any parent.
        return ViewDataBinding.<AdapterHealthInfoPickerItemBinding>inflateInternal(inflater, R.layout.adapter_health_info_picker_item, null, false, component);
    }
    @NonNull
    public static AdapterHealthInfoPickerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterHealthInfoPickerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The resource id tells bind which layout the view is expected to come from; the result is
        // then cast to this type.
        return (AdapterHealthInfoPickerItemBinding)bind(component, view, R.layout.adapter_health_info_picker_item);
    }
}
