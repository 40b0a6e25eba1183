/*
 * Exposes the RecyclerView and SmartRefreshLayout of the activity_mock layout as final fields set
 * once by the constructor. Static inflate overloads create a fresh view tree from that layout. The
 * bind overloads wrap an already inflated root. The variants without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the actual inflating
 * or binding.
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

public abstract class ActivityMockBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMock;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Both views come from a subclass that found them in the layout. _localFieldCount goes straight
   * to ViewDataBinding as the number of observable local fields.
   */
  protected ActivityMockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMock, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMock = rvMock;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root, which may be null, only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMockBinding>inflateInternal(inflater, R.layout.activity_mock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the result is a detached tree.
    return ViewDataBinding.<ActivityMockBinding>inflateInternal(inflater, R.layout.activity_mock, null, false, component);
  }

  public static ActivityMockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMockBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding by layout id. The cast holds only if view is the
    // root of activity_mock.
    return (ActivityMockBinding)bind(component, view, R.layout.activity_mock);
  }
}
