/*
 * Declares the typed binding for a layout that holds a RecyclerView, exposed as a public field.
 * The constructor keeps the view that a subclass hands it. The static inflate and bind methods
 * inflate that layout or attach to an existing tree of it, with the default binding component or
 * one the caller passes, and return this type.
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

public abstract class ViewGridMulipleBinding extends ViewDataBinding {
    /**
     * The subclass constructor sets this field once; it stays fixed for the life of the binding.
     */
    @NonNull
    public final RecyclerView rvGridMultiple;

    protected ViewGridMulipleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvGridMultiple
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGridMultiple = rvGridMultiple;
    }

    @NonNull
    public static ViewGridMulipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last registered with
        // DataBindingUtil.setDefaultComponent, and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGridMulipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGridMulipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the tree is added to root; otherwise root, if not null, only
        // supplies layout parameters.
        return ViewDataBinding.<ViewGridMulipleBinding>inflateInternal(inflater, R.layout.view_grid_muliple, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewGridMulipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned tree is detached and must be added to a parent by the
        // caller.
        return ViewDataBinding.<ViewGridMulipleBinding>inflateInternal(inflater, R.layout.view_grid_muliple, null, false, component);
    }
    @NonNull
    public static ViewGridMulipleBinding bind(@NonNull View view) {
        // Attaches to an already inflated view instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGridMulipleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from this same layout.
        return (ViewGridMulipleBinding)bind(component, view, R.layout.view_grid_muliple);
    }
}
