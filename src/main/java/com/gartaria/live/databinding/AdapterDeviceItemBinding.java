/*
 * Declares the binding type for the adapter_device_item row. It holds final references to the
 * row's views and two bindable variables: a DeviceListAdapter handler and a DeviceEntity model. It
 * also supplies static factories. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and pass through to the overloads that take one, which call
 * inflateInternal or bind with the layout id. The concrete subclass maps the views and decides
 * what setHandler and setModel do.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.adapter.DeviceListAdapter;
import com.gartaria.live.bean.entity.device.DeviceEntity;
import com.whoyx.health.app.device.R;

/**
 * Callers reach the row's views through the public fields below instead of calling findViewById.
 */
public abstract class AdapterDeviceItemBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor and is declared non-null.
   */
  @NonNull
  public final TextView btnDisConnect;

  @NonNull
  public final RelativeLayout flRoot;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgLeave;

  @NonNull
  public final ImageView imgZunxiang;

  @NonNull
  public final ImageView ivFastAnalysisIcon;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llBatteryRoot;

  @NonNull
  public final LinearLayout llFastAnalysis;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout llSj;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RelativeLayout rlTopDevice;

  @NonNull
  public final RecyclerView rvAbnormalTips;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDeviceEdition;

  @NonNull
  public final TextView tvFastAnalysis;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdateDevice;

  /**
   * Holds the last handler given to setHandler, and may be null.
   */
  @Bindable
  protected DeviceListAdapter mHandler;

  /**
   * Holds the last entity given to setModel, and may be null.
   */
  @Bindable
  protected DeviceEntity mModel;

  protected AdapterDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDisConnect, RelativeLayout flRoot, ImageView imgBattery, ImageView imgLeave,
      ImageView imgZunxiang, ImageView ivFastAnalysisIcon, ImageView ivImg, LinearLayout llBattery,
      LinearLayout llBatteryRoot, LinearLayout llFastAnalysis, LinearLayout llRoot,
      RelativeLayout llSj, RelativeLayout rlTips, RelativeLayout rlTopDevice,
      RecyclerView rvAbnormalTips, TextView tvBattery, TextView tvConnect, TextView tvDeviceEdition,
      TextView tvFastAnalysis, TextView tvName, TextView tvUpdateDevice) {
    // The subclass must pass the views in exactly this parameter order. Two views of the same type
    // swapped would be stored in each other's fields without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisConnect = btnDisConnect;
    this.flRoot = flRoot;
    this.imgBattery = imgBattery;
    this.imgLeave = imgLeave;
    this.imgZunxiang = imgZunxiang;
    this.ivFastAnalysisIcon = ivFastAnalysisIcon;
    this.ivImg = ivImg;
    this.llBattery = llBattery;
    this.llBatteryRoot = llBatteryRoot;
    this.llFastAnalysis = llFastAnalysis;
    this.llRoot = llRoot;
    this.llSj = llSj;
    this.rlTips = rlTips;
    this.rlTopDevice = rlTopDevice;
    this.rvAbnormalTips = rvAbnormalTips;
    this.tvBattery = tvBattery;
    this.tvConnect = tvConnect;
    this.tvDeviceEdition = tvDeviceEdition;
    this.tvFastAnalysis = tvFastAnalysis;
    this.tvName = tvName;
    this.tvUpdateDevice = tvUpdateDevice;
  }

  /**
   * The subclass decides whether setting the handler also triggers a rebind.
   */
  public abstract void setHandler(@Nullable DeviceListAdapter Handler);

  @Nullable
  public DeviceListAdapter getHandler() {
    // Returns the stored reference as is, or null if none was set.
    return mHandler;
  }

  public abstract void setModel(@Nullable DeviceEntity Model);

  @Nullable
  public DeviceEntity getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the new row is added to root. RecyclerView rows are usually inflated
   * with false because the RecyclerView adds them itself.
   */
  @NonNull
  public static AdapterDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so layout parameters on the layout's root element are not resolved against
   * a parent.
   */
  @NonNull
  public static AdapterDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static AdapterDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the layout id adapter_device_item.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_device_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_device_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdapterDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from adapter_device_item.
    return (AdapterDeviceItemBinding)bind(component, view, R.layout.adapter_device_item);
  }
}
