/*
 * Binding contract for the main blood pressure screen. It exposes three InfoCards, a
 * CDatePickerView, a BloodPressureChartView and a DateIndicator as final fields, and holds two
 * bindable variables: a BloodPressureViewModel and a BloodPressureActivity used as handler. The
 * setters are abstract, so a subclass stores each value and schedules a rebind, while the getters
 * only return the stored fields. The static inflate and bind overloads all resolve to
 * ViewDataBinding's inflateInternal or bind with the activity_blood_pressure layout, and those
 * without a component use DataBindingUtil's default component.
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

import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureActivity;
import com.gartaria.live.view.DateIndicator;
import com.gartaria.live.view.InfoCard;
import com.gartaria.live.view.date.CDatePickerView;
import com.gartaria.live.view.echarts.BloodPressureChartView;
import com.gartaria.live.viewmodel.BloodPressureViewModel;

public abstract class ActivityBloodPressureBinding extends ViewDataBinding {
  @NonNull
  public final InfoCard bloodPressureAnalysis;

  @NonNull
  public final InfoCard bloodPressureAnalysisDetail;

  @NonNull
  public final CDatePickerView dtpvDate;

  @NonNull
  public final BloodPressureChartView etvMain;

  @NonNull
  public final InfoCard icBloodRef;

  @NonNull
  public final DateIndicator llDayTime;

  /**
   * Shares its type with the analysis binding's view model, so the same BloodPressureViewModel can
   * be set on both screens.
   */
  @Bindable
  protected BloodPressureViewModel mViewModel;

  /**
   * Holds the activity itself as a bindable variable, which lets layout expressions reach it
   * through the handler name.
   */
  @Bindable
  protected BloodPressureActivity mHandler;

  /**
   * The views arrive already resolved from the layout, in the order the parameters are listed; the
   * constructor only stores them after the base class is set up.
   */
  protected ActivityBloodPressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoCard bloodPressureAnalysis, InfoCard bloodPressureAnalysisDetail,
      CDatePickerView dtpvDate, BloodPressureChartView etvMain, InfoCard icBloodRef,
      DateIndicator llDayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodPressureAnalysis = bloodPressureAnalysis;
    this.bloodPressureAnalysisDetail = bloodPressureAnalysisDetail;
    this.dtpvDate = dtpvDate;
    this.etvMain = etvMain;
    this.icBloodRef = icBloodRef;
    this.llDayTime = llDayTime;
  }

  public abstract void setViewModel(@Nullable BloodPressureViewModel viewModel);

  public abstract void setHandler(@Nullable BloodPressureActivity handler);

  @Nullable
  public BloodPressureViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public BloodPressureActivity getHandler() {
    return mHandler;
  }

  /**
   * Forwards with DataBindingUtil's default component; when attachToRoot is true the inflated
   * layout is added to root.
   */
  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBloodPressureBinding>inflateInternal(inflater, com.whoyx.health.app.device.R.layout.activity_blood_pressure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view starts detached.
    return ViewDataBinding.<ActivityBloodPressureBinding>inflateInternal(inflater, com.whoyx.health.app.device.R.layout.activity_blood_pressure, null, false, component);
  }

  public static ActivityBloodPressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodPressureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated against the activity_blood_pressure layout id,
    // then casts the base result to this type.
    return (ActivityBloodPressureBinding)bind(component, view, com.whoyx.health.app.device.R.layout.activity_blood_pressure);
  }
}
