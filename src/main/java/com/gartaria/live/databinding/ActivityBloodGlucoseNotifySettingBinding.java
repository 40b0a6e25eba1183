/*
 * Abstract binding for the blood glucose reminder settings layout. It holds the two views with
 * ids, llTimes and rvMain, plus the bindable mHanlder and mViewModel fields, and leaves both
 * setters to a concrete subclass. The static inflate and bind factories are how an instance is
 * obtained, and each one ends in ViewDataBinding with
 * R.layout.activity_blood_glucose_notify_setting, using the default DataBindingComponent unless
 * one is passed.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaria.live.ui.view.home.setting.NotifySettingActivity;
import com.gartaria.live.viewmodel.NotifySettingViewModel;
import com.whoyx.health.app.device.R;

/**
 * 血糖提醒界面
 */
public abstract class ActivityBloodGlucoseNotifySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTimes;

  @NonNull
  public final RecyclerView rvMain;

  @Bindable
  protected NotifySettingActivity mHanlder;

  @Bindable
  protected NotifySettingViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass can
   * register. The views arrive already looked up from the layout.
   */
  protected ActivityBloodGlucoseNotifySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTimes, RecyclerView rvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTimes = llTimes;
    this.rvMain = rvMain;
  }

  /**
   * getHanlder reads mHanlder directly, so it only reflects a value that the subclass setter has
   * stored there.
   */
  public abstract void setHanlder(@Nullable NotifySettingActivity hanlder);

  @Nullable
  public NotifySettingActivity getHanlder() {
    return mHanlder;
  }

  public abstract void setViewModel(@Nullable NotifySettingViewModel viewModel);

  @Nullable
  public NotifySettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBloodGlucoseNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot mean what they mean for LayoutInflater: with attachToRoot false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodGlucoseNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBloodGlucoseNotifySettingBinding>inflateInternal(inflater, R.layout.activity_blood_glucose_notify_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBloodGlucoseNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodGlucoseNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any parent.
    return ViewDataBinding.<ActivityBloodGlucoseNotifySettingBinding>inflateInternal(inflater, R.layout.activity_blood_glucose_notify_setting, null, false, component);
  }

  @NonNull
  public static ActivityBloodGlucoseNotifySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodGlucoseNotifySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout.
    return (ActivityBloodGlucoseNotifySettingBinding)ViewDataBinding.bind(component, view, R.layout.activity_blood_glucose_notify_setting);
  }
}
