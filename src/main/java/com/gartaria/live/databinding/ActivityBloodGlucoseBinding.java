/*
 * Declares the typed binding for the activity_blood_glucose layout, whose public final fields
 * expose its views and whose two bindable fields hold the activity as handler and the blood
 * glucose view model. Subclasses implement the setters, and the getters only return mHandler and
 * mViewModel. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with that layout. When no component is passed, DataBindingUtil's default component is used.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseActivity;
import com.gartaria.live.view.DateIndicator;
import com.gartaria.live.view.InfoCard;
import com.gartaria.live.view.date.CDatePickerView;
import com.gartaria.live.view.echarts.BloodGlucoseChartView;
import com.gartaria.live.viewmodel.BloodGlucoseViewModel;
import com.whoyx.health.app.device.R;

public abstract class ActivityBloodGlucoseBinding extends ViewDataBinding {
  public final CDatePickerView cpvDate;

  public final BloodGlucoseChartView cvMain;

  public final InfoCard icDayAnalysis;

  public final LinearLayout icRef;

  public final DateIndicator llDayTime;

  public final LinearLayout llWeekOrMonth;

  public final InfoCard tvBloodGlucoseDbgTips;

  public final InfoCard tvBloodGlucosePbgTips;

  public final TextView tvCurrentBloodGlucose;

  @Bindable
  protected BloodGlucoseActivity mHandler;

  @Bindable
  protected BloodGlucoseViewModel mViewModel;

  protected ActivityBloodGlucoseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CDatePickerView cpvDate, BloodGlucoseChartView cvMain, InfoCard icDayAnalysis,
      LinearLayout icRef, DateIndicator llDayTime, LinearLayout llWeekOrMonth,
      InfoCard tvBloodGlucoseDbgTips, InfoCard tvBloodGlucosePbgTips,
      TextView tvCurrentBloodGlucose) {
    // _localFieldCount tells the superclass how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cpvDate = cpvDate;
    this.cvMain = cvMain;
    this.icDayAnalysis = icDayAnalysis;
    this.icRef = icRef;
    this.llDayTime = llDayTime;
    this.llWeekOrMonth = llWeekOrMonth;
    this.tvBloodGlucoseDbgTips = tvBloodGlucoseDbgTips;
    this.tvBloodGlucosePbgTips = tvBloodGlucosePbgTips;
    this.tvCurrentBloodGlucose = tvCurrentBloodGlucose;
  }

  /**
   * Implementations must store the value in mHandler for getHandler to return it.
   */
  public abstract void setHandler(BloodGlucoseActivity handler);

  public abstract void setViewModel(BloodGlucoseViewModel viewModel);

  public BloodGlucoseActivity getHandler() {
    return mHandler;
  }

  public BloodGlucoseViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityBloodGlucoseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBloodGlucoseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBloodGlucoseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodGlucoseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_blood_glucose and returns its binding; attachToRoot decides
    // whether the inflated view is added to root.
    return ViewDataBinding.<ActivityBloodGlucoseBinding>inflateInternal(inflater, R.layout.activity_blood_glucose, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityBloodGlucoseBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the returned binding's root view is not attached
    // anywhere.
    return ViewDataBinding.<ActivityBloodGlucoseBinding>inflateInternal(inflater, R.layout.activity_blood_glucose, null, false, component);
  }

  @Deprecated
  public static ActivityBloodGlucoseBinding bind(View view, Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ActivityBloodGlucoseBinding)bind(component, view, R.layout.activity_blood_glucose);
  }
}
