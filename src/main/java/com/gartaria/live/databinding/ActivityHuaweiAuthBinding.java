/*
 * Binds the activity_huawei_auth layout to an activity handler and a HuaweiAuthViewModel, and
 * exposes the layout's RecyclerView as rvMain. Callers get an instance from an inflate or bind
 * factory. They then pass the handler and view model to the abstract setters, which a concrete
 * subclass implements. The getters return whatever was last stored, which may be null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ui.view.home.auth.HuaweiAuthActivity;
import com.gartaria.live.viewmodel.HuaweiAuthViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityHuaweiAuthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMain;

  @Bindable
  protected HuaweiAuthActivity mHandler;

  @Bindable
  protected HuaweiAuthViewModel mViewModel;

  /**
   * Takes views that the subclass has already located; _localFieldCount sets the size of the base
   * class's table of observed fields.
   */
  protected ActivityHuaweiAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMain = rvMain;
  }

  /**
   * The getter below reads mHandler, so an implementation has to store the handler there and
   * schedule a rebind.
   */
  public abstract void setHandler(@Nullable HuaweiAuthActivity handler);

  @Nullable
  public HuaweiAuthActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable HuaweiAuthViewModel viewModel);

  @Nullable
  public HuaweiAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHuaweiAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component; every inflate overload ends in
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHuaweiAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHuaweiAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given, it supplies layout params, and attachToRoot true also adds the inflated
    // view to it.
    return ViewDataBinding.<ActivityHuaweiAuthBinding>inflateInternal(inflater, R.layout.activity_huawei_auth, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHuaweiAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHuaweiAuthBinding>inflateInternal(inflater, R.layout.activity_huawei_auth, null, false, component);
  }

  public static ActivityHuaweiAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHuaweiAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_huawei_auth.
    return (ActivityHuaweiAuthBinding)bind(component, view, R.layout.activity_huawei_auth);
  }
}
