/*
 * Gives typed access to the view_homepage_health_service layout. It exposes its title TextView,
 * ViewPager2 and LabelsView as final fields and holds two bindable variables: a HomePageFragment
 * handler and a HomePageViewModel. Instances come from the inflate and bind overloads. Each short
 * form passes DataBindingUtil's default component on to the deprecated form that takes one. The
 * setters are abstract, so the implementing class decides whether a new value triggers a rebind.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.donkingliang.labels.LabelsView;
import com.gartaria.live.R;
import com.gartaria.live.ui.view.HomePageFragment;
import com.gartaria.live.viewmodel.HomePageViewModel;

public abstract class ViewHomepageHealthServiceBinding extends ViewDataBinding {
  @NonNull
  public final LabelsView lvId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpMain;

  /**
   * Read back through getHandler and written only through the implementing class's setHandler.
   */
  @Bindable
  protected HomePageFragment mHandler;

  /**
   * The model whose health service response the layout displays; it stays null until setViewModel
   * is called.
   */
  @Bindable
  protected HomePageViewModel mViewModel;

  /**
   * The three views arrive already looked up from the inflated tree, so the fields are non-null
   * and never reassigned.
   */
  protected ViewHomepageHealthServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelsView lvId, TextView tvTitle, ViewPager2 vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvId = lvId;
    this.tvTitle = tvTitle;
    this.vpMain = vpMain;
  }

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public HomePageFragment getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable HomePageFragment handler);

  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @NonNull
  public static ViewHomepageHealthServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomepageHealthServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated and which binding class comes
    // back.
    return ViewDataBinding.<ViewHomepageHealthServiceBinding>inflateInternal(inflater, R.layout.view_homepage_health_service, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomepageHealthServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomepageHealthServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned tree's root has no parent until the caller
    // adds it.
    return ViewDataBinding.<ViewHomepageHealthServiceBinding>inflateInternal(inflater, R.layout.view_homepage_health_service, null, false, component);
  }

  public static ViewHomepageHealthServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomepageHealthServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast result is only as right as the view's layout; bind is meant for a tree inflated
    // from view_homepage_health_service.
    return (ViewHomepageHealthServiceBinding)bind(component, view, R.layout.view_homepage_health_service);
  }
}
