/*
 * Declares the typed binding for the fragment_homepage_health_service layout. It exposes one view,
 * ecvPlan, as an EChartsView field and declares no bindable variables. The inflate overloads all
 * end in inflateInternal with this layout id, and the bind overloads wrap a view inflated from
 * that layout; the forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.echarts.base.EChartsView;
import com.whoyx.health.app.device.R;

public abstract class FragmentHomepageHealthServiceBinding extends ViewDataBinding {
  /**
   * The subclass passes this view to the constructor, so it is set once and never null after
   * construction.
   */
  @NonNull
  public final EChartsView ecvPlan;

  protected FragmentHomepageHealthServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EChartsView ecvPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ecvPlan = ecvPlan;
  }

  @NonNull
  public static FragmentHomepageHealthServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent is used only for layout params, and the caller adds the
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageHealthServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageHealthServiceBinding>inflateInternal(inflater, R.layout.fragment_homepage_health_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageHealthServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageHealthServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view carries only the params from its
    // own layout.
    return ViewDataBinding.<FragmentHomepageHealthServiceBinding>inflateInternal(inflater, R.layout.fragment_homepage_health_service, null, false, component);
  }

  public static FragmentHomepageHealthServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageHealthServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_homepage_health_service, because the lookup uses that
    // layout id.
    return (FragmentHomepageHealthServiceBinding)bind(component, view, R.layout.fragment_homepage_health_service);
  }
}
