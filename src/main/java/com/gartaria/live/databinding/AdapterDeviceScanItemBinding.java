/*
 * Declares the binding type for the adapter_device_scan_item row. It holds one TextView and a
 * bindable DeviceScanAdapter. Its static factories inflate that layout or bind an existing view.
 * Overloads without a component use DataBindingUtil's default component and pass through to the
 * deprecated overloads that take one.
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

import com.gartaria.live.adapter.DeviceScanAdapter;
import com.whoyx.health.app.device.R;

public abstract class AdapterDeviceScanItemBinding extends ViewDataBinding {

  /**
   * Set once in the constructor and declared non-null.
   */
  @NonNull
  public final TextView tvBleName;

  /**
   * Holds the last adapter given to setAdapter, and may be null.
   */
  @Bindable
  protected DeviceScanAdapter mAdapter;

  protected AdapterDeviceScanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBleName) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBleName = tvBleName;
  }

  /**
   * The subclass decides whether setting the adapter triggers a rebind.
   */
  public abstract void setAdapter(@Nullable DeviceScanAdapter Adapter);

  @Nullable
  public DeviceScanAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static AdapterDeviceScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass false for attachToRoot when the row goes into a RecyclerView, because the RecyclerView
    // attaches it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDeviceScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDeviceScanItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDeviceScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the layout id adapter_device_scan_item.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_device_scan_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterDeviceScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_device_scan_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdapterDeviceScanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from adapter_device_scan_item.
    return (AdapterDeviceScanItemBinding)bind(component, view, R.layout.adapter_device_scan_item);
  }
}
