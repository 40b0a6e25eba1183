/*
 * Declares the binding contract for the adapter_multiple_item layout, whose only bindable input is
 * a String item. The layout exposes no view references, so the constructor takes just the
 * component, root and local field count. Subclasses implement setItem, and getItem returns the
 * stored string. The static inflate and bind factories resolve the layout through ViewDataBinding
 * and fall back to DataBindingUtil's default component.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class AdapterMultipleItemBinding extends ViewDataBinding {
  /**
   * Written only by subclass setItem implementations; getItem returns this same reference.
   */
  @Bindable
  protected String mItem;

  protected AdapterMultipleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMultipleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false; the caller must attach the returned root itself.
    return ViewDataBinding.<AdapterMultipleItemBinding>inflateInternal(inflater, R.layout.adapter_multiple_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMultipleItemBinding>inflateInternal(inflater, R.layout.adapter_multiple_item, root, attachToRoot, component);
  }

  public static AdapterMultipleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMultipleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_multiple_item for this cast to succeed.
    return (AdapterMultipleItemBinding)bind(component, view, R.layout.adapter_multiple_item);
  }
}
