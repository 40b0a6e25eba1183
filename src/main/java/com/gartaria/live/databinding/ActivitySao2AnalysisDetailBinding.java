/*
 * Declares the typed handle for the activity_sao2_analysis_detail layout: a title TextView and a
 * WebView exposed as final fields, a bindable SaO2ViewModel slot, and static factories that
 * inflate or bind that layout. Each inflate and bind overload without a component argument fills
 * in DataBindingUtil's default component and delegates to the overload that takes one. That
 * overload resolves the layout through ViewDataBinding. setViewModel is left abstract, so the
 * subclass decides how a new model marks the binding dirty.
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

import com.gartaria.live.viewmodel.SaO2ViewModel;
import com.tencent.smtt.sdk.WebView;
import com.whoyx.health.app.device.R;

public abstract class ActivitySao2AnalysisDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webViewSao2Analysis;

  /**
   * Holds the model last passed to setViewModel; getViewModel returns it unchanged and it stays
   * null until a model is set.
   */
  @Bindable
  protected SaO2ViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track; the
   * two views arrive already found by the subclass.
   */
  protected ActivitySao2AnalysisDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, WebView webViewSao2Analysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.webViewSao2Analysis = webViewSao2Analysis;
  }

  /**
   * The implementation stores the model, marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SaO2ViewModel viewModel);

  @Nullable
  public SaO2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySao2AnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySao2AnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySao2AnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivitySao2AnalysisDetailBinding>inflateInternal(inflater, R.layout.activity_sao2_analysis_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySao2AnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller attaches the returned root view
    // itself.
    return ViewDataBinding.<ActivitySao2AnalysisDetailBinding>inflateInternal(inflater, R.layout.activity_sao2_analysis_detail, null, false, component);
  }

  public static ActivitySao2AnalysisDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySao2AnalysisDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_sao2_analysis_detail.
    return (ActivitySao2AnalysisDetailBinding)bind(component, view, R.layout.activity_sao2_analysis_detail);
  }
}
