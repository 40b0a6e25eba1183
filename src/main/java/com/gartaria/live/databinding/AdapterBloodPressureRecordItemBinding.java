/*
 * Defines what a blood pressure record row offers: its tv_source TextView, the BloodPressureEntity
 * shown in the row, and static factories that inflate or bind the
 * adapter_blood_pressure_record_item layout. The concrete subclass implements setItem to store the
 * entity and schedule a rebind, and getItem returns what was stored. The factories without a
 * component argument pass DataBindingUtil's default component to their deprecated overloads, which
 * do the actual inflation or binding.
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

import com.gartaria.live.bean.entity.bloodpressure.BloodPressureEntity;
import com.whoyx.health.app.device.R;

/**
* 血压记录项绑定类.
*
*/
public abstract class AdapterBloodPressureRecordItemBinding extends ViewDataBinding {
    /**
     * Exposed so callers can set tv_source themselves. None of the bound expressions write to it.
     */
    @NonNull
    public final TextView tvSource;
    /**
     * The row's entity. It is null until setItem runs, and the subclass reads its heart rate, sbp,
     * dbp and record time on each refresh.
     */
    @Bindable
    protected BloodPressureEntity mItem;

    protected AdapterBloodPressureRecordItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvSource) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSource = tvSource;
    }

    /**
     * An implementation must keep the item and flag the row dirty. A null item is allowed.
     */
    public abstract void setItem(@Nullable BloodPressureEntity item);

    @Nullable
    public BloodPressureEntity getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterBloodPressureRecordItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params and the row is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterBloodPressureRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterBloodPressureRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterBloodPressureRecordItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterBloodPressureRecordItemBinding>inflateInternal(inflater, R.layout.adapter_blood_pressure_record_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterBloodPressureRecordItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the row has no parent layout params until it is added to a container.
        return ViewDataBinding.<AdapterBloodPressureRecordItemBinding>inflateInternal(inflater, R.layout.adapter_blood_pressure_record_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterBloodPressureRecordItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Valid only for a view inflated from adapter_blood_pressure_record_item, because the
        // binding is looked up by that layout id.
        return (AdapterBloodPressureRecordItemBinding)bind(component, view, R.layout.adapter_blood_pressure_record_item);
    }
}
