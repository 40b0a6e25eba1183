/*
 * Declares the binding type for the item_adapter_records_summary layout. It exposes no view
 * handles and one bindable variable, model, which holds a DeviceECGAnalysisRecordEntity. A
 * concrete subclass must implement setModel, and getModel returns the stored field. The static
 * bind and inflate overloads without a component supply DataBindingUtil's default component and
 * end in the library's bind or inflateInternal with this layout id, casting the result to this
 * type.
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

import com.gartaria.live.bean.entity.device.DeviceECGAnalysisRecordEntity;
import com.whoyx.health.app.device.R;

public abstract class ItemAdapterRecordsSummaryBinding extends ViewDataBinding {
  @Bindable
  protected DeviceECGAnalysisRecordEntity mModel;

  protected ItemAdapterRecordsSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view handles are passed, so the item's views are reachable only through getRoot().
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAdapterRecordsSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterRecordsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the item correct layout parameters without
    // adding it to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdapterRecordsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Subclasses implement this to store the entity in mModel, which getModel then returns.
   */
  public abstract void setModel(@Nullable DeviceECGAnalysisRecordEntity model);

  @Nullable
  public DeviceECGAnalysisRecordEntity getModel() {
    return mModel;
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRecordsSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view, and the result
    // is cast to this type.
    return (ItemAdapterRecordsSummaryBinding)bind(component, view, R.layout.item_adapter_records_summary);
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRecordsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAdapterRecordsSummaryBinding)inflateInternal(inflater, R.layout.item_adapter_records_summary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdapterRecordsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAdapterRecordsSummaryBinding)inflateInternal(inflater, R.layout.item_adapter_records_summary, null, false, component);
  }
}
