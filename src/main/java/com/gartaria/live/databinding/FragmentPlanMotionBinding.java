/*
 * Connects the fragment_plan_motion layout to a QuestionViewModel. The static bind and inflate
 * overloads route through the ViewDataBinding helpers with the default or a given component, and
 * cast the result to this type. setViewModel is left to a concrete subclass, which stores the
 * model in the protected field that getViewModel returns.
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

public abstract class FragmentPlanMotionBinding extends ViewDataBinding {
  /**
   * A bindable field, so that change notifications can refer to it; it stays null until
   * setViewModel runs.
   */
  @Bindable
  protected QuestionViewModel mViewModel;

  protected FragmentPlanMotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(QuestionViewModel viewModel);

  public QuestionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Binds an existing view with the default component; the deprecated overload below accepts an
   * explicit one.
   */
  public static FragmentPlanMotionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanMotionBinding bind(View view, Object component) {
    return (FragmentPlanMotionBinding)bind(component, view, R.layout.fragment_plan_motion);
  }

  public static FragmentPlanMotionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanMotionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentPlanMotionBinding)inflateInternal(inflater, R.layout.fragment_plan_motion, root, attachToRoot, component);
  }

  /**
   * Delegates with no parent and attachToRoot false, so the caller must add the returned root
   * itself.
   */
  public static FragmentPlanMotionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanMotionBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentPlanMotionBinding)inflateInternal(inflater, R.layout.fragment_plan_motion, null, false, component);
  }
}
