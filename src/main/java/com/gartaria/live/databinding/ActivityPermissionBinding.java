/*
 * Declares the binding for the permission layout and exposes its single RecyclerView as a public
 * field that is set once through the constructor. Each static inflate and bind overload falls back
 * to DataBindingUtil's default component and ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_permission, then casts the result to this type.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whoyx.health.app.device.R;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCheckItems;

  /**
   * The subclass passes in the view it pulled from its mapped bindings, and _localFieldCount is
   * the number of observable slots the base class tracks for it.
   */
  protected ActivityPermissionBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final RecyclerView rvCheckItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCheckItems = rvCheckItems;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // There is no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  public static ActivityPermissionBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from activity_permission.
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}
