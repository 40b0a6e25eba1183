/*
 * Declares the typed binding for the dialog_explain layout, which exposes no views and no
 * variables, so it serves only to inflate or attach that layout as a binding object. The inflate
 * overloads all end in the four-argument version, which calls ViewDataBinding.inflateInternal with
 * dialog_explain. The bind overloads wrap an existing view of it.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class DialogExplainBinding extends ViewDataBinding {
    /**
     * With no view fields, the constructor only passes the component, root and local field count
     * to ViewDataBinding.
     */
    protected DialogExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogExplainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_explain, root, attachToRoot, component);
    }

    @NonNull
    public static DialogExplainBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one was registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogExplainBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogExplainBinding)bind(component, view, R.layout.dialog_explain);
    }
}
