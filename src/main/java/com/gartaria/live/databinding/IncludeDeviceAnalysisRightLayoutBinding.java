/*
 * Declares the binding for include_device_analysis_right_layout: one ImageView handle, imgShare,
 * and three bindable variables (the handler activity and the isHistory and isShearAI flags).
 * Callers set the variables through the abstract setters, which the concrete subclass implements
 * to store the value and schedule a rebind. The getters here only read the stored fields. Factory
 * overloads without a component use DataBindingUtil's default component, and all of them end in
 * the library's bind or inflateInternal with this layout id.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.device.DeviceAnalysisActivity;
import com.whoyx.health.app.device.R;

public abstract class IncludeDeviceAnalysisRightLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgShare;

  /**
   * The concrete binding calls shareReport and openRecords on this object when the two images are
   * clicked. Clicks are ignored while it is null.
   */
  @Bindable
  protected DeviceAnalysisActivity mHandler;

  /**
   * Boxed, so it may be null. The concrete binding unboxes null as false, which keeps the second
   * image visible and hides imgShare.
   */
  @Bindable
  protected Boolean mIsHistory;

  /**
   * Read only when isHistory is true. Null counts as false there, which shows imgShare.
   */
  @Bindable
  protected Boolean mIsShearAI;

  protected IncludeDeviceAnalysisRightLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShare = imgShare;
  }

  @NonNull
  public static IncludeDeviceAnalysisRightLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDeviceAnalysisRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDeviceAnalysisRightLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeDeviceAnalysisRightLayoutBinding)bind(component, view, R.layout.include_device_analysis_right_layout);
  }

  @Deprecated
  @NonNull
  public static IncludeDeviceAnalysisRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeDeviceAnalysisRightLayoutBinding)inflateInternal(inflater, R.layout.include_device_analysis_right_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDeviceAnalysisRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDeviceAnalysisRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeDeviceAnalysisRightLayoutBinding)inflateInternal(inflater, R.layout.include_device_analysis_right_layout, null, false, component);
  }

  /**
   * The concrete binding reads the handler at click time instead of capturing it in the listeners,
   * so a replacement applies to every later click.
   */
  public abstract void setHandler(@Nullable DeviceAnalysisActivity handler);

  public abstract void setIsHistory(@Nullable Boolean isHistory);

  public abstract void setIsShearAI(@Nullable Boolean isShearAI);

  /**
   * Returns the last stored value. Reading it triggers no rebind.
   */
  @Nullable
  public DeviceAnalysisActivity getHandler() {
    return mHandler;
  }

  @Nullable
  public Boolean getIsHistory() {
    return mIsHistory;
  }

  @Nullable
  public Boolean getIsShearAI() {
    return mIsShearAI;
  }
}
