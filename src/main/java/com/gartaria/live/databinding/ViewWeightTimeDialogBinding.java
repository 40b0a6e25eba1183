/*
 * Abstract data binding for the view_weight_time_dialog layout, exposing a TimeWheelLayout and
 * dismiss and submit TextViews as public final fields. The static inflate overloads build the
 * hierarchy from the layout, and bind wraps an existing root; both go through ViewDataBinding and
 * use DataBindingUtil's default component when none is supplied. The concrete subclass locates the
 * views and hands them to the constructor.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.whoyx.health.app.device.R;

public abstract class ViewWeightTimeDialogBinding extends ViewDataBinding {
  /**
   * Holds a TimeWheelLayout despite sharing its field name with the date dialog's DateWheelLayout.
   */
  public final TimeWheelLayout dpBirth;

  public final TextView tvDismiss;

  public final TextView tvSubmit;

  /**
   * _localFieldCount sizes the observable registrations in ViewDataBinding; the concrete subclass
   * passes 0.
   */
  protected ViewWeightTimeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimeWheelLayout dpBirth, TextView tvDismiss, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpBirth = dpBirth;
    this.tvDismiss = tvDismiss;
    this.tvSubmit = tvSubmit;
  }

  public static ViewWeightTimeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeightTimeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot follow LayoutInflater.inflate semantics.
    return ViewDataBinding.<ViewWeightTimeDialogBinding>inflateInternal(inflater, R.layout.view_weight_time_dialog, root, attachToRoot, component);
  }

  public static ViewWeightTimeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeightTimeDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.<ViewWeightTimeDialogBinding>inflateInternal(inflater, R.layout.view_weight_time_dialog, null, false, component);
  }

  public static ViewWeightTimeDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeightTimeDialogBinding bind(View view,
      Object component) {
    // Expects the root view of a view_weight_time_dialog hierarchy for the cast to succeed.
    return (ViewWeightTimeDialogBinding)ViewDataBinding.bind(component, view, R.layout.view_weight_time_dialog);
  }
}
