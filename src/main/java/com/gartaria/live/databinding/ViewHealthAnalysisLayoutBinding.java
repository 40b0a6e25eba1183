/*
 * Declares the typed binding for a layout holding a RecyclerView, exposed as the public field
 * llRecycler. The constructor keeps the view its subclass passes up. The static inflate and bind
 * methods inflate that layout, or attach to an existing tree made from it, with the default or a
 * given binding component, and return this type.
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

public abstract class ViewHealthAnalysisLayoutBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor and never reassigned afterward.
     */
    @NonNull
    public final RecyclerView llRecycler;

    protected ViewHealthAnalysisLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView llRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRecycler = llRecycler;
    }

    @NonNull
    public static ViewHealthAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil.setDefaultComponent registered, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHealthAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHealthAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the tree is added to root; otherwise a non-null root only
        // provides layout parameters.
        return ViewDataBinding.<ViewHealthAnalysisLayoutBinding>inflateInternal(inflater, R.layout.view_health_analysis_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewHealthAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must add the returned tree to a parent.
        return ViewDataBinding.<ViewHealthAnalysisLayoutBinding>inflateInternal(inflater, R.layout.view_health_analysis_layout, null, false, component);
    }
    @NonNull
    public static ViewHealthAnalysisLayoutBinding bind(@NonNull View view) {
        // Binds to a view tree that already exists rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHealthAnalysisLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this same layout.
        return (ViewHealthAnalysisLayoutBinding)bind(component, view, R.layout.view_health_analysis_layout);
    }
}
