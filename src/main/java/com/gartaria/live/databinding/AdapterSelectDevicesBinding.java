/*
 * Declares the binding type for the adapter_select_devices layout, holding a CheckBox, an
 * ImageView, a LinearLayout and a TextView as final fields set once by the constructor. Static
 * inflate and bind factories produce an instance for a new or an existing view. The overloads
 * without a component fetch the default one and delegate to the deprecated versions, which route
 * through ViewDataBinding.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class AdapterSelectDevicesBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbState;

  @NonNull
  public final ImageView imgLeave;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Views arrive in the order of the field names, which differs from the slot order a subclass
   * maps them from, so each must be passed in its matching position.
   */
  protected AdapterSelectDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbState, ImageView imgLeave, LinearLayout llRoot, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbState = cbState;
    this.imgLeave = imgLeave;
    this.llRoot = llRoot;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static AdapterSelectDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSelectDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSelectDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_select_devices and returns the binding for its root; attachToRoot decides
    // whether that root is added to root.
    return ViewDataBinding.<AdapterSelectDevicesBinding>inflateInternal(inflater, R.layout.adapter_select_devices, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterSelectDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSelectDevicesBinding>inflateInternal(inflater, R.layout.adapter_select_devices, null, false, component);
  }

  public static AdapterSelectDevicesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSelectDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with the layout id, then narrows the result to this type.
    return (AdapterSelectDevicesBinding)bind(component, view, R.layout.adapter_select_devices);
  }
}
