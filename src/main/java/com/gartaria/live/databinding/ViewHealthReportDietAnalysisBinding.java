/*
 * Gives typed access to the view_health_report_diet_analysis layout through static inflate and
 * bind factories. Each short overload supplies DataBindingUtil's default component and delegates
 * to a deprecated overload. That overload passes the layout id to ViewDataBinding.inflateInternal
 * when inflating a new view tree, or to ViewDataBinding.bind when wrapping an existing one. No
 * view references or variables are declared here, so a subclass has only the component, root and
 * local field count to pass on.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewHealthReportDietAnalysisBinding extends ViewDataBinding {
  @NonNull
  public static ViewHealthReportDietAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null component, binding adapters would come only from the default component; this
    // overload makes that choice for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHealthReportDietAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHealthReportDietAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when it is false, root only
    // provides layout params.
    return ViewDataBinding.<ViewHealthReportDietAnalysisBinding>inflateInternal(inflater, R.layout.view_health_report_diet_analysis, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHealthReportDietAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return ViewDataBinding.<ViewHealthReportDietAnalysisBinding>inflateInternal(inflater, R.layout.view_health_report_diet_analysis, null, false, component);
  }

  public static ViewHealthReportDietAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHealthReportDietAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast relies on the view having been
    // inflated from this layout id.
    return (ViewHealthReportDietAnalysisBinding)bind(component, view, R.layout.view_health_report_diet_analysis);
  }

   protected ViewHealthReportDietAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count tells ViewDataBinding how many observable fields to track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
