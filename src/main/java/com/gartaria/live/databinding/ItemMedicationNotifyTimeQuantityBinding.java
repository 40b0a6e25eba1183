/*
 * Declares the view handles and the single item variable for item_medication_notify_time_quantity,
 * a row with time, quantity and remove text views. Callers inflate or bind through the static
 * factories, which default the binding component and forward to inflateInternal or
 * ViewDataBinding.bind, and then pass a MedicationTakeEntity to setItem. The concrete subclass
 * turns that entity into text. The entity is held in mItem, which getItem returns as stored.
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

import com.gartaria.live.bean.entity.medication.MedicationTakeEntity;

import com.whoyx.health.app.device.R;

public abstract class ItemMedicationNotifyTimeQuantityBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvRemove;

    @NonNull
    public final TextView tvTime;

    @Bindable
    protected MedicationTakeEntity mItem;

    protected ItemMedicationNotifyTimeQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvQuantity, TextView tvRemove, TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvQuantity = tvQuantity;
        this.tvRemove = tvRemove;
        this.tvTime = tvTime;
    }

    /**
     * Abstract so the subclass can store the entity, flag itself dirty and schedule a rebind in
     * one call.
     */
    public abstract void setItem(@Nullable MedicationTakeEntity item);

    /**
     * Returns the last value given to setItem, or null before the first call.
     */
    @Nullable
    public MedicationTakeEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMedicationNotifyTimeQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the caller's parent and attach choice unchanged, adding only the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMedicationNotifyTimeQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMedicationNotifyTimeQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMedicationNotifyTimeQuantityBinding>inflateInternal(inflater, R.layout.item_medication_notify_time_quantity, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemMedicationNotifyTimeQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the row is inflated detached and must be added to
        // a container by the caller.
        return ViewDataBinding.<ItemMedicationNotifyTimeQuantityBinding>inflateInternal(inflater, R.layout.item_medication_notify_time_quantity, null, false, component);
    }
    @NonNull
    public static ItemMedicationNotifyTimeQuantityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMedicationNotifyTimeQuantityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding produced for R.layout.item_medication_notify_time_quantity
        // is of this type.
        return (ItemMedicationNotifyTimeQuantityBinding)bind(component, view, R.layout.item_medication_notify_time_quantity);
    }
}
