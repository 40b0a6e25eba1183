/*
 * Holds a RecyclerView and the SmartRefreshLayout of the recycler holder layout as final fields,
 * which a subclass constructor fills from the views it locates. The layout has no bindable
 * variables, so this class adds only static factories. The inflate and bind overloads all resolve
 * to the same layout resource, and the ones without a component pass DataBindingUtil's default
 * component to the deprecated ones.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whoyx.health.app.device.R;

public abstract class ActivityRecyclerHolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected ActivityRecyclerHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMain, SmartRefreshLayout smartRefreshLayout) {
    // The views arrive already found and cast by the subclass; this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMain = rvMain;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityRecyclerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent leaves the root without parent layout params and unattached.
    return ViewDataBinding.<ActivityRecyclerHolderBinding>inflateInternal(inflater, R.layout.activity_recycler_holder, null, false, component);
  }

  @NonNull
  public static ActivityRecyclerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated view to root; false uses root only for layout
    // params.
    return ViewDataBinding.<ActivityRecyclerHolderBinding>inflateInternal(inflater, R.layout.activity_recycler_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecyclerHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclerHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ActivityRecyclerHolderBinding)bind(component, view, R.layout.activity_recycler_holder);
  }
}
