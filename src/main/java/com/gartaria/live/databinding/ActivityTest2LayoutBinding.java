/*
 * Exposes the views of activity_test2_layout that carry ids (the app bar, two buttons, the refresh
 * layout and the pager), plus a TestViewModel variable that the layout reads. Callers obtain an
 * instance through the inflate or bind factories, which forward to ViewDataBinding with this
 * layout's id, and then hand in the model with setViewModel. The subclass decides how a change to
 * that model reaches the views. mViewModel is held here so that getViewModel returns whatever was
 * last set, or null before any set.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.gartaria.live.R;
import com.gartaria.live.viewmodel.TestViewModel;

public abstract class ActivityTest2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abTop;

  @NonNull
  public final AppCompatButton btnTest;

  @NonNull
  public final AppCompatButton btnTest2;

  @NonNull
  public final SwipeRefreshLayout srlMain;

  @NonNull
  public final ViewPager2 vpMain;

  @Bindable
  protected TestViewModel mViewModel;

  protected ActivityTest2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abTop, AppCompatButton btnTest, AppCompatButton btnTest2,
      SwipeRefreshLayout srlMain, ViewPager2 vpMain) {
    // The view references are assigned once, after the subclass maps the tree; each is final, so
    // they cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.abTop = abTop;
    this.btnTest = btnTest;
    this.btnTest2 = btnTest2;
    this.srlMain = srlMain;
    this.vpMain = vpMain;
  }

  /**
   * Abstract so that the subclass can store the model, flag it dirty and queue a rebind in one
   * step.
   */
  public abstract void setViewModel(@Nullable TestViewModel viewModel);

  @Nullable
  public TestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTest2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTest2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_test2_layout under the given component; root supplies layout parameters,
    // and attachToRoot decides whether the new tree is added to it.
    return ViewDataBinding.<ActivityTest2LayoutBinding>inflateInternal(inflater, R.layout.activity_test2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTest2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTest2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTest2LayoutBinding>inflateInternal(inflater, R.layout.activity_test2_layout, null, false, component);
  }

  public static ActivityTest2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTest2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_test2_layout.
    return (ActivityTest2LayoutBinding)bind(component, view, R.layout.activity_test2_layout);
  }
}
