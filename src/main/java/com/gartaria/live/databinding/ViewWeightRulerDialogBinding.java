/*
 * Abstract data binding for the view_weight_ruler_dialog layout, holding a time TextView, a
 * RulerView and dismiss and submit TextViews as public final fields. Its static inflate and bind
 * factories inflate that layout or wrap an existing hierarchy through ViewDataBinding, falling
 * back to DataBindingUtil's default component. A concrete subclass passes the located views into
 * the constructor, which only stores them.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartaria.live.view.RulerView;
import com.whoyx.health.app.device.R;

public abstract class ViewWeightRulerDialogBinding extends ViewDataBinding {
  public final TextView dtvTime;

  /**
   * Ruler widget from this app's view package.
   */
  public final RulerView rvWeight;

  public final TextView tvDismiss;

  public final TextView tvSubmit;

  /**
   * _localFieldCount tells ViewDataBinding how many observable registrations the concrete subclass
   * will use.
   */
  protected ViewWeightRulerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dtvTime, RulerView rvWeight, TextView tvDismiss, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtvTime = dtvTime;
    this.rvWeight = rvWeight;
    this.tvDismiss = tvDismiss;
    this.tvSubmit = tvSubmit;
  }

  public static ViewWeightRulerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeightRulerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ViewWeightRulerDialogBinding>inflateInternal(inflater, R.layout.view_weight_ruler_dialog, root, attachToRoot, component);
  }

  public static ViewWeightRulerDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeightRulerDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root view's layout parameters are not resolved until the
    // caller adds it somewhere.
    return ViewDataBinding.<ViewWeightRulerDialogBinding>inflateInternal(inflater, R.layout.view_weight_ruler_dialog, null, false, component);
  }

  public static ViewWeightRulerDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWeightRulerDialogBinding bind(View view,
      Object component) {
    // The cast succeeds only when the view is the root of a view_weight_ruler_dialog hierarchy.
    return (ViewWeightRulerDialogBinding)ViewDataBinding.bind(component, view, R.layout.view_weight_ruler_dialog);
  }
}
