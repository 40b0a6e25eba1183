/*
 * Exposes the three views of the view_motion_number_picker_dialog layout: a NumberWheelLayout
 * named dpBirth and two TextViews, tvDismiss and tvSubmit. It also creates the binding by
 * inflation or by binding an existing view. All inflate overloads converge on inflateInternal with
 * the same layout resource. Both bind overloads converge on the library's bind with that resource,
 * and the overloads without a component pass DataBindingUtil's default component. The binding
 * declares no variables, so callers only read the views and attach their own listeners or values.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.whoyx.health.app.device.R;

public abstract class ViewMotionNumberPickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final NumberWheelLayout dpBirth;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The view arguments arrive already resolved by the library's view lookup, and they are stored
   * as final public fields for direct use by callers.
   */
  protected ViewMotionNumberPickerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumberWheelLayout dpBirth, TextView tvDismiss, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpBirth = dpBirth;
    this.tvDismiss = tvDismiss;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ViewMotionNumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true places the inflated tree inside root. With false, root is used only to
    // size the root view, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMotionNumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ViewMotionNumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked cast relies on the resource being the layout whose binding class extends this
    // one.
    return ((ViewMotionNumberPickerDialogBinding)ViewDataBinding.<ViewMotionNumberPickerDialogBinding>inflateInternal(inflater, R.layout.view_motion_number_picker_dialog, root, attachToRoot, component));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ViewMotionNumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false returns a detached tree, so the caller must add
    // binding.getRoot() to a container itself.
    return ((ViewMotionNumberPickerDialogBinding)ViewDataBinding.<ViewMotionNumberPickerDialogBinding>inflateInternal(inflater, R.layout.view_motion_number_picker_dialog, null, false, component));
  }

  public static ViewMotionNumberPickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMotionNumberPickerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must come from this layout so that the library can build the matching
    // binding for it.
    return (ViewMotionNumberPickerDialogBinding)bind(component, view, R.layout.view_motion_number_picker_dialog);
  }
}
