/*
 * Declares the binding base for the add-reading screen. It holds three ruler views found in the
 * layout and a bindable handler and view model, which subclasses store through setHandler and
 * setViewModel. Static factories inflate or bind the activity_bloodpressure_add layout.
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

import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureAddActivity;
import com.gartaria.live.view.RulerView;
import com.gartaria.live.viewmodel.BloodPressureViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityBloodpressureAddBinding extends ViewDataBinding {
  @NonNull
  public final RulerView rvHeartRate;

  @NonNull
  public final RulerView rvHighPress;

  @NonNull
  public final RulerView rvLowPress;

  /**
   * Read by the click callbacks of the implementation at click time; when it is null, clicks are
   * ignored.
   */
  @Bindable
  protected BloodPressureAddActivity mHandler;

  @Bindable
  protected BloodPressureViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed LiveData fields the subclass tracks; the views
   * arrive already located by the subclass.
   */
  protected ActivityBloodpressureAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RulerView rvHeartRate, RulerView rvHighPress, RulerView rvLowPress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHeartRate = rvHeartRate;
    this.rvHighPress = rvHighPress;
    this.rvLowPress = rvLowPress;
  }

  public abstract void setHandler(@Nullable BloodPressureAddActivity handler);

  @Nullable
  public BloodPressureAddActivity getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable BloodPressureViewModel viewModel);

  @Nullable
  public BloodPressureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBloodpressureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBloodpressureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodpressureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBloodpressureAddBinding>inflateInternal(inflater, R.layout.activity_bloodpressure_add, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBloodpressureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityBloodpressureAddBinding>inflateInternal(inflater, R.layout.activity_bloodpressure_add, null, false, component);
  }

  public static ActivityBloodpressureAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodpressureAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_bloodpressure_add and casts the result to this
    // type.
    return (ActivityBloodpressureAddBinding)bind(component, view, R.layout.activity_bloodpressure_add);
  }
}
