/*
 * Connects the fragment_plan_diet layout to a QuestionViewModel. The static bind and inflate
 * factories pass a view or the layout resource to the ViewDataBinding helpers and cast the result
 * to this type. Callers then supply the model through setViewModel, which a concrete subclass
 * implements. The model sits in a protected field that the subclass reads when it refreshes its
 * views.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.viewmodel.QuestionViewModel;
import com.whoyx.health.app.device.R;

public abstract class FragmentPlanDietBinding extends ViewDataBinding {
  /**
   * Marked bindable so that property-change notifications can refer to it; getViewModel returns
   * it, and it is null until a model is set.
   */
  @Bindable
  protected QuestionViewModel mViewModel;

  protected FragmentPlanDietBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(QuestionViewModel viewModel);

  public QuestionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; the deprecated overload below takes an explicit one
   * instead.
   */
  public static FragmentPlanDietBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanDietBinding bind(View view, Object component) {
    return (FragmentPlanDietBinding)bind(component, view, R.layout.fragment_plan_diet);
  }

  public static FragmentPlanDietBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanDietBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentPlanDietBinding)inflateInternal(inflater, R.layout.fragment_plan_diet, root, attachToRoot, component);
  }

  /**
   * Delegates with a null parent and attachToRoot false, so the inflated root is not placed in any
   * container.
   */
  public static FragmentPlanDietBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanDietBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentPlanDietBinding)inflateInternal(inflater, R.layout.fragment_plan_diet, null, false, component);
  }
}
