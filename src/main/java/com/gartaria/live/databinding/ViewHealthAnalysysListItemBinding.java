/*
 * Declares the typed binding for a list row that shows one AnalysisEntity. The subclass supplies
 * setItem, while this class holds the stored item and returns it through getItem. The row exposes
 * no view fields, so callers reach its views only through the item they bind. The static inflate
 * and bind methods inflate the row layout or attach to an existing one, with the default or a
 * given binding component.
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

import com.gartaria.live.bean.entity.health.AnalysisEntity;

import com.whoyx.health.app.device.R;

public abstract class ViewHealthAnalysysListItemBinding extends ViewDataBinding {
    /**
     * Only the subclass setter writes this field; getItem returns null until an item is set.
     */
    @Bindable
    protected AnalysisEntity mItem;

    protected ViewHealthAnalysysListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations are expected to store the item and schedule a pass that refreshes the row's
     * texts.
     */
    public abstract void setItem(@Nullable AnalysisEntity item);

    @Nullable
    public AnalysisEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ViewHealthAnalysysListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one last registered with
        // DataBindingUtil.setDefaultComponent, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHealthAnalysysListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHealthAnalysysListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root; otherwise root, if not null, only
        // supplies layout parameters.
        return ViewDataBinding.<ViewHealthAnalysysListItemBinding>inflateInternal(inflater, R.layout.view_health_analysys_list_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewHealthAnalysysListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached row that the caller adds to a parent later.
        return ViewDataBinding.<ViewHealthAnalysysListItemBinding>inflateInternal(inflater, R.layout.view_health_analysys_list_item, null, false, component);
    }
    @NonNull
    public static ViewHealthAnalysysListItemBinding bind(@NonNull View view) {
        // Attaches to a row view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHealthAnalysysListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this same row layout.
        return (ViewHealthAnalysysListItemBinding)bind(component, view, R.layout.view_health_analysys_list_item);
    }
}
