/*
 * Gives typed access to seven views of the device layout, among them a RecyclerView, plus one
 * binding variable, a DeviceFragment handler. Instances come from inflate, which builds the tree
 * from fragment_main_device_layout, or from bind on a root already inflated from it. The view
 * fields are final and set once in the constructor. setHandler is left to a subclass, so that
 * setting the handler can also schedule a rebind.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ui.view.DeviceFragment;
import com.whoyx.health.app.device.R;

public abstract class FragmentMainDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final LinearLayout llDeviceManager;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llRightImg;

  @NonNull
  public final RelativeLayout llRootAdd;

  @NonNull
  public final RelativeLayout rlNfc;

  @NonNull
  public final RecyclerView rvDevice;

  /**
   * Read by getHandler and written only through the subclass's setHandler.
   */
  @Bindable
  protected DeviceFragment mHandler;

  /**
   * _localFieldCount is the number of observable values a subclass watches. The views are passed
   * in once they have been found in the inflated tree.
   */
  protected FragmentMainDeviceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgExpand, LinearLayout llDeviceManager,
      LinearLayout llExpand, LinearLayout llRightImg, RelativeLayout llRootAdd,
      RelativeLayout rlNfc, RecyclerView rvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgExpand = imgExpand;
    this.llDeviceManager = llDeviceManager;
    this.llExpand = llExpand;
    this.llRightImg = llRightImg;
    this.llRootAdd = llRootAdd;
    this.rlNfc = rlNfc;
    this.rvDevice = rvDevice;
  }

  public abstract void setHandler(@Nullable DeviceFragment handler);

  @Nullable
  public DeviceFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentMainDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent supplies layout parameters
    // without the view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant below, always with the
    // fragment_main_device_layout id.
    return ViewDataBinding.<FragmentMainDeviceLayoutBinding>inflateInternal(inflater, R.layout.fragment_main_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets no container layout parameters, and the caller must attach
    // it.
    return ViewDataBinding.<FragmentMainDeviceLayoutBinding>inflateInternal(inflater, R.layout.fragment_main_device_layout, null, false, component);
  }

  public static FragmentMainDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainDeviceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a fragment_main_device_layout layout, because the result is
    // cast to this type.
    return (FragmentMainDeviceLayoutBinding)bind(component, view, R.layout.fragment_main_device_layout);
  }
}
