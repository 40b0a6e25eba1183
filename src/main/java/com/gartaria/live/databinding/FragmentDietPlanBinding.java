/*
 * Declares the binding type for the fragment_diet_plan layout. It exposes no views, only a
 * DietViewModel variable whose setter the subclass implements and whose getter returns the stored
 * field. The inflate overloads end in inflateInternal with this layout id, using the default
 * component, or a null, unattached parent, where those arguments are omitted. The bind methods
 * cast the binding found for an existing view of this layout.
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

import app.diet2.DietViewModel;

import com.whoyx.health.app.device.R;

public abstract class FragmentDietPlanBinding extends ViewDataBinding {
  /**
   * The subclass writes this in setViewModel and reads it during binding, so setting it directly
   * would not trigger a rebind.
   */
  @Bindable
  protected DietViewModel mViewModel;

  protected FragmentDietPlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is how many LiveData fields the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, flag it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable DietViewModel viewModel);

  @Nullable
  public DietViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDietPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDietPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDietPlanBinding>inflateInternal(inflater, R.layout.fragment_diet_plan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDietPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDietPlanBinding>inflateInternal(inflater, R.layout.fragment_diet_plan, null, false, component);
  }

  public static FragmentDietPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDietPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_diet_plan.
    return (FragmentDietPlanBinding)bind(component, view, R.layout.fragment_diet_plan);
  }
}
