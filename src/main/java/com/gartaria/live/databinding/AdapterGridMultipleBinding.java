/*
 * Declares the binding for a grid item layout with one TextView and two bindable variables, a
 * GridMultipleAdapter and a GridMultipleEntity item. Both variables live in protected fields
 * marked @Bindable. The setters are abstract, so the subclass decides how setting a variable marks
 * the views dirty, while the getters just return the field. inflate and bind follow the same
 * pattern as other bindings, using DataBindingUtil's default component unless one is passed, and
 * all of them target R.layout.adapter_grid_multiple.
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

import com.gartaria.live.bean.entity.GridMultipleEntity;
import com.gartaria.live.view.GridMultipleView.GridMultipleAdapter;

import com.whoyx.health.app.device.R;

public abstract class AdapterGridMultipleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    /**
     * Left for the subclass to assign; getAdapter returns it as-is, so it reads null until
     * something sets it.
     */
    @Bindable
    protected GridMultipleAdapter mAdapter;

    @Bindable
    protected GridMultipleEntity mItem;

    protected AdapterGridMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    /**
     * Subclasses implement this, because the base class neither stores the value nor triggers a
     * rebind.
     */
    public abstract void setAdapter(@Nullable GridMultipleAdapter adapter);

    @Nullable
    public GridMultipleAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItem(@Nullable GridMultipleEntity item);

    @Nullable
    public GridMultipleEntity getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterGridMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterGridMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterGridMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterGridMultipleBinding>inflateInternal(inflater, R.layout.adapter_grid_multiple, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AdapterGridMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: no parent and attachToRoot false.
        return ViewDataBinding.<AdapterGridMultipleBinding>inflateInternal(inflater, R.layout.adapter_grid_multiple, null, false, component);
    }
    @NonNull
    public static AdapterGridMultipleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterGridMultipleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from adapter_grid_multiple.
        return (AdapterGridMultipleBinding)bind(component, view, R.layout.adapter_grid_multiple);
    }
}
