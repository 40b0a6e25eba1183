/*
 * Gives list adapters typed access to the image, root row and two text views of the
 * adapter_device_add_item layout. Every inflate and bind overload ends in ViewDataBinding, passing
 * R.layout.adapter_device_add_item so the framework builds the matching concrete subclass.
 * Overloads without a component argument supply DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.R;

public abstract class AdapterDeviceAddItemBinding extends ViewDataBinding {

  public final ImageView imgAdd;

  public final LinearLayout llRootAdd;

  public final TextView tvContent;

  public final TextView tvName;

  /**
   * Called by the concrete subclass once it has found each view in the inflated tree. The local
   * field count goes to ViewDataBinding unchanged.
   */
  protected AdapterDeviceAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAdd, LinearLayout llRootAdd, TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.llRootAdd = llRootAdd;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  public static AdapterDeviceAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeviceAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater take layout params from the parent. When attachToRoot is
    // true, the new view is also added to root.
    return ViewDataBinding.<AdapterDeviceAddItemBinding>inflateInternal(inflater, R.layout.adapter_device_add_item, root, attachToRoot, component);
  }

  public static AdapterDeviceAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeviceAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // parent layout params. The caller must add it to a container itself.
    return ViewDataBinding.<AdapterDeviceAddItemBinding>inflateInternal(inflater, R.layout.adapter_device_add_item, null, false, component);
  }

  public static AdapterDeviceAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeviceAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout and casts the generic result of bind to this type.
    return (AdapterDeviceAddItemBinding)bind(component, view, R.layout.adapter_device_add_item);
  }
}
