/*
 * Declares the binding type for the adapter_device_tis_item row. It holds a check icon, a
 * container and a text view, plus a bindable DeviceTipsAdapter handler and DeviceTipsEntity model.
 * Static inflate and bind factories resolve the default component when none is given and pass the
 * layout id adapter_device_tis_item through to inflateInternal or bind.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.adapter.DeviceTipsAdapter;
import com.gartaria.live.bean.entity.device.DeviceTipsEntity;
import com.whoyx.health.app.device.R;

public abstract class AdapterDeviceTisItemBinding extends ViewDataBinding {

  /**
   * Each view field is set once in the constructor and declared non-null.
   */
  @NonNull
  public final ImageView ivTip1Check;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvTip1;

  /**
   * Holds the last handler passed to setHandler, and may be null.
   */
  @Bindable
  protected DeviceTipsAdapter mHandler;

  /**
   * Holds the last entity passed to setModel, and may be null.
   */
  @Bindable
  protected DeviceTipsEntity mModel;

  protected AdapterDeviceTisItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTip1Check, LinearLayout llTips, TextView tvTip1) {
    // Views must arrive in this parameter order. The subclass passes slot 2, then 0, then 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTip1Check = ivTip1Check;
    this.llTips = llTips;
    this.tvTip1 = tvTip1;
  }

  /**
   * The subclass decides whether a new handler triggers a rebind.
   */
  public abstract void setHandler(@Nullable DeviceTipsAdapter Handler);

  @Nullable
  public DeviceTipsAdapter getHandler() {
    return mHandler;
  }

  public abstract void setModel(@Nullable DeviceTipsEntity Model);

  /**
   * Returns the stored entity, or null if none was set.
   */
  @Nullable
  public DeviceTipsEntity getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterDeviceTisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root. RecyclerView rows usually pass false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDeviceTisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDeviceTisItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDeviceTisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_device_tis_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterDeviceTisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_device_tis_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdapterDeviceTisItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from adapter_device_tis_item.
    return (AdapterDeviceTisItemBinding)bind(component, view, R.layout.adapter_device_tis_item);
  }
}
