/*
 * Gives typed access to the adapter_blood_glucose_record_child_item layout: three TextViews in
 * final fields and a bindable BloodGlucoseEntity item. The overloads without a component use
 * DataBindingUtil's default one and delegate to bind or inflateInternal with that layout id,
 * casting the result. The item is set through the abstract setItem and read through getItem; the
 * subclass turns it into text for two of the three views.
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

import com.gartaria.live.bean.entity.bloodglucose.BloodGlucoseEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterBloodGlucoseRecordChildItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * Exposed so callers can reach it; the subclass finds it by id and writes no item data into it.
   */
  @NonNull
  public final TextView tvTimemapper;

  /**
   * May be null until the first setItem, or after a null item is passed.
   */
  @Bindable
  protected BloodGlucoseEntity mItem;

  /**
   * The subclass passes these views from its mapped indices 1, 2 and 3, in this order.
   */
  protected AdapterBloodGlucoseRecordChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView10, TextView textView11, TextView tvTimemapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.tvTimemapper = tvTimemapper;
  }

  public static AdapterBloodGlucoseRecordChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterBloodGlucoseRecordChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBloodGlucoseRecordChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterBloodGlucoseRecordChildItemBinding)bind(component, view, R.layout.adapter_blood_glucose_record_child_item);
  }

  @Deprecated
  @NonNull
  public static AdapterBloodGlucoseRecordChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterBloodGlucoseRecordChildItemBinding)inflateInternal(inflater, R.layout.adapter_blood_glucose_record_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBloodGlucoseRecordChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterBloodGlucoseRecordChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterBloodGlucoseRecordChildItemBinding)inflateInternal(inflater, R.layout.adapter_blood_glucose_record_child_item, null, false, component);
  }

  /**
   * The implementation stores the entity and requests a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable BloodGlucoseEntity item);

  @Nullable
  public BloodGlucoseEntity getItem() {
    return mItem;
  }
}
