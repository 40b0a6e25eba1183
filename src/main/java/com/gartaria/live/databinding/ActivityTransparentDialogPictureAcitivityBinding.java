/*
 * Binding type for the activity_transparent_dialog_picture_acitivity layout, which exposes no
 * named views and leaves access to the root returned by getRoot. The three public factories supply
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take an explicit component.
 * Every inflate path ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * path ends in the base bind with the same id.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ActivityTransparentDialogPictureAcitivityBinding extends ViewDataBinding {
  protected ActivityTransparentDialogPictureAcitivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityTransparentDialogPictureAcitivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Whether the new root joins the parent is decided by attachToRoot; the parent can still
    // supply layout parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTransparentDialogPictureAcitivityBinding inflate(LayoutInflater inflater) {
    // This is the single-argument form; it yields a detached root, as the two-argument overload
    // below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTransparentDialogPictureAcitivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransparentDialogPictureAcitivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id passed here is the only thing that ties this type to its XML file.
    return ViewDataBinding.<ActivityTransparentDialogPictureAcitivityBinding>inflateInternal(inflater, R.layout.activity_transparent_dialog_picture_acitivity, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityTransparentDialogPictureAcitivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the root is created without parent layout parameters and must be
    // attached by the caller.
    return ViewDataBinding.<ActivityTransparentDialogPictureAcitivityBinding>inflateInternal(inflater, R.layout.activity_transparent_dialog_picture_acitivity, null, false, component);
  }

  @Deprecated
  public static ActivityTransparentDialogPictureAcitivityBinding bind(View view, Object component) {
    // The cast holds only when the view's layout is activity_transparent_dialog_picture_acitivity.
    return (ActivityTransparentDialogPictureAcitivityBinding)bind(component, view, R.layout.activity_transparent_dialog_picture_acitivity);
  }
}
