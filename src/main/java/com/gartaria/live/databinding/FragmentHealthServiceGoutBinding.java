/*
 * Declares the typed binding for the fragment_health_service_gout layout: it exposes the gtv_main
 * view as a GoutTargetView field and holds a bindable GoutTarget item whose setter a subclass
 * supplies. The inflate overloads all reach inflateInternal with this layout id, and the bind
 * overloads wrap a view that is already inflated. The forms without a component argument fill it
 * in from DataBindingUtil.getDefaultComponent().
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

import com.gartaria.live.bean.entity.homepage.GoutTarget;
import com.gartaria.live.view.target.GoutTargetView;
import com.whoyx.health.app.device.R;

public abstract class FragmentHealthServiceGoutBinding extends ViewDataBinding {
  @NonNull
  public final GoutTargetView gtvMain;

  /**
   * Only setItem writes this field, so getItem returns null until an item is set.
   */
  @Bindable
  protected GoutTarget mItem;

  protected FragmentHealthServiceGoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GoutTargetView gtvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gtvMain = gtvMain;
  }

  /**
   * The shown implementation stores the item and schedules a rebind, and only the notice text
   * depends on it.
   */
  public abstract void setItem(@Nullable GoutTarget item);

  @Nullable
  public GoutTarget getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentHealthServiceGoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthServiceGoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, so root must not be null in
    // that case.
    return ViewDataBinding.<FragmentHealthServiceGoutBinding>inflateInternal(inflater, R.layout.fragment_health_service_gout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthServiceGoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthServiceGoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHealthServiceGoutBinding>inflateInternal(inflater, R.layout.fragment_health_service_gout, null, false, component);
  }

  public static FragmentHealthServiceGoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthServiceGoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_health_service_gout, because the lookup is made for
    // that layout id.
    return (FragmentHealthServiceGoutBinding)bind(component, view, R.layout.fragment_health_service_gout);
  }
}
