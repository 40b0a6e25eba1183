/*
 * Defines what a blood glucose record row offers: its ll_group LinearLayout, the
 * BloodGlucoseEntity shown in the row, and static factories that inflate or bind the
 * adapter_blood_glucose_record_item layout. The concrete subclass supplies setItem, which stores
 * the entity and schedules a rebind, while getItem returns the stored value. Each factory without
 * a component argument forwards to its deprecated twin with DataBindingUtil's default component,
 * so the layout lookup happens in one place.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity;
import com.whoyx.health.app.device.R;

/**
* Adapter记录项绑定类.
*
*/
public abstract class AdapterBloodGlucoseRecordItemBinding extends ViewDataBinding {
    /**
     * Exposed so callers can reach the ll_group view directly. The binding never writes data to
     * it.
     */
    @NonNull
    public final LinearLayout llGroup;
    /**
     * The current row entity. It stays null until setItem runs, and the subclass reads it whenever
     * it refreshes the row.
     */
    @Bindable
    protected BloodGlucoseEntity mItem;

    protected AdapterBloodGlucoseRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGroup = llGroup;
    }

    /**
     * An implementation must store the item and mark the binding dirty so the row text is redrawn.
     * Null is accepted.
     */
    public abstract void setItem(@Nullable BloodGlucoseEntity item);

    @Nullable
    public BloodGlucoseEntity getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterBloodGlucoseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root still supplies layout params for the inflated row, but
        // the row is not added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterBloodGlucoseRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterBloodGlucoseRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterBloodGlucoseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and creates the binding class registered for that layout id.
        return ViewDataBinding.<AdapterBloodGlucoseRecordItemBinding>inflateInternal(inflater, R.layout.adapter_blood_glucose_record_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterBloodGlucoseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AdapterBloodGlucoseRecordItemBinding>inflateInternal(inflater, R.layout.adapter_blood_glucose_record_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdapterBloodGlucoseRecordItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast only holds when the view was inflated from adapter_blood_glucose_record_item,
        // because bind looks up the binding by that layout id.
        return (AdapterBloodGlucoseRecordItemBinding)bind(component, view, R.layout.adapter_blood_glucose_record_item);
    }
}
