/*
 * Declares the typed handle for the view_menu_picker_dialog layout. It exposes the layout's option
 * wheel as dpBirth and has no bindable variables. bind wraps an inflated view and the inflate
 * overloads build one. The forms without a component pass DataBindingUtil's default component to
 * deprecated overloads that do the work and cast the result.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.whoyx.health.app.device.R;

public abstract class ViewMenuPickerDialogBinding extends ViewDataBinding {
  /**
   * The option wheel found in the layout, assigned once in the constructor.
   */
  @NonNull
  public final OptionWheelLayout dpBirth;

  protected ViewMenuPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OptionWheelLayout dpBirth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpBirth = dpBirth;
  }

  public static ViewMenuPickerDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMenuPickerDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMenuPickerDialogBinding bind(View view, Object bindingComponent) {
    return (ViewMenuPickerDialogBinding)bind(bindingComponent, view, R.layout.view_menu_picker_dialog);
  }

  @Deprecated
  public static ViewMenuPickerDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ViewMenuPickerDialogBinding)inflateInternal(inflater, R.layout.view_menu_picker_dialog, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the result is unattached and a parent's layout params are not
   * applied.
   */
  public static ViewMenuPickerDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMenuPickerDialogBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ViewMenuPickerDialogBinding)inflateInternal(inflater, R.layout.view_menu_picker_dialog, null, false, bindingComponent);
  }
}
