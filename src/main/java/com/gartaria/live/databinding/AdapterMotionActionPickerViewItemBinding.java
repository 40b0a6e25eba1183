/*
 * Declares the binding type for the adapter_motion_action_picker_view_item layout, with one
 * bindable item typed as plain Object, so any value can be set and the concrete subclass decides
 * how it is shown. The static factories inflate the layout or bind an existing view through
 * ViewDataBinding using this layout's resource id. They fall back to DataBindingUtil's default
 * component when none is passed.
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

import java.lang.Object;

import com.whoyx.health.app.device.R;

public abstract class AdapterMotionActionPickerViewItemBinding extends ViewDataBinding {
    /**
     * Because the field is an Object, getItem returns it uncast, and callers cast it to the type
     * they set.
     */
    @Bindable
    protected Object mItem;

    protected AdapterMotionActionPickerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable Object item);

    @Nullable
    public Object getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterMotionActionPickerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMotionActionPickerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMotionActionPickerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null, in which case attachToRoot has no parent to attach to.
        return ViewDataBinding.<AdapterMotionActionPickerViewItemBinding>inflateInternal(inflater, R.layout.adapter_motion_action_picker_view_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterMotionActionPickerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterMotionActionPickerViewItemBinding>inflateInternal(inflater, R.layout.adapter_motion_action_picker_view_item, null, false, component);
    }
    @NonNull
    public static AdapterMotionActionPickerViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMotionActionPickerViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from this layout, cast to this type.
        return (AdapterMotionActionPickerViewItemBinding)bind(component, view, R.layout.adapter_motion_action_picker_view_item);
    }
}
