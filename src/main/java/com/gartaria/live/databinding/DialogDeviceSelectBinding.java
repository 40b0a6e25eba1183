/*
 * Declares the typed binding for the dialog_device_select layout, exposing one RecyclerView and no
 * data variables. All inflate overloads lead to the four-argument one, which inflates this layout
 * with ViewDataBinding.inflateInternal. The bind overloads attach to a view of the layout that is
 * already inflated.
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

import com.whoyx.health.app.device.R;

public abstract class DialogDeviceSelectBinding extends ViewDataBinding {
    /**
     * The only view the binding exposes; with no variables declared, list contents come from
     * whatever the caller attaches to it.
     */
    @NonNull
    public final RecyclerView rvListItem;

    protected DialogDeviceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvListItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvListItem = rvListItem;
    }

    @NonNull
    public static DialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, leaving the caller to place the root view.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogDeviceSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogDeviceSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_device_select, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDeviceSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDeviceSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogDeviceSelectBinding)bind(component, view, R.layout.dialog_device_select);
    }
}
