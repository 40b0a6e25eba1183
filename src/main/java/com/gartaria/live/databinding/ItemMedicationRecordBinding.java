/*
 * Declares the tvStatus handle and four bindable variables for item_medication_record: a
 * MedicationRecordAdapter, a MedicationRecordItemEntity, a boxed position and a boxed showQuantity
 * switch. Each variable lives in a protected field that is set only through an abstract setter, so
 * the concrete subclass decides how a change marks the binding dirty. The getters return the
 * fields as stored. The static factories default the binding component and forward to
 * inflateInternal or ViewDataBinding.bind for the item_medication_record layout id.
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

import com.gartaria.live.adapter.MedicationRecordAdapter;
import com.gartaria.live.bean.entity.medication.MedicationRecordItemEntity;
import java.lang.Boolean;
import java.lang.Integer;

import com.whoyx.health.app.device.R;

public abstract class ItemMedicationRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvStatus;

    /**
     * Like the other three variables, this is null until its setter runs.
     */
    @Bindable
    protected MedicationRecordAdapter mAdapter;

    @Bindable
    protected MedicationRecordItemEntity mItem;

    /**
     * Boxed Integer, so calling getPosition() before setPosition and unboxing the result into an
     * int throws NullPointerException.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * Boxed Boolean with the same rule: null until set, and unboxing it then throws
     * NullPointerException.
     */
    @Bindable
    protected Boolean mShowQuantity;

    /**
     * Only one view handle is passed in; the layout's other views are not exposed as fields.
     */
    protected ItemMedicationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStatus = tvStatus;
    }

    /**
     * Every setter is abstract, leaving the subclass to store the value and schedule the rebind. A
     * getter for a variable never set returns null.
     */
    public abstract void setAdapter(@Nullable MedicationRecordAdapter adapter);

    @Nullable
    public MedicationRecordAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItem(@Nullable MedicationRecordItemEntity item);

    @Nullable
    public MedicationRecordItemEntity getItem() {
        return mItem;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setShowQuantity(@Nullable Boolean showQuantity);

    @Nullable
    public Boolean getShowQuantity() {
        return mShowQuantity;
    }

    @NonNull
    public static ItemMedicationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMedicationRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMedicationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMedicationRecordBinding>inflateInternal(inflater, R.layout.item_medication_record, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemMedicationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false, so the caller attaches
        // getRoot() itself.
        return ViewDataBinding.<ItemMedicationRecordBinding>inflateInternal(inflater, R.layout.item_medication_record, null, false, component);
    }
    @NonNull
    public static ItemMedicationRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMedicationRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding produced for R.layout.item_medication_record is of this
        // type.
        return (ItemMedicationRecordBinding)bind(component, view, R.layout.item_medication_record);
    }
}
