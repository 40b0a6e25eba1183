/*
 * Provides typed access to the view_number_picker_dialog layout's NumberWheelLayout dpBirth and
 * its two TextViews, tvDismiss and tvSubmit. It creates the binding by inflating that layout or by
 * binding a view already built from it. Each inflate overload routes to inflateInternal with this
 * layout resource, and each bind overload routes to the library's bind, with the short forms
 * adding DataBindingUtil's default component. No bindable variables are declared, so callers use
 * the fields directly.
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

public abstract class ViewNumberPickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final NumberWheelLayout dpBirth;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The view references are resolved before this constructor runs and are kept as final fields, so
   * they never point at different views later.
   */
  protected ViewNumberPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberWheelLayout dpBirth, TextView tvDismiss, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpBirth = dpBirth;
    this.tvDismiss = tvDismiss;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ViewNumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As in LayoutInflater, true attaches the inflated tree to root, and false only borrows root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ViewNumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked cast is sound only because the library maps this resource to a subclass of
    // this type.
    return ((ViewNumberPickerDialogBinding)ViewDataBinding.<ViewNumberPickerDialogBinding>inflateInternal(inflater, R.layout.view_number_picker_dialog, root, attachToRoot, component));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Deprecated
  public static ViewNumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and false, so the result is detached and has no layout
    // parameters from a container.
    return ((ViewNumberPickerDialogBinding)ViewDataBinding.<ViewNumberPickerDialogBinding>inflateInternal(inflater, R.layout.view_number_picker_dialog, null, false, component));
  }

  public static ViewNumberPickerDialogBinding bind(@NonNull View view) {
    // This wraps a view the caller inflated elsewhere, using the library's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNumberPickerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from view_number_picker_dialog for the library to return a binding of
    // this type.
    return (ViewNumberPickerDialogBinding)bind(component, view, R.layout.view_number_picker_dialog);
  }
}
