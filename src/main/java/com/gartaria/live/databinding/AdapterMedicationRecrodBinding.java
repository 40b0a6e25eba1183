/*
 * Declares the typed binding for the adapter_medication_recrod layout. It exposes the llRecord
 * container as a public field and holds one record-entity variable. Each inflate overload without
 * a component argument supplies DataBindingUtil's default component and delegates to the overload
 * that takes one, which inflates the layout through inflateInternal. bind wraps an existing view.
 * The concrete subclass supplies setItem, which stores the record and schedules a rebind.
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

import com.gartaria.live.bean.entity.medication.MedicationRecordEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterMedicationRecrodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRecord;

  /**
   * Holds the last record passed to setItem and is null until then. getItem returns it as is.
   */
  @Bindable
  protected MedicationRecordEntity mItem;

  /**
   * llRecord comes from the subclass's mapped views and is assigned once.
   */
  protected AdapterMedicationRecrodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRecord = llRecord;
  }

  public abstract void setItem(@Nullable MedicationRecordEntity item);

  @Nullable
  public MedicationRecordEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterMedicationRecrodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMedicationRecrodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false applies the parent's layout params without adding
    // the view.
    return ViewDataBinding.<AdapterMedicationRecrodBinding>inflateInternal(inflater, R.layout.adapter_medication_recrod, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMedicationRecrodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMedicationRecrodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is unattached and has no parent layout params.
    return ViewDataBinding.<AdapterMedicationRecrodBinding>inflateInternal(inflater, R.layout.adapter_medication_recrod, null, false, component);
  }

  public static AdapterMedicationRecrodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMedicationRecrodBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this same layout.
    return (AdapterMedicationRecrodBinding)bind(component, view, R.layout.adapter_medication_recrod);
  }
}
