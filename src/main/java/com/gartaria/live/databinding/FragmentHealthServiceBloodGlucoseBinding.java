/*
 * Declares the typed binding for the fragment_health_service_blood_glucose layout. It exposes the
 * BloodGlucoseTargetView at tv_main, holds a DiabetesTarget item as a bindable property, and
 * offers static inflate and bind entry points. The overloads without a component fill in
 * DataBindingUtil's default component and pass to the deprecated forms, which call ViewDataBinding
 * with this layout id. setItem is abstract, so the concrete subclass decides how assigning an item
 * schedules a rebind.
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

import com.gartaria.live.bean.entity.homepage.DiabetesTarget;
import com.gartaria.live.view.target.BloodGlucoseTargetView;
import com.whoyx.health.app.device.R;

public abstract class FragmentHealthServiceBloodGlucoseBinding extends ViewDataBinding {

  @NonNull
  public final BloodGlucoseTargetView tvMain;

  /**
   * Written only through the subclass's setItem; it stays null until an item is assigned, so
   * getItem can return null.
   */
  @Bindable
  protected DiabetesTarget mItem;

  /**
   * The subclass passes in tvMain from its own bindings array along with its count of observable
   * fields.
   */
  protected FragmentHealthServiceBloodGlucoseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BloodGlucoseTargetView tvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMain = tvMain;
  }

  public abstract void setItem(@Nullable DiabetesTarget Item);

  @Nullable
  public DiabetesTarget getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentHealthServiceBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHealthServiceBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated view is not attached to any parent.
   */
  @NonNull
  @Deprecated
  public static FragmentHealthServiceBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_health_service_blood_glucose, null, false, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentHealthServiceBloodGlucoseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_health_service_blood_glucose, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentHealthServiceBloodGlucoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for view under this layout id is of this type.
   */
  @NonNull
  @Deprecated
  public static FragmentHealthServiceBloodGlucoseBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentHealthServiceBloodGlucoseBinding)bind(_bindingComponent, view, R.layout.fragment_health_service_blood_glucose);
  }
}
