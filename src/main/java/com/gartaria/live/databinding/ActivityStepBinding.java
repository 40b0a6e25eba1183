/*
 * Base binding for the step count screen. It exposes the date picker view and holds a bindable
 * handler and view model. Its static factories inflate or bind the activity_step layout, using the
 * default binding component unless one is passed.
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

import com.gartaria.live.ui.view.home.step.StepActivity;
import com.gartaria.live.view.date.CDatePickerView;
import com.gartaria.live.viewmodel.StepViewModel;
import com.whoyx.health.app.device.R;

/**
 * 步数界面。
 */
public abstract class ActivityStepBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from slot 1 of the subclass's bindings array.
   */
  @NonNull
  public final CDatePickerView dpvDate;

  /**
   * The handler and view model are assigned by the subclass setters and returned by the getters
   * here.
   */
  @Bindable
  protected StepActivity mHandler;

  @Bindable
  protected StepViewModel mViewModel;

  protected ActivityStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CDatePickerView dpvDate) {
    // The subclass passes 0 local fields, so nothing inside the handler or view model is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.dpvDate = dpvDate;
  }

  public abstract void setHandler(@Nullable StepActivity handler);

  @Nullable
  public StepActivity getHandler() {
    return mHandler;
  }

  /**
   * The implementation stores the value without scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable StepViewModel viewModel);

  @Nullable
  public StepViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields a binding for activity_step.
    return ViewDataBinding.<ActivityStepBinding>inflateInternal(inflater, R.layout.activity_step, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStepBinding>inflateInternal(inflater, R.layout.activity_step, null, false, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is always activity_step.
    return (ActivityStepBinding)bind(component, view, R.layout.activity_step);
  }
}
