/*
 * Declares the typed binding for view_right_layout, whose only bindable variable is a
 * SleepActivity handler and which exposes no id'd views. The subclass implements setHandler, and
 * getHandler returns the stored field. The inflate and bind overloads create or attach an instance
 * for R.layout.view_right_layout, with DataBindingUtil.getDefaultComponent() when no component is
 * passed.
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

import com.gartaria.live.R;
import com.gartaria.live.ui.view.home.sleep.SleepActivity;

public abstract class ViewRightLayoutBinding extends ViewDataBinding {
  /**
   * Read at click time by the subclass's click dispatch; a null value makes clicks do nothing.
   */
  @Bindable
  protected SleepActivity mHandler;

  /**
   * Takes no view arguments because the layout has no views with ids to expose.
   */
  protected ViewRightLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the handler and mark it dirty; click listeners pick up the new value
   * without being reattached.
   */
  public abstract void setHandler(@Nullable SleepActivity handler);

  @Nullable
  public SleepActivity getHandler() {
    // Returns the stored handler, which is null until setHandler is called.
    return mHandler;
  }

  @NonNull
  public static ViewRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the parentless overload, both with
    // R.layout.view_right_layout.
    return ViewDataBinding.<ViewRightLayoutBinding>inflateInternal(inflater, R.layout.view_right_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view tree.
    return ViewDataBinding.<ViewRightLayoutBinding>inflateInternal(inflater, R.layout.view_right_layout, null, false, component);
  }

  public static ViewRightLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRightLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_right_layout.
    return (ViewRightLayoutBinding)bind(component, view, R.layout.view_right_layout);
  }
}
