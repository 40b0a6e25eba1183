/*
 * Gives typed access to the two views of the activity_device_berrty layout, a RecyclerView and a
 * SmartRefreshLayout, held in final fields that the constructor sets once. The static inflate
 * overloads build a new view tree from that layout resource. The bind overloads wrap a root view
 * that was already inflated. Each overload without a component argument forwards DataBindingUtil's
 * default component to the matching deprecated overload, which does the work.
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

import com.gartaria.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDeviceBerrtyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMock;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A subclass locates both views and passes them in. _localFieldCount tells ViewDataBinding how
   * many observable local fields this binding tracks.
   */
  protected ActivityDeviceBerrtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMock, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMock = rvMock;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityDeviceBerrtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the new tree is added to root or root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBerrtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceBerrtyBinding>inflateInternal(inflater, R.layout.activity_device_berrty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceBerrtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBerrtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached and no parent layout
    // parameters are applied.
    return ViewDataBinding.<ActivityDeviceBerrtyBinding>inflateInternal(inflater, R.layout.activity_device_berrty, null, false, component);
  }

  public static ActivityDeviceBerrtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceBerrtyBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for the given layout id. The cast presumes that view
    // is the root of activity_device_berrty.
    return (ActivityDeviceBerrtyBinding)bind(component, view, R.layout.activity_device_berrty);
  }
}
