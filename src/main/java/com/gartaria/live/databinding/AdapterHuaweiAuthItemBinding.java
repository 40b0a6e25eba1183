/*
 * Defines the typed data-binding contract for the adapter_huawei_auth_item layout. It holds three
 * bindable variables: a HuaweiAuthActivity handler, a HuaweiAuthEntity item and a Boolean isLast
 * flag. Their getters are here, while the setters are left abstract so a concrete subclass can
 * store each value and mark itself dirty. The static inflate and bind factories create a binding
 * or attach one to an existing view; the variants without a component pass
 * DataBindingUtil.getDefaultComponent() on to the component-taking variants.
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

import com.gartaria.live.bean.entity.auth.HuaweiAuthEntity;
import com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity;
import com.whoyx.health.app.device.R;

public abstract class AdapterHuaweiAuthItemBinding extends ViewDataBinding {
  /**
   * Read back through getHandler; it stays null until setHandler or setVariable supplies a value.
   */
  @Bindable
  protected HuaweiAuthActivity mHandler;

  @Bindable
  protected HuaweiAuthEntity mItem;

  @Bindable
  protected Boolean mIsLast;

  /**
   * _localFieldCount passes through unchanged and tells the base class how many observable fields
   * the subclass tracks.
   */
  protected AdapterHuaweiAuthItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable HuaweiAuthActivity handler);

  public abstract void setItem(@Nullable HuaweiAuthEntity item);

  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public HuaweiAuthActivity getHandler() {
    return mHandler;
  }

  @Nullable
  public HuaweiAuthEntity getItem() {
    return mItem;
  }

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  @NonNull
  public static AdapterHuaweiAuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHuaweiAuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_huawei_auth_item and returns the binding already typed; the component
    // argument is handed through unchanged.
    return ViewDataBinding.<AdapterHuaweiAuthItemBinding>inflateInternal(inflater, R.layout.adapter_huawei_auth_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHuaweiAuthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHuaweiAuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterHuaweiAuthItemBinding>inflateInternal(inflater, R.layout.adapter_huawei_auth_item, null, false, component);
  }

  public static AdapterHuaweiAuthItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHuaweiAuthItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated adapter_huawei_auth_item, since the
    // layout id is what selects this binding.
    return (AdapterHuaweiAuthItemBinding)bind(component, view, R.layout.adapter_huawei_auth_item);
  }
}
