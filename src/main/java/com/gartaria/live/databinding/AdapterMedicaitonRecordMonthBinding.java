/*
 * Declares the binding for the adapter_medicaiton_record_month layout. It exposes the layout's
 * CalendarView as a public field and holds one bindable MedicationRecordMonthEntity item whose
 * setter is left to a subclass. The inflate and bind factories create the binding for that layout
 * or attach it to an existing view. They use DataBindingUtil.getDefaultComponent() when no
 * component is given.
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

import com.haibin.calendarview.CalendarView;
import com.gartaria.live.bean.entity.medication.MedicationRecordMonthEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterMedicaitonRecordMonthBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  /**
   * Stays null until setItem or setVariable supplies it; getItem returns it as is.
   */
  @Bindable
  protected MedicationRecordMonthEntity mItem;

  /**
   * The calendar view comes from the subclass's mapped view array and is fixed once assigned.
   */
  protected AdapterMedicaitonRecordMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
  }

  public abstract void setItem(@Nullable MedicationRecordMonthEntity item);

  @Nullable
  public MedicationRecordMonthEntity getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterMedicaitonRecordMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMedicaitonRecordMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_medicaiton_record_month and passes the component through unchanged.
    return ViewDataBinding.<AdapterMedicaitonRecordMonthBinding>inflateInternal(inflater, R.layout.adapter_medicaiton_record_month, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMedicaitonRecordMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMedicaitonRecordMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMedicaitonRecordMonthBinding>inflateInternal(inflater, R.layout.adapter_medicaiton_record_month, null, false, component);
  }

  public static AdapterMedicaitonRecordMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMedicaitonRecordMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated adapter_medicaiton_record_month.
    return (AdapterMedicaitonRecordMonthBinding)bind(component, view, R.layout.adapter_medicaiton_record_month);
  }
}
