/*
 * Gives typed, public access to the views of the activity_device_add_layout layout, which holds a
 * scan button, a device icon, name and MAC texts, battery and connection texts, a bottom panel and
 * a list. It also holds the DeviceAddActivity that handles the layout's events. The static inflate
 * and bind methods create or attach an instance for that layout resource. The shorter overloads
 * fill in the default binding component and then delegate to the deprecated ones that take a
 * component explicitly. The handler is stored through the abstract setHandler, which a subclass
 * implements, and read back with getHandler.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ui.view.device.DeviceAddActivity;
import com.whoyx.health.app.device.R;

public abstract class ActivityDeviceAddLayoutBinding extends ViewDataBinding {
  public final AppCompatButton btnScan;

  public final ImageView ivDeviceIcon;

  public final RelativeLayout rlDeviceBottom;

  public final RecyclerView rvMain;

  public final TextView tvBattery;

  public final TextView tvConnectStatus;

  public final TextView tvDeviceMac;

  public final TextView tvDeviceName;

  @Bindable
  protected DeviceAddActivity mHandler;

  /**
   * Each view argument is stored unchanged into the final field of the same name, so callers must
   * pass them in this fixed order; _localFieldCount is handed on to ViewDataBinding.
   */
  protected ActivityDeviceAddLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnScan, ImageView ivDeviceIcon, RelativeLayout rlDeviceBottom,
      RecyclerView rvMain, TextView tvBattery, TextView tvConnectStatus, TextView tvDeviceMac,
      TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.ivDeviceIcon = ivDeviceIcon;
    this.rlDeviceBottom = rlDeviceBottom;
    this.rvMain = rvMain;
    this.tvBattery = tvBattery;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
  }

  public abstract void setHandler(DeviceAddActivity handler);

  public DeviceAddActivity getHandler() {
    return mHandler;
  }

  @Deprecated
  public static ActivityDeviceAddLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityDeviceAddLayoutBinding>inflateInternal(inflater, R.layout.activity_device_add_layout, root, attachToRoot, component);
  }

  public static ActivityDeviceAddLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the result is not added to any parent and
   * the caller places its root view itself.
   */
  public static ActivityDeviceAddLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceAddLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityDeviceAddLayoutBinding>inflateInternal(inflater, R.layout.activity_device_add_layout, null, false, component);
  }

  public static ActivityDeviceAddLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceAddLayoutBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from activity_device_add_layout, since the lookup is
    // made by that layout id.
    return (ActivityDeviceAddLayoutBinding)bind(component, view, R.layout.activity_device_add_layout);
  }
}
