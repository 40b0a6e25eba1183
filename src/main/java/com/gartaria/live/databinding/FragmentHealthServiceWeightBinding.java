/*
 * Declares the typed binding for the fragment_health_service_weight layout: it exposes the tv_main
 * view as a WeightTargetView field and holds a bindable WeightTarget item whose setter a subclass
 * supplies. The inflate overloads all end in inflateInternal with this layout id, and the bind
 * overloads attach to a view inflated from it. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

import com.gartaria.live.bean.entity.homepage.WeightTarget;
import com.gartaria.live.view.target.WeightTargetView;
import com.whoyx.health.app.device.R;

public abstract class FragmentHealthServiceWeightBinding extends ViewDataBinding {
  @NonNull
  public final WeightTargetView tvMain;

  /**
   * setItem is the only writer, so getItem returns null until an item is given.
   */
  @Bindable
  protected WeightTarget mItem;

  protected FragmentHealthServiceWeightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WeightTargetView tvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMain = tvMain;
  }

  /**
   * The shown implementation stores the item, marks it dirty and queues a rebind that refreshes
   * the current-weight text.
   */
  public abstract void setItem(@Nullable WeightTarget item);

  @Nullable
  public WeightTarget getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentHealthServiceWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a parent only borrows the parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthServiceWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHealthServiceWeightBinding>inflateInternal(inflater, R.layout.fragment_health_service_weight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthServiceWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthServiceWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentHealthServiceWeightBinding>inflateInternal(inflater, R.layout.fragment_health_service_weight, null, false, component);
  }

  public static FragmentHealthServiceWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthServiceWeightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is made for fragment_health_service_weight, so the view must be the root of that
    // layout.
    return (FragmentHealthServiceWeightBinding)bind(component, view, R.layout.fragment_health_service_weight);
  }
}
