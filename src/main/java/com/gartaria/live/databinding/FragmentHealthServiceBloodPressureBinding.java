/*
 * Declares the typed binding for the fragment_health_service_blood_pressure layout. It exposes the
 * BloodPressureTargetView at tv_main, keeps a bindable HypertensionTarget item, and provides
 * static inflate and bind helpers. The helpers without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which ask ViewDataBinding to inflate or bind this layout
 * id. The concrete subclass implements setItem and decides how a new item triggers a rebind.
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

import com.gartaria.live.bean.entity.homepage.HypertensionTarget;
import com.gartaria.live.view.target.BloodPressureTargetView;
import com.whoyx.health.app.device.R;

public abstract class FragmentHealthServiceBloodPressureBinding extends ViewDataBinding {

  @NonNull
  public final BloodPressureTargetView tvMain;

  /**
   * Set only through the subclass's setItem; getItem returns null until then.
   */
  @Bindable
  protected HypertensionTarget mItem;

  /**
   * tvMain comes from the subclass's bindings array, and _localFieldCount is the number of
   * observable fields it tracks.
   */
  protected FragmentHealthServiceBloodPressureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BloodPressureTargetView tvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMain = tvMain;
  }

  public abstract void setItem(@Nullable HypertensionTarget Item);

  @Nullable
  public HypertensionTarget getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentHealthServiceBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHealthServiceBloodPressureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the view is left detached.
   */
  @NonNull
  @Deprecated
  public static FragmentHealthServiceBloodPressureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentHealthServiceBloodPressureBinding>inflateInternal(inflater, R.layout.fragment_health_service_blood_pressure, null, false, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentHealthServiceBloodPressureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentHealthServiceBloodPressureBinding>inflateInternal(inflater, R.layout.fragment_health_service_blood_pressure, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentHealthServiceBloodPressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for view and this layout id is of this type.
   */
  @NonNull
  @Deprecated
  public static FragmentHealthServiceBloodPressureBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentHealthServiceBloodPressureBinding)bind(_bindingComponent, view, R.layout.fragment_health_service_blood_pressure);
  }
}
