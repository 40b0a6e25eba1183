/*
 * Binds the view_diet_pic_add_help layout but exposes no child view and no variable, so callers
 * use it only to inflate the layout or attach to an existing instance and then reach its root
 * view. Every overload reduces to ViewDataBinding.inflateInternal or bind with this layout id,
 * using the default component when none is given.
 */
package com.gartaria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whoyx.health.app.device.R;

public abstract class ViewDietPicAddHelpBinding extends ViewDataBinding {
  /**
   * Takes no views because the layout has none to expose.
   */
  protected ViewDietPicAddHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewDietPicAddHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDietPicAddHelpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDietPicAddHelpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewDietPicAddHelpBinding>inflateInternal(inflater, R.layout.view_diet_pic_add_help, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewDietPicAddHelpBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and no attachment, so the caller must place the root view itself.
    return ViewDataBinding.<ViewDietPicAddHelpBinding>inflateInternal(inflater, R.layout.view_diet_pic_add_help, null, false, bindingComponent);
  }

  public static ViewDietPicAddHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDietPicAddHelpBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast assumes the view came from view_diet_pic_add_help.
    return (ViewDietPicAddHelpBinding)bind(bindingComponent, view, R.layout.view_diet_pic_add_help);
  }
}
