/*
 * Abstract data binding for the view_weight_date_dialog layout, exposing its DateWheelLayout and
 * two TextViews as public final fields. The static inflate and bind factories either inflate the
 * layout or attach to an existing view hierarchy, and every one of them routes through
 * ViewDataBinding, using DataBindingUtil's default component when the caller passes none. A
 * concrete subclass supplies the actual view references through the constructor.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.whoyx.health.app.device.R;

public abstract class ViewWeightDateDialogBinding extends ViewDataBinding {
  public final DateWheelLayout dpBirth;

  public final TextView tvDismiss;

  public final TextView tvSubmit;

  /**
   * _localFieldCount is the number of observed fields; the concrete subclass passes 0.
   */
  protected ViewWeightDateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateWheelLayout dpBirth, TextView tvDismiss, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpBirth = dpBirth;
    this.tvDismiss = tvDismiss;
    this.tvSubmit = tvSubmit;
  }

  public static ViewWeightDateDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeightDateDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding; root and attachToRoot behave as
    // in LayoutInflater.inflate.
    return ViewDataBinding.<ViewWeightDateDialogBinding>inflateInternal(inflater, R.layout.view_weight_date_dialog, root, attachToRoot, component);
  }

  public static ViewWeightDateDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeightDateDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ViewWeightDateDialogBinding>inflateInternal(inflater, R.layout.view_weight_date_dialog, null, false, component);
  }

  public static ViewWeightDateDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeightDateDialogBinding bind(View view,
      Object component) {
    // The view must be the root of a view_weight_date_dialog hierarchy for this cast to hold.
    return (ViewWeightDateDialogBinding)ViewDataBinding.bind(component, view, R.layout.view_weight_date_dialog);
  }
}
