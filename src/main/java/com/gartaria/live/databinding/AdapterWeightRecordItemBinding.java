/*
 * Declares the typed binding for the weight record list item layout. It exposes the two views that
 * callers reach directly, holds the bound WeightRecordEntity, and offers static factories. Every
 * inflate overload ends in the four-argument one, which inflates adapter_weight_record_item
 * through ViewDataBinding.inflateInternal. The bind overloads attach to a view of that layout that
 * is already inflated, and the subclass supplies setItem and the view updates.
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

import com.gartaria.live.bean.entity.weight.WeightRecordEntity;
import com.gartaria.live.view.tagview.SimpleTagView;
import com.whoyx.health.app.device.R;

public abstract class AdapterWeightRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSource;

    @NonNull
    public final SimpleTagView stateTag;

    /**
     * Written by the subclass's setItem; getItem returns it unchanged, so it stays null until an
     * item is set.
     */
    @Bindable
    protected WeightRecordEntity mItem;

    /**
     * The views arrive already located by the subclass, which finds them in the inflated hierarchy
     * before calling this constructor.
     */
    protected AdapterWeightRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleTagView stateTag, TextView tvSource) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateTag = stateTag;
        this.tvSource = tvSource;
    }

    public abstract void setItem(@Nullable WeightRecordEntity item);

    @Nullable
    public WeightRecordEntity getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterWeightRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller must add the returned root view to a container
     * itself.
     */
    @NonNull
    public static AdapterWeightRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterWeightRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static AdapterWeightRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterWeightRecordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_weight_record_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterWeightRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterWeightRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterWeightRecordItemBinding)bind(component, view, R.layout.adapter_weight_record_item);
    }
}
