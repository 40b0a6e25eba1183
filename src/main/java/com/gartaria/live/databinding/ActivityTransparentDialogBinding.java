/*
 * Binding type for the activity_transparent_dialog layout, which declares no view fields, so
 * callers reach its views only through the root kept by ViewDataBinding. The non-deprecated
 * factories fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads hand the layout id to ViewDataBinding.inflateInternal or to the base bind.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivityTransparentDialogBinding extends ViewDataBinding {
  protected ActivityTransparentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityTransparentDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // An inflater, parent and attach flag are forwarded unchanged; only the component is filled in
    // from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTransparentDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTransparentDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransparentDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityTransparentDialogBinding>inflateInternal(inflater, R.layout.activity_transparent_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityTransparentDialogBinding inflate(LayoutInflater inflater, Object component) {
    // The parent is null and attach is false, so the inflated root stays detached until the caller
    // adds it to a view hierarchy.
    return ViewDataBinding.<ActivityTransparentDialogBinding>inflateInternal(inflater, R.layout.activity_transparent_dialog, null, false, component);
  }

  @Deprecated
  public static ActivityTransparentDialogBinding bind(View view, Object component) {
    // The base bind receives this layout id, and the cast assumes the view was inflated from
    // activity_transparent_dialog.
    return (ActivityTransparentDialogBinding)bind(component, view, R.layout.activity_transparent_dialog);
  }
}
