/*
 * Typed access to the homepage recommendation layout: two RecyclerViews and a TabLayout, plus two
 * bindable variables, a HomePageFragment handler and a HomePageViewModel. The variables live in
 * protected fields that the getters return. The setters are abstract, so the concrete subclass
 * decides what a new value does to the views. The static inflate and bind methods produce an
 * instance for view_homepage_recommend.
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

import com.google.android.material.tabs.TabLayout;
import com.gartaria.live.ui.view.HomePageFragment;
import com.gartaria.live.viewmodel.HomePageViewModel;
import com.whoyx.health.app.device.R;

public abstract class ViewHomepageRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvXsjc;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Null until setHandler runs; getHandler returns whatever value was last stored.
   */
  @Bindable
  protected HomePageFragment mHandler;

  /**
   * Same rule as the handler: null until setViewModel stores a value.
   */
  @Bindable
  protected HomePageViewModel mViewModel;

  /**
   * rvRecommend and rvXsjc share a type, so the argument order alone decides which field holds
   * which list.
   */
  protected ViewHomepageRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRecommend, RecyclerView rvXsjc, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecommend = rvRecommend;
    this.rvXsjc = rvXsjc;
    this.tabLayout = tabLayout;
  }

  @Nullable
  public HomePageFragment getHandler() {
    return mHandler;
  }

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Both setters are abstract so callers can pass the handler and view model without knowing the
   * concrete binding type.
   */
  public abstract void setHandler(@Nullable HomePageFragment handler);

  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @NonNull
  public static ViewHomepageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then takes the deprecated four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomepageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomepageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end here; only root and attachToRoot vary between callers.
    return ViewDataBinding.<ViewHomepageRecommendBinding>inflateInternal(inflater, R.layout.view_homepage_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomepageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomepageRecommendBinding>inflateInternal(inflater, R.layout.view_homepage_recommend, null, false, component);
  }

  public static ViewHomepageRecommendBinding bind(@NonNull View view) {
    // Wraps an already inflated view_homepage_recommend tree instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomepageRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding that is looked up for this layout id to this type.
    return (ViewHomepageRecommendBinding)bind(component, view, R.layout.view_homepage_recommend);
  }
}
