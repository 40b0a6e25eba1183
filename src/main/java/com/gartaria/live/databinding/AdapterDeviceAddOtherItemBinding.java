/*
 * Gives adapters typed access to the adapter_device_add_other_item layout: an add icon, the root
 * LinearLayout exposed as llRootAddOther, and name and content text views. Inflation and binding
 * go through ViewDataBinding with this layout's id, and the framework resolves the concrete
 * subclass that locates the views. Overloads without a component argument use DataBindingUtil's
 * default component, so callers normally need only the short forms.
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

public abstract class AdapterDeviceAddOtherItemBinding extends ViewDataBinding {

  public final ImageView imgAdd;

  public final LinearLayout llRootAddOther;

  public final TextView tvContent;

  public final TextView tvName;

  /**
   * The concrete subclass calls this with views it has already located and cast. The fields are
   * final, so a binding always refers to the same views for its whole life.
   */
  protected AdapterDeviceAddOtherItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAdd, LinearLayout llRootAddOther, TextView tvContent,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.llRootAddOther = llRootAddOther;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  public static AdapterDeviceAddOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeviceAddOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the inflater takes layout params from it. With attachToRoot true, the
    // view is also added to root, and the binding's root is still the inflated view.
    return ViewDataBinding.<AdapterDeviceAddOtherItemBinding>inflateInternal(inflater, R.layout.adapter_device_add_other_item, root, attachToRoot, component);
  }

  public static AdapterDeviceAddOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeviceAddOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<AdapterDeviceAddOtherItemBinding>inflateInternal(inflater, R.layout.adapter_device_add_other_item, null, false, component);
  }

  public static AdapterDeviceAddOtherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeviceAddOtherItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should have been inflated from this layout before its binding is looked up.
    return (AdapterDeviceAddOtherItemBinding)bind(component, view, R.layout.adapter_device_add_other_item);
  }
}
