/*
 * Holds the views of the activity_local_devicea_ativity layout, a copy button and a device-info
 * TextView, as public fields. No variables are bound. After inflate or bind, the caller sets text
 * and listeners on btnCopy and textDeviceInfo directly.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivityLocalDeviceaAtivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final TextView textDeviceInfo;

  /**
   * Both views come already resolved from a concrete subclass, and stay final and non-null for the
   * life of the binding.
   */
  protected ActivityLocalDeviceaAtivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCopy, TextView textDeviceInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.textDeviceInfo = textDeviceInfo;
  }

  @NonNull
  public static ActivityLocalDeviceaAtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads add the default component, and the four-argument overload inflates with
    // the fixed layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocalDeviceaAtivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalDeviceaAtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalDeviceaAtivityBinding>inflateInternal(inflater, R.layout.activity_local_devicea_ativity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLocalDeviceaAtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout params and
    // is not added to any view group.
    return ViewDataBinding.<ActivityLocalDeviceaAtivityBinding>inflateInternal(inflater, R.layout.activity_local_devicea_ativity, null, false, component);
  }

  public static ActivityLocalDeviceaAtivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalDeviceaAtivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of activity_local_devicea_ativity.
    return (ActivityLocalDeviceaAtivityBinding)bind(component, view, R.layout.activity_local_devicea_ativity);
  }
}
