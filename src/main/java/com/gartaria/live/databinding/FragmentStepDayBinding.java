/*
 * Gives typed access to the fragment_step_day layout. It exposes the progress circle and the step
 * text view as public fields and holds three bindable variables: a StepActivity, a StepDayFragment
 * handler and a StepViewModel. A concrete subclass provides the setters for those variables, and
 * the getters return whatever was last stored. Static factories inflate the layout or bind an
 * existing view through the ViewDataBinding helpers, using the default component unless one is
 * passed.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.home.step.StepActivity;
import com.gartaria.live.ui.view.home.step.StepDayFragment;
import com.gartaria.live.viewmodel.StepViewModel;
import com.king.view.circleprogressview.CircleProgressView;
import com.whoyx.health.app.device.R;

public abstract class FragmentStepDayBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView cpbProgress;

  @NonNull
  public final TextView tvStep;

  @Bindable
  protected StepActivity mActivity;

  @Bindable
  protected StepDayFragment mHandler;

  @Bindable
  protected StepViewModel mViewModel;

  protected FragmentStepDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView cpbProgress, TextView tvStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpbProgress = cpbProgress;
    this.tvStep = tvStep;
  }

  /**
   * Abstract, so the stored activity and any view update depend on the concrete subclass.
   */
  public abstract void setActivity(@Nullable StepActivity activity);

  @Nullable
  public StepActivity getActivity() {
    return mActivity;
  }

  public abstract void setHandler(@Nullable StepDayFragment handler);

  @Nullable
  public StepDayFragment getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable StepViewModel viewModel);

  @Nullable
  public StepViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStepDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStepDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the helper return this type without the cast that bind
    // needs.
    return ViewDataBinding.<FragmentStepDayBinding>inflateInternal(inflater, R.layout.fragment_step_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view is returned unattached.
    return ViewDataBinding.<FragmentStepDayBinding>inflateInternal(inflater, R.layout.fragment_step_day, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStepDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic bind result, checking the view against the fragment_step_day layout
    // resource.
    return (FragmentStepDayBinding)bind(component, view, R.layout.fragment_step_day);
  }
}
