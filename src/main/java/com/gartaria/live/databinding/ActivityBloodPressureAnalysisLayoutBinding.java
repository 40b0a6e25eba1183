/*
 * Binding contract for the blood pressure analysis layout. It exposes the time text, the title
 * text and the smtt WebView as final fields, and holds two bindable variables, a
 * BloodPressureViewModel and a BloodPressureReference. The setters are abstract, so a subclass
 * stores each value and schedules the rebind, while the getters here only read the stored fields
 * back. Every static factory ends in ViewDataBinding's inflateInternal or bind with the
 * activity_blood_pressure_analysis_layout resource, and the overloads without a component pass
 * DataBindingUtil's default component.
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

import com.gartaria.live.bean.entity.bloodpressure.BloodPressureReference;
import com.gartaria.live.viewmodel.BloodPressureViewModel;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityBloodPressureAnalysisLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webViewBloodPressureAnalysis;

  /**
   * Written only by the subclass setter, which also marks it dirty, so assigning the field
   * directly would skip the rebind.
   */
  @Bindable
  protected BloodPressureViewModel mViewModel;

  @Bindable
  protected BloodPressureReference mRef;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the Impl passes 1 for
   * the view model's LiveData.
   */
  protected ActivityBloodPressureAnalysisLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTime, TextView tvTitle,
      WebView webViewBloodPressureAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webViewBloodPressureAnalysis = webViewBloodPressureAnalysis;
  }

  public abstract void setRef(@Nullable BloodPressureReference ref);

  public abstract void setViewModel(@Nullable BloodPressureViewModel viewModel);

  @Nullable
  public BloodPressureReference getRef() {
    return mRef;
  }

  @Nullable
  public BloodPressureViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that forwards with DataBindingUtil's default component; when attachToRoot
   * is true the inflated layout is added to root.
   */
  @NonNull
  public static ActivityBloodPressureAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodPressureAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBloodPressureAnalysisLayoutBinding>inflateInternal(inflater, com.whoyx.health.app.device.R.layout.activity_blood_pressure_analysis_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBloodPressureAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBloodPressureAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view is inflated without a parent, so it starts
    // detached.
    return ViewDataBinding.<ActivityBloodPressureAnalysisLayoutBinding>inflateInternal(inflater, com.whoyx.health.app.device.R.layout.activity_blood_pressure_analysis_layout, null, false, component);
  }

  public static ActivityBloodPressureAnalysisLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodPressureAnalysisLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that is already inflated against the analysis layout id, then casts the
    // base result to this type.
    return (ActivityBloodPressureAnalysisLayoutBinding)bind(component, view, com.whoyx.health.app.device.R.layout.activity_blood_pressure_analysis_layout);
  }
}
