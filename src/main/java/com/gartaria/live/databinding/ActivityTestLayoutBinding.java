/*
 * Base binding for the test layout, which holds an Ecg2WaveView. It keeps a bindable handler and a
 * user info view model, whose accessors are spelled setViewmodel and getViewmodel. Its static
 * factories inflate or bind activity_test_layout with the default binding component unless one is
 * given.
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

import com.gartaria.live.ui.view.TestActivity;
import com.gartaria.live.view.Ecg2WaveView;
import com.gartaria.live.viewmodel.UserInfoViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityTestLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the subclass's bindings array.
   */
  @NonNull
  public final Ecg2WaveView ecgView;

  @Bindable
  protected TestActivity mHandler;

  /**
   * Callers must use the lowercase-m accessors; a setViewModel call does not exist on this class.
   */
  @Bindable
  protected UserInfoViewModel mViewmodel;

  protected ActivityTestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Ecg2WaveView ecgView) {
    // The subclass passes 0 local fields, so nothing in the view model is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ecgView = ecgView;
  }

  /**
   * The implementation only stores the handler.
   */
  public abstract void setHandler(@Nullable TestActivity handler);

  @Nullable
  public TestActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewmodel(@Nullable UserInfoViewModel viewmodel);

  @Nullable
  public UserInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestLayoutBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_test_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path fixes the layout id to activity_test_layout.
    return ViewDataBinding.<ActivityTestLayoutBinding>inflateInternal(inflater, R.layout.activity_test_layout, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestLayoutBinding>inflateInternal(inflater, R.layout.activity_test_layout, null, false, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityTestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id is fixed.
    return (ActivityTestLayoutBinding)bind(component, view, R.layout.activity_test_layout);
  }
}
