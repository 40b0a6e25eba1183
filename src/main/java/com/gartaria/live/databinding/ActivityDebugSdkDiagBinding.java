/*
 * Holds the SDK diagnostics layout's single switch and offers static factories that inflate
 * R.layout.activity_debug_sdk_diag or bind an existing view from it, each ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with DataBindingUtil's default component
 * filled in when absent.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivityDebugSdkDiagBinding extends ViewDataBinding {
    @NonNull
    public final Switch switchSdkDiag;

    /**
     * _localFieldCount sizes the base class's observed-field list; the switch arrives already
     * found by the concrete subclass and stays fixed because the field is final.
     */
    protected ActivityDebugSdkDiagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Switch switchSdkDiag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchSdkDiag = switchSdkDiag;
    }

    @NonNull
    public static ActivityDebugSdkDiagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDebugSdkDiagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root element's layout parameters are not applied
        // until the view is added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDebugSdkDiagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDebugSdkDiagBinding>inflateInternal(inflater, R.layout.activity_debug_sdk_diag, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityDebugSdkDiagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDebugSdkDiagBinding>inflateInternal(inflater, R.layout.activity_debug_sdk_diag, null, false, component);
    }
    @NonNull
    public static ActivityDebugSdkDiagBinding bind(@NonNull View view) {
        // For a view already inflated from activity_debug_sdk_diag; the overload below casts the
        // binding that ViewDataBinding.bind returns for that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDebugSdkDiagBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDebugSdkDiagBinding)bind(component, view, R.layout.activity_debug_sdk_diag);
    }
}
